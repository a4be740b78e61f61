/*
 * Bottom sheet asking the user to confirm a block. It can only be closed through its three
 * buttons, and only the confirm button runs onConfirm, which it does before dismissing.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.databinding.DialogBlockBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

class BlockDialog(context: Context, private val onConfirm: () -> Unit) :
    BottomSheetDialog(context, R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps are both disabled, so cancel, close and confirm are the only
        // ways out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 通过ViewBinding绑定布局
        val binding = DialogBlockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }

    override fun show() {
        super.show()
    }
}
