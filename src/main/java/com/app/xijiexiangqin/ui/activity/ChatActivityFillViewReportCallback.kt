/*
 * Reports a chat message once a reason is chosen. It sends the message text, the reason and the
 * card's user id (0 when no card is loaded) to ChatViewModel.chatReport. On success, it toasts and
 * closes the chat screen.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.chat.MyMessage

class ChatActivityFillViewReportCallback(
            private val activity: ChatActivity,
            private val msg: MyMessage
        ) : (String) -> Unit {
            override fun invoke(reason: String) {
                activity.chatViewModel.chatReport(
                    msg.text,
                    reason,
                    activity.loveCard?.userId ?: 0,
                    ChatActivityFillViewSuccessCallback(activity)
                )
            }
        }
