/*
 * Confirms pausing a card in a dialog that the back press and outside taps cannot close, so the
 * user has to pick a button. Each button dismisses first and then reports its choice: 1 for
 * confirm, 0 for cancel.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.app.xijiexiangqin.databinding.DialogCardPauseConfirmBinding

/**
 * 卡片暂停确认
 */
class CardPauseConfirmDialog(
    context: Context,
    private val clickCallback: (index: Int) -> Unit // 0-取消 1-确认
) : Dialog(context) {

    private lateinit var binding: DialogCardPauseConfirmBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCardPauseConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without these two calls, closing by back or an outside tap would end the dialog with no
        // callback at all.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnConfirm.setOnClickListener {
            dismiss()
            clickCallback.invoke(1)
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
            clickCallback.invoke(0)
        }
    }

}
