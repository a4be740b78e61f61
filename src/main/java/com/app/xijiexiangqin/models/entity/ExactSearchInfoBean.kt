package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 精确搜索-数据实体
 */
data class ExactSearchInfoBean(
    @SerializedName("car_type")
    var carType: List<Int>? = null,
    @SerializedName("child_type")
    var childType: List<Int>? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("degree_type")
    var degreeType: List<Int>? = null,
    @SerializedName("end_birth")
    var endBirth: String? = null,
    @SerializedName("end_height")
    var endHeight: String? = null,
    @SerializedName("house_type")
    var houseType: List<Int>? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("income_type")
    var incomeType: List<Int>? = null,
    @SerializedName("marriage_type")
    var marriageType: List<Int>? = null,
    @SerializedName("start_birth")
    var startBirth: String? = null,
    @SerializedName("start_height")
    var startHeight: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("user_id")
    var userId: Int? = null
)
