/*
 * Runs after a block succeeds: it shows a blocked toast and then finishes the chat activity, which
 * closes the chat screen.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

class ChatActivityBlockSuccessCallback(private val activity: ChatActivity) : () -> Unit {
            override fun invoke() {
                ToastUtil.show("已屏蔽")
                activity.finish()
            }
        }
