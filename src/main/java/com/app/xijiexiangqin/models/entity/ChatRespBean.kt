/*
 * Gson response model for a chat request: message data, a popup message, a message limit, WeChat
 * and phone contact values, and a do-not-disturb time window. The underscore-prefixed window
 * fields are exposed unchanged through the read-only INotDisturbBean properties.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class ChatRespBean(
    @SerializedName("data")
    var data: String? = null,
    @SerializedName("pop_msg")
    var popMsg: String? = null,
    @SerializedName("begin")
    var _begin: String? = null,
    @SerializedName("begin_type")
    var _beginType: Int? = null,
    @SerializedName("end")
    var _end: String? = null,
    @SerializedName("end_type")
    var _endType: Int? = null,
    @SerializedName("limit")
    var limit: Int? = null,
    @SerializedName("wechat_no")
    val _wechat: String?,
    @SerializedName("phone")
    val phone: String?,
): INotDisturbBean{
    /**
     * Each override simply returns its backing field, so nulls pass straight through.
     */
    override val beginType: Int? get() {
        return _beginType
    }
    override val endType: Int? get() {
        return _endType
    }
    override val begin: String? get() {
        return _begin
    }
    override val end: String? get() {
        return _end
    }

}
