/*
 * Shows a tip about card pausing that the back press and outside taps cannot close. Its confirm
 * button closes the dialog and reports 1 to the callback.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.app.xijiexiangqin.databinding.DialogCardPauseTipBinding

/**
 * 卡片暂停提示
 */
class CardPauseTipDialog(
    context: Context,
    private val clickCallback: (index: Int) -> Unit // 1-确认
) : Dialog(context) {

    private lateinit var binding: DialogCardPauseTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCardPauseTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With these two calls, only the two buttons can close the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnConfirm.setOnClickListener {
            dismiss()
            clickCallback.invoke(1)
        }

        // Cancel only closes the dialog, and the caller receives no callback for it.
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
