/*
 * Represents one audit entry, mapped from JSON by Gson and carried between Android components as a
 * Parcelable. Each nullable Int goes into the parcel as a 0/1 presence flag followed by the value,
 * while strings are written directly. createFromParcel reads every field back in the same order
 * that writeToParcel writes it. isPass and isBlock are derived from the status string.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * itemId takes the JSON key id, and isShowed starts at 0 rather than null.
 */
data class Audit(
    @SerializedName("block_type")
    var blockType: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("field")
    var field: String? = null,
    @SerializedName("flow_id")
    var flowId: Int? = null,
    @SerializedName("id")
    var itemId: Int? = null,
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("score")
    var score: String? = null,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("value")
    var value: String? = null,
    @SerializedName("message_id")
    var messageId: Int? = null,
    var isShowed: Int? = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Audit> {
        override fun createFromParcel(parcel: Parcel): Audit {
            // Each nullable Int that is present takes two reads, the flag and then the value. A
            // flag of 0 gives null and reads nothing more, which matches writeToParcel.
            return Audit(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Audit?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The match is exact and case-sensitive, so a null status or any other status makes both
     * isPass and isBlock false.
     */
    val isPass get() = status == "PASS"
    val isBlock get() = status == "BLOCK"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // For example, blockType 3 writes 1 and then 3, while null writes only 0. The reader
        // relies on this flag to know whether a value follows.
        if (this.blockType == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(blockType!!)
        }
        if (this.userId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(userId!!)
        }
        out.writeString(field)
        if (this.flowId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(flowId!!)
        }
        if (this.itemId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(itemId!!)
        }
        out.writeString(reason)
        out.writeString(score)
        out.writeString(status)
        out.writeString(value)
        if (this.messageId == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(messageId!!)
        }
        if (this.isShowed == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(isShowed!!)
        }
    }
}
