package com.app.xijiexiangqin.viewmodel

import com.google.gson.annotations.SerializedName

/**
 * 消息云自定义数据 Model
 *
 * 用于解析和拼装云自定义消息数据
 */
data class MessageCloudCustomData(
    @SerializedName("payload")
    var payload: String?
)
