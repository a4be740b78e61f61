/*
 * Gson model of a purchase response: user info under "user", VIP options under "vip", and buyers;
 * any missing field stays null.
 */
package com.app.xijiexiangqin.models.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseBean(
    @SerializedName("user") val vipInfoBean: VipInfoBean? = null,
    @SerializedName("vip") val vipList: MutableList<VipBean>? = null,
    @SerializedName("buyers") val buyers: MutableList<BuyerBean>? = null
)
