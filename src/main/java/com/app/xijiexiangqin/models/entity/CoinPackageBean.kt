package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 喜糖套餐
 */
data class CoinPackageBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("coins")
    var coins: Int? = null,
    @SerializedName("bonus")
    var bonus: Int? = null,
    @SerializedName("price")
    var price: Any? = null
)
