/*
 * Gson model holding a WeChat ID and a phone number, either possibly null.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class WechatPhoneBean(
    @SerializedName("wechat_no")
    val wechat: String?,
    @SerializedName("phone")
    val phone: String?,
)
