package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 主页
 */
data class HomeBean(
    @SerializedName("intent_recommend")
    var intentRecommend: List<LoveCard>? = null,
    @SerializedName("usual_recommend")
    var usualRecommend: List<LoveCard>? = null,
    @SerializedName("vip_recommend")
    var vipRecommend: List<LoveCard>? = null,
    /** 推荐更新频率 */
    @SerializedName("update_frequency")
    var updateFrequency: String? = null,
    /** 新增访客 */
    @SerializedName("visited_by_new_num")
    var visitedByNewNum: Int? = 0,
    /** 访客 */
    @SerializedName("visited_by_num")
    var visitedByNum: Int? = 0,
    /** 推荐更新频率描述 */
    @SerializedName("update_frequency_intro")
    var updateFrequencyIntro: String? = null,
)
