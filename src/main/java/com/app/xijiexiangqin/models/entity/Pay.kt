package com.app.xijiexiangqin.models.entity

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 微信支付参数
 */
@Keep
@Parcelize
data class Pay(
    @SerializedName("appid") var appId: String? = null,
    @SerializedName("partnerid") var partnerId: String? = null,
    @SerializedName("prepayid") var prepayId: String? = null,
    @SerializedName("package") var packageValue: String? = null,
    @SerializedName("noncestr") var nonceStr: String? = null,
    @SerializedName("timestamp") var timeStamp: String? = null,
    @SerializedName("sign") var sign: String? = null
) : Parcelable
