package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 红点数量
 */
data class DotBean(
    /** 新增对我有意向的人 */
    @SerializedName("new_intent_num")
    var newIntentNum: Int? = 0,
    /** 新增访客 */
    @SerializedName("visited_by_new_num")
    var visitedByNewNum: Int? = 0
)
