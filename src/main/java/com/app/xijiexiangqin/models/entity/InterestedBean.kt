package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 心动列表数据
 */
data class InterestedBean(
    @SerializedName("fill_percent")
    val fillPercent: Int? = 0,
    @SerializedName("intent_num")
    val intentNum: Int? = 0,//累计心动数量
    @SerializedName("list")
    val list: List<LoveCard>? = null,
)
