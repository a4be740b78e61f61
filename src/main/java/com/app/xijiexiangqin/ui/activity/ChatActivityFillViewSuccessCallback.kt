/*
 * Runs after a report is submitted: it toasts a submitted notice and finishes the chat activity.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

class ChatActivityFillViewSuccessCallback(private val activity: ChatActivity) : () -> Unit {
        override fun invoke() {
            ToastUtil.show("提交成功")
            activity.finish()
        }
    }
