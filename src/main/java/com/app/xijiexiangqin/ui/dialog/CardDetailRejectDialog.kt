/*
 * Asks the user to confirm a rejection, with a description whose page name is coloured through
 * HTML. Reject closes the dialog and then calls the callback with 1. Cancel only closes it, so a
 * cancel never triggers the callback.
 */
package com.app.xijiexiangqin.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import com.app.xijiexiangqin.databinding.DialogCardDetailRejectBinding

/**
 *  拒绝
 */
class CardDetailRejectDialog(
    context: Context,
    private val clickCallback: (Int) -> Unit
) : Dialog(context) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws because it is
     * lateinit.
     */
    private lateinit var binding: DialogCardDetailRejectBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCardDetailRejectBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvDes.text =
            Html.fromHtml("拒绝后，将从您的消息列表移除该用户，可在 <font color=\"#FF3F70\">[联系过]</font> 页面找回")

        binding.btnReject.setOnClickListener {
            // Dismiss runs first, so the callback acts after the dialog has started closing.
            dismiss()
            clickCallback.invoke(1)
        }

        binding.btnCancel.setOnClickListener { dismiss() }
    }
}
