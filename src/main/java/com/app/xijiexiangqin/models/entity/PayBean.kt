/*
 * Gson-parsed payment response with nullable pays, order and pay fields, made Parcelable so it can
 * travel between Android components.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcelable
import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PayBean(
    @SerializedName("pays") val pays: String?,
    @SerializedName("order") val order: Order?,
    @SerializedName("pay") val pay: Pay?
) : Parcelable
