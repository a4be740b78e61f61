/*
 * Carries version and update details parsed from JSON through Gson's field names and passes them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the same seven values in the same order, and CREATOR rebuilds instances through that
 * constructor.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VersionBean(
    @SerializedName("apple_h5_pay_enable") val appleH5PayEnable: Boolean?,
    @SerializedName("describe") val describe: String?,
    @SerializedName("describe_html") val describeHtml: String?,
    @SerializedName("download_url") val downloadUrl: String?,
    @SerializedName("force_update") val forceUpdate: Boolean,
    @SerializedName("online") val online: Int?,
    @SerializedName("version") val version: String?
): Parcelable {

    /**
     * Arguments are evaluated left to right, so each nullable field reads its presence flag before
     * its value: a stored 0 yields null and consumes one int, while 1 then 0 yields false.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (appleH5PayEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (appleH5PayEnable) 1 else 0)
        }
        parcel.writeString(describe)
        parcel.writeString(describeHtml)
        parcel.writeString(downloadUrl)
        // forceUpdate is non-null, so it is written as a single int with no presence flag before
        // it.
        parcel.writeInt(if (forceUpdate) 1 else 0)
        if (online == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(online)
        }
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VersionBean> {
        override fun createFromParcel(parcel: Parcel): VersionBean {
            return VersionBean(parcel)
        }

        override fun newArray(size: Int): Array<VersionBean?> {
            return arrayOfNulls(size)
        }
    }

}
