/*
 * Shows a notice that the daily limit has been reached, with the limit count highlighted in an
 * HTML tip. Tapping the single button reports type 1 to the caller and then closes the dialog.
 */
package com.app.xijiexiangqin.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import com.app.xijiexiangqin.databinding.DialogCallWxLimitReachedBinding

/**
 * 呼叫微信达到上限
 */
class CallWXLimitReachedDialog(
    context: Context,
    private val limit: Int = 0,
    private val onClick: (type: Int) -> Unit // 1-点击按钮
) : Dialog(context) {

    private lateinit var binding: DialogCallWxLimitReachedBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogCallWxLimitReachedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Html.fromHtml turns the font tag into a coloured span around the count; if no limit is
        // passed, the default 0 is shown.
        binding.tvTip.text =
            Html.fromHtml("VIP尊享每日可向<font color='#FF3F70'>$limit</font>位相亲卡使用")

        binding.btnSayHi.setOnClickListener {
            // The callback runs before dismiss, so the dialog is still showing while it executes.
            onClick.invoke(1)
            dismiss()
        }
    }
}
