/*
 * Holds the version-check fields that Gson maps from JSON and flattens them into an Android Parcel
 * so they can be passed between components. writeToParcel and CREATOR.createFromParcel must stay
 * in the same field order, because the parcel has no keys and values are read purely by position.
 * Nested VersionBean values are delegated to VersionBean's own parcel methods.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * version info
 */
data class UpdateBean(
    //是否强制更新
    @SerializedName("force_upgradable")
    val forceUpgradable: Boolean,
    @SerializedName("fucking")
    val fucking: Boolean,
    @SerializedName("online")
    val online: Boolean,
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("version")
    val versionBean: VersionBean?,
    @SerializedName("current_version")
    val currentVersionBean: VersionBean?,
    //是否更新
    @SerializedName("upgradable")
    val upgradable: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are stored as ints, 1 for true and 0 for false; the reader treats any nonzero
        // value as true.
        dest.writeInt(if (forceUpgradable) 1 else 0)
        dest.writeInt(if (fucking) 1 else 0)
        dest.writeInt(if (online) 1 else 0)
        dest.writeInt(if (enable) 1 else 0)
        // Each nullable VersionBean is preceded by a marker: 1 followed by its own parcel data, or
        // a lone 0 for null; apply returns the non-null receiver, so the ?: branch runs only when
        // the bean is null.
        versionBean?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        currentVersionBean?.apply {
            dest.writeInt(1)
            this.writeToParcel(dest, flags)
        } ?: kotlin.run {
            dest.writeInt(0)
        }
        dest.writeInt(if (upgradable) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UpdateBean> {
        override fun createFromParcel(parcel: Parcel): UpdateBean {
            // Reads are positional and follow writeToParcel exactly; swapping two lines on either
            // side would shift every later field.
            return UpdateBean(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) VersionBean.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) VersionBean.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UpdateBean?> {
            return arrayOfNulls(size)
        }
    }
}
