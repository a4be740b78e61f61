/*
 * Builds the message list's holder config so that received and sent text messages both render
 * through TextMsgHolder, each with its own layout. Each call creates and returns a new config.
 */
package com.app.xijiexiangqin.ui.activity

import cn.priredor.imui.messages.MsgListAdapter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.ui.adapter.chat.TextMsgHolder

object ChatActivityHoldersConfigFactory : () -> MsgListAdapter.HoldersConfig {
        override fun invoke(): MsgListAdapter.HoldersConfig {
            val config = MsgListAdapter.HoldersConfig()
            config.setReceiverTxtMsg(TextMsgHolder::class.java, R.layout.chat_text_receiver_holder)
            config.setSenderTxtMsg(TextMsgHolder::class.java, R.layout.chat_text_sender_holder)
            return config
        }
    }
