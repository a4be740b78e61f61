/*
 * Carries a name and card number that Gson maps from JSON and parcels them as two strings in a
 * fixed order.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VerifyInfo(
    @SerializedName("name")
    var realName: String? = "",
    @SerializedName("card_no")
    var cardNo: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(realName)
        parcel.writeString(cardNo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VerifyInfo> {
        override fun createFromParcel(parcel: Parcel): VerifyInfo {
            // cardNo is a non-null String, so writeToParcel always writes a non-null second
            // string, which the !! here expects.
            return VerifyInfo(parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<VerifyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
