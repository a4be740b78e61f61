package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 喜糖记录, type 1 = 充值, 0 = 消费
 */
data class CoinHistoryBean(
    @SerializedName("describe")
    var describe: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("changed_coins")
    var changedCoins: Int? = null
)
