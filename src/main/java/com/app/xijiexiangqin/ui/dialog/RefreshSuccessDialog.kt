/*
 * Shows a refresh-success notice that the user can close only with its confirm button, because
 * back and outside taps are disabled.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle

import com.app.xijiexiangqin.databinding.DialogRefreshSuccessBinding

class RefreshSuccessDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogRefreshSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.let {
            // A ColorDrawable with no colour argument is fully transparent, so the layout's own
            // background shows through.
            it.setBackgroundDrawable(ColorDrawable())
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }
}
