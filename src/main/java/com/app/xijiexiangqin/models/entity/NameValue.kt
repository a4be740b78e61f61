/*
 * Name/value pair filled by Gson and passed through an Android Parcel; equality and hashing use
 * only the value, so NameValue("a", 1) equals NameValue("b", 1).
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class NameValue(
    @SerializedName("name") var name: String? = "",
    @SerializedName("value") var value: Int? = 0
) : Parcelable{
    override fun describeContents(): Int = 0

    // A null value is written as a single 0 flag, otherwise 1 followed by the value
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        // The local copy lets the compiler smart-cast the mutable property to Int for writeInt.
        val value = value
        if (value == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(value)
        }
    }

    class Creator : Parcelable.Creator<NameValue> {
        override fun createFromParcel(parcel: Parcel): NameValue {
            // Reads fields in writeToParcel's order: the name, then the flag, and then a value
            // only when the flag is nonzero.
            return NameValue(parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<NameValue?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NameValue> = Creator()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (javaClass != other?.javaClass) return false

        other as NameValue

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value and 0 both hash to 0, though equals treats them as different.
        return (value ?: 0)
    }
}
