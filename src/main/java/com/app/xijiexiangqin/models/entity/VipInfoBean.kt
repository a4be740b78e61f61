/*
 * Gson model of a user's VIP state: a numeric VIP flag and an expiry time string.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class VipInfoBean(
    @SerializedName("member_vip")
    var memberVip: Int? = null,

    /**
     * 会员到期时间
     */
    @SerializedName("vip_expired_at")
    var vipExpiredAt: String? = null,

)
