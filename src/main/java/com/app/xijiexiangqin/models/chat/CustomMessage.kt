/*
 * Holds a custom chat message payload whose fields map through Gson serialized names to snake_case
 * JSON keys; every field is nullable, and only chatStatus has a constructor default, 0.
 */
package com.app.xijiexiangqin.models.chat

import com.google.gson.annotations.SerializedName

data class CustomMessage(
    /**
     * 消息内容
     */
    @SerializedName("msg") var msg: String?,

    /**
     * 状态
     */
    @SerializedName("status") var status: Int?,

    /**
     * 子类型
     */
    @SerializedName("sub_type") var subType: Int?,

    /**
     * 消息时间戳
     */
    @SerializedName("timestamp") var timestamp: Long?,

    /**
     * 聊天状态
     */
    @SerializedName("chat_status") var chatStatus: Int? = 0,

    /**
     * 关联消息id
     */
    @SerializedName("related_msg_id") var relatedMsgId: String?,

    /**
     * 消息类型
     */
    @SerializedName("type") var type: Int?,
)
