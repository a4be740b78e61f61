/*
 * Centered dialog that cannot be cancelled and says a contact has gone unhandled past the
 * configured number of hours. btnVip reports 1 and btnClose reports 0, each before the dialog
 * closes.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogExpiredVipDialogBinding

class ExpiredVipDialog(context: Context, private val onClick:(Int)->Unit) :Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogExpiredVipDialogBinding.inflate(layoutInflater)

        // The configured duration is spliced into an HTML string so that the trailing phrase can
        // be colored by its font tag.
        binding.tvContent.text = Html.fromHtml("当前用户联系超过"+AppConfig.config?.dialogTimeoutDuration+"小时未处理，<font color='#FF3F70'>已过期哦~</font>")

        setContentView(binding.root)
        window?.apply {
            setDimAmount(0.8f)
            // A ColorDrawable with no arguments is transparent, so the layout's own background
            // shows over the 0.8 dim.
            setBackgroundDrawable(ColorDrawable())
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        binding.btnVip.setOnClickListener {
            onClick(1)
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            onClick(0)
            dismiss()
        }
    }

}
