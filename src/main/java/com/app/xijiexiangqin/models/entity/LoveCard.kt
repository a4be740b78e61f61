/*
 * Holds one profile card that Gson fills from JSON, with each @SerializedName mapping a snake_case
 * key to a property, and lets the card travel between Android components as a Parcelable.
 * writeToParcel writes every property in declaration order, and Creator.createFromParcel reads
 * them back in the same order as positional constructor arguments, so the two sequences must
 * change together. Nullable ints, the Long, the audit list and the nested objects are each
 * preceded by an int presence flag, and booleans are written as 0 or 1. Account, ChatRelation and
 * AuditBean values are written by their own writeToParcel and rebuilt by their own CREATOR, inline
 * in the same parcel.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and Gson can use it to leave missing JSON keys at these defaults. The parameter order is part of
 * the parcel format, because createFromParcel passes its values by position rather than by name.
 * The JSON key for gender is "gander", so renaming that key breaks the mapping.
 */
data class LoveCard(
    @SerializedName("birthday")
    var birthday: String? = "",
    @SerializedName("car_type")
    var carType: Int? = null,
    @SerializedName("car_type_txt")
    var carTypeTxt: String? = "",
    @SerializedName("step")
    var step: Int? = 0,
    @SerializedName("child_type")
    var childType: Int? = null,
    @SerializedName("child_type_txt")
    var childTypeTxt: String? = "",
    @SerializedName("collect_num")
    var collectNum: Int? = 0,
    @SerializedName("created_at")
    var createdAt: String? = "",
    @SerializedName("collect_at")
    var collectAt: String? = "",
    @SerializedName("visit_at")
    var visitAt: String? = "",
    @SerializedName("degree_type")
    var degreeType: Int? = 0,
    @SerializedName("degree_type_txt")
    var degreeTypeTxt: String? = "",
    @SerializedName("demand_degree_types")
    var demandDegreeTypes: List<String>? = emptyList(),
    @SerializedName("demand_degree_types_txt")
    var demandDegreeTypesTxt: List<String>? = emptyList(),
    @SerializedName("demand_end_birth")
    var demandEndBirth: String? = null,
    @SerializedName("demand_end_height")
    var demandEndHeight: String? = null,
    @SerializedName("demand_start_birth")
    var demandStartBirth: String? = null,
    @SerializedName("demand_start_height")
    var demandStartHeight: String? = null,
    @SerializedName("fill_percent")
    var fillPercent: Int? = 0,
    @SerializedName("gander")
    var gender: Int? = null,
    @SerializedName("head_image")
    var headImage: String? = "",
    @SerializedName("is_can_chat")
    var isCanChat: Boolean = false,
    @SerializedName("height")
    var height: String? = "",
    @SerializedName("home_region_id")
    var homeRegionId: Int? = 0,
    @SerializedName("home_region_txt")
    var homeRegionTxt: String? = "",
    @SerializedName("demand_fill_status")
    var demandFillStatus: Int? = 0,
    @SerializedName("intro_fill_status")
    var introFillStatus: Int? = 0,
    @SerializedName("intent_desc")
    var intentDesc: String? = null,
    @SerializedName("hope_married_at")
    var hopeMarriedAt: Int? = null,
    @SerializedName("hope_married_at_txt")
    var hopeMarriedAtTxt: String? = "",
    @SerializedName("house_type")
    var houseType: Int? = null,
    @SerializedName("house_type_txt")
    var houseTypeTxt: String? = "",
    @SerializedName("id")
    var id: Int? = 0,
    @SerializedName("income_type")
    var incomeType: Int? = 0,
    @SerializedName("income_type_txt")
    var incomeTypeTxt: String? = "",
    @SerializedName("intro")
    var intro: String? = "",
    @SerializedName("live_region_id")
    var liveRegionId: Int? = 0,
    @SerializedName("live_region_txt")
    var liveRegionTxt: String? = "",
    @SerializedName("live_region_name")
    var liveRegionName: String? = "",
    @SerializedName("marriage_type")
    var marriageType: Int? = null,
    @SerializedName("marriage_type_txt")
    var marriageTypeTxt: String? = "",
    @SerializedName("occupation")
    var occupation: String? = "",
    @SerializedName("other_images")
    var otherImages: List<String>? = null,
    @SerializedName("relation_nickname")
    var relationNickname: String? = "",
    @SerializedName("relation_type")
    var relationType: Int? = 0,
    @SerializedName("school")
    var school: String? = "",
    @SerializedName("user")
    var user: Account? = null,
    @SerializedName("chat_relation")
    var chatRelation: ChatRelation? = null,
    @SerializedName("is_collect")
    var isCollect: Boolean = false,
    @SerializedName("updated_at")
    var updatedAt: String? = "",
    @SerializedName("lock_status")
    var lockStatus: Int? = null,
    @SerializedName("is_communicated")
    var isCommunicated: Boolean = false,
    @SerializedName("lock_final_time")
    var lockFinalTime: Long? = 0L,
    @SerializedName("st_other_images")
    var stOtherImages: List<AuditBean>? = null,
    @SerializedName("st_intro")
    var stIntro: AuditBean? = null,
    @SerializedName("user_id")
    var userId: Int? = 0,
    @SerializedName("advantage_tags")
    var advantageTags: List<String>? = null,
    @SerializedName("is_new")
    var isNew: Int? = 0,
    @SerializedName("msg_send_at")
    var msgSendAt: String? = "",
    var isVipRecommend: Boolean = false
) : Parcelable {

    // Writes each property in the order createFromParcel reads it. Adding, removing or reordering
    // one line here without the matching change there shifts every later read. For example, a null
    // carType writes a single 0, while a carType of 3 writes 1 and then 3.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeNullableInt(carType)
        parcel.writeString(carTypeTxt)
        parcel.writeNullableInt(step)
        parcel.writeNullableInt(childType)
        parcel.writeString(childTypeTxt)
        parcel.writeNullableInt(collectNum)
        parcel.writeString(createdAt)
        parcel.writeString(collectAt)
        parcel.writeString(visitAt)
        parcel.writeNullableInt(degreeType)
        parcel.writeString(degreeTypeTxt)
        // Android writes a null string list with its own marker, and createStringArrayList turns
        // that back into null, so these lists need no separate flag.
        parcel.writeStringList(demandDegreeTypes)
        parcel.writeStringList(demandDegreeTypesTxt)
        parcel.writeString(demandEndBirth)
        parcel.writeString(demandEndHeight)
        parcel.writeString(demandStartBirth)
        parcel.writeString(demandStartHeight)
        parcel.writeNullableInt(fillPercent)
        parcel.writeNullableInt(gender)
        parcel.writeString(headImage)
        // The reader treats any nonzero int as true, so only 0 comes back as false.
        parcel.writeInt(if (isCanChat) 1 else 0)
        parcel.writeString(height)
        parcel.writeNullableInt(homeRegionId)
        parcel.writeString(homeRegionTxt)
        parcel.writeNullableInt(demandFillStatus)
        parcel.writeNullableInt(introFillStatus)
        parcel.writeString(intentDesc)
        parcel.writeNullableInt(hopeMarriedAt)
        parcel.writeString(hopeMarriedAtTxt)
        parcel.writeNullableInt(houseType)
        parcel.writeString(houseTypeTxt)
        parcel.writeNullableInt(id)
        parcel.writeNullableInt(incomeType)
        parcel.writeString(incomeTypeTxt)
        parcel.writeString(intro)
        parcel.writeNullableInt(liveRegionId)
        parcel.writeString(liveRegionTxt)
        parcel.writeString(liveRegionName)
        parcel.writeNullableInt(marriageType)
        parcel.writeString(marriageTypeTxt)
        parcel.writeString(occupation)
        parcel.writeStringList(otherImages)
        parcel.writeString(relationNickname)
        parcel.writeNullableInt(relationType)
        parcel.writeString(school)
        // Copying the var property into a local lets Kotlin smart-cast it to non-null. The flag 1
        // is followed by the Account's own fields, which Account.CREATOR reads back only when the
        // flag is nonzero.
        val user = this.user
        if (user == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            user.writeToParcel(parcel, flags)
        }
        // Uses the same flag-then-body layout as user, and ChatRelation.CREATOR reads it back on a
        // nonzero flag.
        val chatRelation = this.chatRelation
        if (chatRelation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            chatRelation.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isCollect) 1 else 0)
        parcel.writeString(updatedAt)
        parcel.writeNullableInt(lockStatus)
        parcel.writeInt(if (isCommunicated) 1 else 0)
        // writeNullableInt only handles Int, so the Long gets its own flag branch. With the
        // default of 0L, this writes 1 followed by 0 unless the property was set to null.
        val lockFinalTime = this.lockFinalTime
        if (lockFinalTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(lockFinalTime)
        }
        // The layout is a flag, then the element count, then each bean's fields back to back,
        // which readAuditBeanList reverses. An empty list writes 1 and 0 and reads back as an
        // empty list, so it stays distinct from null.
        val stOtherImages = this.stOtherImages
        if (stOtherImages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stOtherImages.size)
            for (bean in stOtherImages) {
                bean.writeToParcel(parcel, flags)
            }
        }
        // Uses the same flag-then-body layout, and AuditBean.CREATOR reads it when the flag is
        // nonzero.
        val stIntro = this.stIntro
        if (stIntro == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            stIntro.writeToParcel(parcel, flags)
        }
        parcel.writeNullableInt(userId)
        parcel.writeStringList(advantageTags)
        parcel.writeNullableInt(isNew)
        parcel.writeString(msgSendAt)
        // Written last, so it is read last. Unlike the other properties it has no @SerializedName.
        parcel.writeInt(if (isVipRecommend) 1 else 0)
    }

    // Returns 0, so no special content flags are reported for this object.
    override fun describeContents(): Int {
        return 0
    }

    // Each argument reads from the parcel in the same order writeToParcel wrote it. Kotlin
    // evaluates the arguments left to right, so their order here is the read order. Each nullable
    // read consumes its flag before its value.
    class Creator : Parcelable.Creator<LoveCard> {
        /**
         * readString and createStringArrayList give back null where null was written, so null
         * strings and lists survive the round trip. Nullable ints and objects are restored through
         * their flags.
         */
        override fun createFromParcel(parcel: Parcel): LoveCard {
            return LoveCard(
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Account.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ChatRelation.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                readAuditBeanList(parcel),
                if (parcel.readInt() == 0) null else AuditBean.CREATOR.createFromParcel(parcel),
                parcel.readNullableInt(),
                parcel.createStringArrayList(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of nulls of the requested size, for the platform to fill when it
         * unparcels arrays of cards.
         */
        override fun newArray(size: Int): Array<LoveCard?> {
            return arrayOfNulls(size)
        }

        /**
         * Mirrors the stOtherImages branch of writeToParcel. A flag of 0 returns null. Otherwise
         * it reads the count and then that many beans in sequence. For example, the ints 1 and 2
         * followed by two bean bodies give a list of two, while 1 and 0 give an empty list and
         * consume nothing more.
         */
        private fun readAuditBeanList(parcel: Parcel): List<AuditBean>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The stored count serves as the initial capacity, and with a count of 0 the loop
            // below does not run.
            val list = ArrayList<AuditBean>(size)
            for (i in 0 until size) {
                list.add(AuditBean.CREATOR.createFromParcel(parcel))
            }
            return list
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoveCard> = Creator()

        // A nullable value is preceded by a presence flag: 0 for null, 1 followed by the value.
        private fun Parcel.writeNullableInt(value: Int?) {
            // A value of 0 is written as 1 and then 0, so zero is never confused with null, which
            // is written as a lone 0.
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }

        private fun Parcel.readNullableInt(): Int? {
            // The first readInt consumes the presence flag, and only a nonzero flag makes the
            // second readInt consume the value. Reading without the flag would misalign every
            // value that follows.
            return if (readInt() == 0) null else readInt()
        }
    }
}
