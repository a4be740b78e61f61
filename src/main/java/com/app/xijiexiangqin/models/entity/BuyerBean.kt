package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 最近开通会员的用户
 */
data class BuyerBean(
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("desc")
    var desc: String? = null,
    @SerializedName("avatar")
    var avatar: String? = null
)
