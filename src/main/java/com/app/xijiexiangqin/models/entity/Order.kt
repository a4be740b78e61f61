package com.app.xijiexiangqin.models.entity

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * status 1 = 待支付, 2 = 已支付
 */
@Keep
@Parcelize
data class Order(
    @SerializedName("order_sn") var orderSn: String? = null,
    @SerializedName("status") var status: Int = 0
) : Parcelable
