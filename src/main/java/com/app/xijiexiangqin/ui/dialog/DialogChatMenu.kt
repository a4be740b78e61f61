/*
 * A bottom sheet that cannot be cancelled, with block and report actions. Each action passes its
 * code to onConfirm before dismissing, so the caller acts while the dialog is still showing. The
 * close button only dismisses.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.databinding.DialogChatMenuBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogChatMenu(context: Context, private val onConfirm: (Int) -> Unit) : BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogChatMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // 2: block, 1: report
        binding.btnBlock.setOnClickListener {
            onConfirm(2)
            dismiss()
        }
        binding.btnReport.setOnClickListener {
            onConfirm(1)
            dismiss()
        }
    }
}
