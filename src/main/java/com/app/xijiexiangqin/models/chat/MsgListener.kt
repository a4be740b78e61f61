package com.app.xijiexiangqin.models.chat

import com.tencent.imsdk.v2.V2TIMUserInfo

/**
 * App-side target fed by SimpleMsgListenerWraper; only one-to-one messages reach it, never group
 * ones.
 */
interface MsgListener {
    /**
     * 收到 C2C 文本消息
     *
     * @param msgID 消息 ID
     * @param sender 发送者信息
     * @param text 文本消息内容
     */
    fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?)

    /**
     * 收到 C2C 自定义（信令）消息
     *
     * @param msgID 消息ID
     * @param sender 发送者信息
     * @param customData 自定义消息
     */
    fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?)

}
