/*
 * Handles a failed send. The message is marked failed and redrawn in the adapter before any notice
 * appears, so the list shows the failure whatever the code. For code 6000, a system message is
 * added at the start of the list instead of a toast. Every other code, 90005 included, shows the
 * given text as a toast.
 */
package com.app.xijiexiangqin.ui.activity

import cn.priredor.imui.commons.models.IMessage
import com.app.xijiexiangqin.constant.ChatMsgType
import com.app.xijiexiangqin.models.chat.MyMessage
import com.app.xijiexiangqin.utils.ToastUtil

class ChatActivitySendFailedCallback(private val message: MyMessage, private val activity: ChatActivity) : (Int, String) -> Unit {
            override fun invoke(code: Int, msg: String) {
                message.msgState = IMessage.MessageStatus.SEND_FAILED
                activity.msgAdapter.updateMessage(message)
                when (code) {
                    // Message rejected for prohibited content: add a system notice to the list
                    6000 -> {
                        // The system entry's id is the failed message's id with a system_ prefix,
                        // so it never shares an id with the user message it follows.
                        activity.msgAdapter.addToStart(MyMessage(msgId = "system_${message.msgId}", msg = "您发送的消息可能包含违规内容，请停止发送", type = ChatMsgType.SYSTEM_MSG), true)
                    }
                    90005 -> {
                        ToastUtil.show(msg)
                    }
                    else -> {
                        ToastUtil.show(msg)
                    }
                }
            }
        }
