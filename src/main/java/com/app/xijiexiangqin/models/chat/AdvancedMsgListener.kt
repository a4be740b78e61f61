package com.app.xijiexiangqin.models.chat

import com.tencent.imsdk.v2.V2TIMMessage

/**
 * App-side target that V2TIMAdvancedMsgListenerWraper forwards new and modified messages to.
 */
interface AdvancedMsgListener {
    /**
     * 收到新消息
     * @param msg 具体消息
     */
    fun onRecvNewMessage(msg: V2TIMMessage?)

    /**
     * 消息修改通知
     * @param msg 具体消息
     */
    fun onRecvMessageModified(msg: V2TIMMessage?)
}
