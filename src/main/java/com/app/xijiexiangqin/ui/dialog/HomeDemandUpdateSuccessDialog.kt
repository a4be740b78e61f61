/*
 * Success notice that cannot be cancelled; its single confirm button just dismisses it, and it
 * reports nothing back to the caller.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.app.xijiexiangqin.databinding.DialogHomeDemandUpdateSuccessBinding

class HomeDemandUpdateSuccessDialog(context: Context): Dialog(context) {

    /**
     * This is assigned in onCreate, so reading it before the dialog is first shown would throw.
     */
    private lateinit var binding: DialogHomeDemandUpdateSuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogHomeDemandUpdateSuccessBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // A ColorDrawable with no arguments is transparent, so the layout's own background shows
        // through.
        window?.setBackgroundDrawable(ColorDrawable())

        binding.btnConfirm.setOnClickListener {
            dismiss()
        }
    }

}
