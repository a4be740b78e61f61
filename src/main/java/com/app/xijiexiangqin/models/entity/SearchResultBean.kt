/*
 * One search page: LoveCard list plus the JSON latest_at value, exposed as lastAt.
 */
package com.app.xijiexiangqin.models.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SearchResultBean(
    @SerializedName("latest_at") val lastAt: Long? = null,
    @SerializedName("data") val data: MutableList<LoveCard>? = null
)
