/*
 * Holds seven nullable integer chat-status flags read from JSON through their Gson names, and lets
 * the object travel between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order and CREATOR reads them back in that same order. Adding, removing or reordering
 * a field needs the same change in both methods, or every later field is misread.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRelation(
    @SerializedName("chat_status")
    var chatStatus: Int? = null,
    @SerializedName("hi_chat_status")
    var hiChatStatus: Int? = null,
    @SerializedName("phone_chat_status")
    var phoneChatStatus: Int? = null,
    @SerializedName("refuse_object")
    var refuseObject: Int? = null,
    @SerializedName("wx_chat_status")
    var wxChatStatus: Int? = null,
    @SerializedName("msg_status")
    var   msgStatus:Int? =null,
    @SerializedName("promote_status")
    var   promoteStatus:Int? =null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatRelation> {
        override fun createFromParcel(parcel: Parcel): ChatRelation {
            // Relies on every constructor parameter having a null default, so an empty instance
            // can be built and then filled field by field.
            return ChatRelation().apply {
                // The flag read runs first and the value is read only when the flag is non-zero:
                // chatStatus 5 is written as 1 then 5 and comes back as 5, while null is written
                // as a lone 0, so the next read is already hiChatStatus's flag.
                chatStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                hiChatStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                phoneChatStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                refuseObject = if (parcel.readInt() == 0) null else parcel.readInt()
                wxChatStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                msgStatus = if (parcel.readInt() == 0) null else parcel.readInt()
                promoteStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            }
        }

        /**
         * Used by the platform when a ChatRelation array is unparcelled; slots start null.
         */
        override fun newArray(size: Int): Array<ChatRelation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is written as a presence flag (0/1) followed by its value when present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (chatStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(chatStatus!!)
        }
        if (hiChatStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(hiChatStatus!!)
        }
        if (phoneChatStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(phoneChatStatus!!)
        }
        if (refuseObject == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(refuseObject!!)
        }
        if (wxChatStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(wxChatStatus!!)
        }
        if (msgStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(msgStatus!!)
        }
        if (promoteStatus == null) {
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            // promoteStatus goes last, matching the final read in createFromParcel.
            parcel.writeInt(promoteStatus!!)
        }
    }

}
