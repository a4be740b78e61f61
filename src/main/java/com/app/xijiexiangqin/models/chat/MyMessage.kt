/*
 * Adapts one chat message to the imui IMessage interface, supplying text, sender, status, type and
 * extras, while the media accessors return empty or zero values. Identity rests on msgId alone,
 * which equals and hashCode compare. msgId defaults to the creation time in milliseconds and can
 * be replaced through setMsgId.
 */
package com.app.xijiexiangqin.models.chat

import cn.priredor.imui.commons.models.IMessage
import cn.priredor.imui.commons.models.IUser

import com.app.xijiexiangqin.utils.DateUtil

import java.util.HashMap

class MyMessage(
    private val msgType: IMessage.MessageType? = IMessage.MessageType.RECEIVE_TEXT,
    var msgState: IMessage.MessageStatus? = IMessage.MessageStatus.RECEIVE_SUCCEED,
    private val msg: String? = "",
    private val userInfo: IUser? = null,
    val msgTime: Long = 0L,
    private val type: Int? = null,
    private val extras: HashMap<String, String> = hashMapOf(),
    var lastTime: Long = 0L,
    private var msgId: String = System.currentTimeMillis().toString(),
    val holderType: Int = 0,
) : IMessage {

    /**
     * Changing msgId changes equals and hashCode, so a message already stored in a hash set or map
     * may no longer be found there.
     */
    fun setMsgId(msgId: String) {
        this.msgId = msgId
    }

    override fun getMsgId(): String = msgId

    override fun getFromUser(): IUser? = userInfo

    override fun getTimeString(): String? {
        // msgTime is in seconds, since it is multiplied by 1000 below. The time is hidden when the
        // gap is under 300 seconds or msgTime is not positive; for example, msgTime 1000 and
        // lastTime 800 leave a gap of 200, so null is returned. A lastTime of -1 always shows the
        // time.
        if (lastTime != -1L && (this.msgTime - lastTime < 5 * 60L || this.msgTime <= 0)) {
            //两个消息间隔5分钟内或时间无效就不显示了
            return null
        }
        return DateUtil.getChatTimeString(this.msgTime * 1000)
    }

    /**
     * An explicit type wins; otherwise the ordinal of msgType is used, or the ordinal of
     * RECEIVE_TEXT when msgType is null.
     */
    override fun getType(): Int = type ?: (msgType ?: IMessage.MessageType.RECEIVE_TEXT).ordinal

    override fun getMessageStatus(): IMessage.MessageStatus? = msgState

    override fun getText(): String = msg ?: ""

    override fun getMediaFilePath(): String = ""

    override fun getDuration(): Long = 0L

    override fun getProgress(): String = ""


    override fun getExtras(): HashMap<String, String> = extras

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as MyMessage

        if (msgId != other.msgId) return false

        return true
    }

    override fun hashCode(): Int {
        return msgId.hashCode()
    }
}
