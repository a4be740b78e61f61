/*
 * Shows app toasts with custom layouts. Each public method inflates a binding with the application
 * context, so no Activity is needed, then sets the text and passes the root view to the private
 * show. The private show displays it centred for the short duration.
 */
package com.app.xijiexiangqin.utils

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.databinding.ToastInfoBinding
import com.app.xijiexiangqin.databinding.ToastNotifyCloseBinding
import com.app.xijiexiangqin.databinding.ToastNotifyOpenBinding

object ToastUtil {

    fun show(text: String) {
        val binding = ToastInfoBinding.inflate(LayoutInflater.from(MyApplication.application))
        binding.message.text = text
        show(binding.root)
    }

    /**
     * 消息通知开启/关闭提示
     */
    fun showNotifyOpen(open: Boolean) {
        val inflater = LayoutInflater.from(MyApplication.application)
        if (open) {
            // The open and closed states use separate layouts, each with its own fixed message.
            val binding = ToastNotifyOpenBinding.inflate(inflater)
            binding.message.text = "通知已开启"
            show(binding.root)
        } else {
            val binding = ToastNotifyCloseBinding.inflate(inflater)
            binding.message.text = "通知已关闭"
            show(binding.root)
        }
    }

    @Suppress("DEPRECATION")
    private fun show(view: View) {
        Toast(MyApplication.application).apply {
            // Setting a custom toast view is deprecated in the platform API, which is why this
            // method carries the suppression.
            this.view = view
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}
