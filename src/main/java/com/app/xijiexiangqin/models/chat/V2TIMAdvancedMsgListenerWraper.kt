/*
 * Adapts the IM SDK's advanced message listener to AdvancedMsgListener, forwarding only the
 * new-message and message-modified callbacks. Each forwarded message is passed on as received,
 * including null. All other callbacks (read receipts, revocations, extensions, pins and reactions)
 * have empty bodies, so those events are ignored.
 */
package com.app.xijiexiangqin.models.chat

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageExtension
import com.tencent.imsdk.v2.V2TIMMessageReactionChangeInfo
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMUserFullInfo

class V2TIMAdvancedMsgListenerWraper (private val listener: AdvancedMsgListener) :
    V2TIMAdvancedMsgListener() {
    /**
     * The wrapped listener is non-null, so every new message the SDK reports reaches it.
     */
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        listener.onRecvNewMessage(msg)
    }

    override fun onRecvC2CReadReceipt(receiptList: List<V2TIMMessageReceipt>?) {
    }

    @Deprecated(message = "")
    override fun onRecvMessageRevoked(msgID: String?) {
    }

    override fun onRecvMessageRevoked(msgID: String?, operateUser: V2TIMUserFullInfo?, reason: String?) {
    }

    override fun onRecvMessageModified(msg: V2TIMMessage?) {
        listener.onRecvMessageModified(msg)
    }

    override fun onRecvMessageReadReceipts(receiptList: List<V2TIMMessageReceipt>?) {
    }

    override fun onRecvMessageExtensionsChanged(msgID: String?, extensions: List<V2TIMMessageExtension>?) {
    }

    override fun onRecvMessageExtensionsDeleted(msgID: String?, extensionKeys: List<String>?) {
    }

    override fun onGroupMessagePinned(groupID: String?, message: V2TIMMessage?, isPinned: Boolean, opUser: V2TIMGroupMemberInfo?) {
    }

    override fun onRecvMessageReactionsChanged(changeInfos: List<V2TIMMessageReactionChangeInfo>?) {
    }


}
