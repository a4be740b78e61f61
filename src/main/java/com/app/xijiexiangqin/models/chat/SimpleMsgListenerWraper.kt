/*
 * Receives one-to-one text and custom messages from the IM SDK's simple message listener, logs
 * them and forwards them to an optional MsgListener. Group text and custom messages are ignored.
 * The shared instance is created lazily with no listener, so it only logs.
 */
package com.app.xijiexiangqin.models.chat

import com.app.xijiexiangqin.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener
import com.tencent.imsdk.v2.V2TIMUserInfo

class SimpleMsgListenerWraper(private val listener: MsgListener? = null) :
    V2TIMSimpleMsgListener() {

    override fun onRecvC2CTextMessage(msgID: String?, sender: V2TIMUserInfo?, text: String?) {
        LogUtil.tim("Global onRecvC2CTextMessage: $text")
        listener?.onRecvC2CTextMessage(msgID, sender, text)
    }

    override fun onRecvGroupTextMessage(
        msgID: String?,
        groupID: String?,
        sender: V2TIMGroupMemberInfo?,
        text: String?
    ) {
    }

    override fun onRecvC2CCustomMessage(msgID: String?, sender: V2TIMUserInfo?, customData: ByteArray?) {
        // This logs the array's default toString form, not its decoded contents.
        LogUtil.tim("Global onRecvC2CCustomMessage: $" + customData?.toString())
        listener?.onRecvC2CCustomMessage(msgID, sender, customData)
    }

    override fun onRecvGroupCustomMessage(
        msgID: String?,
        groupID: String?,
        sender: V2TIMGroupMemberInfo?,
        customData: ByteArray?
    ) {
    }

    companion object {
        val instance: SimpleMsgListenerWraper by lazy {
            SimpleMsgListenerWraper(null)
        }
    }
}
