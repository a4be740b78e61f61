/*
 * Shows a bottom sheet that its confirm button dismisses. onDismiss is registered as the dismiss
 * listener rather than on the button, so it runs on every dismissal, including back press, swipe
 * or outside tap.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.databinding.DialogNonageBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class NonageDialog(context: Context, private val onDismiss: () -> Unit) :
    BottomSheetDialog(context, R.style.Theme_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogNonageBinding.inflate(
            layoutInflater
        )

        setContentView(binding.root)

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }

        setOnDismissListener {
            onDismiss()
        }

    }

    override fun show() {
        super.show()
    }

}
