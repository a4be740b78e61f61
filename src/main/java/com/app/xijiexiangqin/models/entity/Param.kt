package com.app.xijiexiangqin.models.entity

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 推送跳转参数, valueType: int / long / float / double, else string
 */
@Keep
@Parcelize
data class Param(
    @SerializedName("key") var key: String? = null,
    @SerializedName("value") var value: String? = null,
    @SerializedName("value_type") var valueType: String? = null
) : Parcelable
