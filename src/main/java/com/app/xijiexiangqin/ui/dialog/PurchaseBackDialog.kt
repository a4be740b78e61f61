/*
 * Asks the user whether to pay or cancel and passes the choice to onBtnClick, 1 for btnPay and 0
 * for btnCancel, before dismissing.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.app.xijiexiangqin.databinding.DialogPurchaseBackBinding

class PurchaseBackDialog(
    context: Context,
    private val onBtnClick: (left: Int) -> Unit
) : Dialog(context) {

    lateinit var binding: DialogPurchaseBackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPurchaseBackBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Back and outside taps are disabled, so the user can close the dialog only through a
        // button, and each button calls onBtnClick.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnPay.setOnClickListener {
            onBtnClick(1)
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            onBtnClick(0)
            dismiss()
        }
    }
}
