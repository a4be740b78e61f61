/*
 * Gson-mapped record with begin and end strings, an integer type for each, an id and a flag; every
 * field defaults to null, and only isCanDel is read-only.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class NotDisturbTimeBean(
    @SerializedName("begin") var begin: String? = null,
    @SerializedName("begin_type") var beginType: Int? = null,
    @SerializedName("end") var end: String? = null,
    @SerializedName("is_can_del") val isCanDel: Int? = null,
    @SerializedName("end_type") var endType: Int? = null,
    @SerializedName("id") var id: Int? = null
)
