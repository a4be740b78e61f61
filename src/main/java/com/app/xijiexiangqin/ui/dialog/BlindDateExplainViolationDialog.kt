/*
 * Shows a plain dialog explaining that the blind-date description does not comply, with "不合规" in
 * red in the title. Confirm runs onConfirm and then closes. Close only dismisses. Back and outside
 * taps do nothing.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import com.app.xijiexiangqin.databinding.DialogBlindDateExplainViolationBinding

/**
 * 相亲服务说明 （不合规）
 */
class BlindDateExplainViolationDialog(
    context: Context, private val onConfirm: () -> Unit
) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogBlindDateExplainViolationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            // A ColorDrawable with no color argument is fully transparent, so the window frame
            // draws nothing behind the layout.
            setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The font tag is rendered by Html.fromHtml, so only the second phrase is colored.
        binding.tvTitle.text = Html.fromHtml("相亲说明<font color='#FA4957'>不合规</font>")
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }
}
