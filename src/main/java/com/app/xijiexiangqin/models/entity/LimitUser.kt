/*
 * Gson-mapped user record; every property defaults to null, so any key absent from the JSON simply
 * leaves that property null.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class LimitUser(

    // 头像
    @SerializedName("avatar") var avatar: String? = null,

    // 用户id
    @SerializedName("id") var id: Int? = null,

    // 卡片
    @SerializedName("love_card") var loveCard: LoveCard? = null,

    // 昵称
    @SerializedName("nickname") var nickname: String? = null,

    @SerializedName("pension_type_txt") var pensionTypeTxt: String? = null

)
