/*
 * After a successful send, this marks the message's state as succeeded and then deletes the entry
 * with that message id from the list adapter.
 */
package com.app.xijiexiangqin.ui.activity

import cn.priredor.imui.commons.models.IMessage
import com.app.xijiexiangqin.models.chat.MyMessage

class ChatActivitySendSucceededCallback(private val message: MyMessage, private val activity: ChatActivity) : () -> Unit {
        override fun invoke() {
            message.msgState = IMessage.MessageStatus.SEND_SUCCEED
            activity.msgAdapter.deleteById(message.msgId)
        }
    }
