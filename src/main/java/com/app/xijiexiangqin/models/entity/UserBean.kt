/*
 * Holds login session data that Gson maps from JSON (token, account, flags and key) and parcels it
 * for passing between Android components. Every field is nullable, so nullable objects and
 * Booleans are written with a presence marker before their value. Strings are written directly,
 * since writeString and readString carry null themselves. writeToParcel and
 * CREATOR.createFromParcel must keep the same order.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserBean(
    @SerializedName("access_token")
    var accessToken: String? = "",
    @SerializedName("account")
    var account: Account? = Account(),
    @SerializedName("fucking")
    var fucking: Boolean? = false,
    @SerializedName("recently_register")
    var recentlyRegister: Boolean? = false,
    @SerializedName("key")
    var bindKey: String? = "",
    @SerializedName("token_type")
    var tokenType: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        // A marker of 0 means null; 1 means Account's own parcel data follows, which is read back
        // through Account.CREATOR.
        if (account == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            account!!.writeToParcel(parcel, flags)
        }
        // A nullable Boolean uses a presence int and then a value int, so false writes 1,0 while
        // null writes only 0, keeping all three states through a round trip.
        if (fucking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (fucking!!) 1 else 0)
        }
        if (recentlyRegister == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recentlyRegister!!) 1 else 0)
        }
        parcel.writeString(bindKey)
        parcel.writeString(tokenType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserBean> {
        override fun createFromParcel(parcel: Parcel): UserBean {
            // Named arguments are evaluated in source order, which matches the write order above.
            return UserBean(
                accessToken = parcel.readString(),
                account = if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
                fucking = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                recentlyRegister = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                bindKey = parcel.readString(),
                tokenType = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UserBean?> {
            return arrayOfNulls(size)
        }
    }
}
