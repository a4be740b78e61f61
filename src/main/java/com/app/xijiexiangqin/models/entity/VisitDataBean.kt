/*
 * Gson model of visit statistics: new and total visit counts, plus a list of LoveCard entries
 * under the data key.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class VisitDataBean(

    /**
     * 新访客数
     */
    @SerializedName("visited_by_new_num")
    var visitedByNewNum: Int? = null,

    /**
     * 累计被访问数
     */
    @SerializedName("visited_by_num")
    var visitedByNum: Int? = null,


    @SerializedName("data")
    var data: List<LoveCard>? = null
)
