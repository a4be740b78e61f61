/*
 * Holds three lists of strings mapped from JSON by Gson and carries them between Android
 * components as a Parcelable. writeToParcel and createFromParcel must handle the lists in the same
 * order: date features, demands, then features.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Advantages(
    @SerializedName("date_features")
    var dateFeatures: List<String>? = listOf(),
    @SerializedName("demands")
    var demands: List<String>? = listOf(),
    @SerializedName("features")
    var features: List<String>? = listOf()
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Advantages> {
        override fun createFromParcel(parcel: Parcel): Advantages {
            // Reads the lists back in the order writeToParcel wrote them, so reordering either
            // side would swap the fields.
            return Advantages(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<Advantages?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(dateFeatures)
        out.writeStringList(demands)
        out.writeStringList(features)
    }

}
