/*
 * Parcelable Gson model of a push notification's extras: mutable params and audit lists, a url,
 * and an integer type defaulting to 0.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PushExtras(
    @SerializedName("params") var params: MutableList<Param>? = null,
    @SerializedName("url") var url: String? = null,
    @SerializedName("type") var type: Int? = 0,
    @SerializedName("audit") var audit: MutableList<Audit>? = null
) : Parcelable
