/*
 * Gson data class with a hand-written Parcelable. The two nullable ints, id and keyName, are
 * written as a 0/1 flag followed by the value, the three booleans as 0/1 ints, and strings
 * directly. createFromParcel reads them in the same order. As a data class, equality compares all
 * seven properties, which is what the indexOf lookup in savePhoto matches on.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * An own card item under review: a photo (value = its url) or the intro (value = the text).
 * pic and keyName are local only: the picture to replace and the id of the item it replaces.
 */
data class AuditBean(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("value")
    var value: String? = null,
    @get:JvmName("getIsPass")
    @SerializedName("is_pass")
    var isPass: Boolean = false,
    @get:JvmName("getIsBlock")
    @SerializedName("is_block")
    var isBlock: Boolean = false,
    @SerializedName("hide_status")
    var hideStatus: Boolean = false,
    var pic: String? = null,
    var keyName: Int? = null
) : Parcelable {

    /**
     * The property getters are renamed getIsPass and getIsBlock, so these functions can keep the
     * JVM names isPass and isBlock.
     */
    fun isPass() = isPass
    fun isBlock() = isBlock

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a mutable property, so it is read again with !! after the null check instead of
        // smart-casting. For example, id 5 gives [1, 5] and null gives [0].
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(value)
        parcel.writeInt(if (isPass) 1 else 0)
        parcel.writeInt(if (isBlock) 1 else 0)
        parcel.writeInt(if (hideStatus) 1 else 0)
        parcel.writeString(pic)
        if (keyName == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(keyName!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each argument is read left to right in the order writeToParcel wrote it.
     */
    companion object CREATOR : Parcelable.Creator<AuditBean> {
        override fun createFromParcel(parcel: Parcel): AuditBean {
            return AuditBean(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AuditBean?> {
            return arrayOfNulls(size)
        }
    }
}
