/*
 * Gson model for a user account that is also a hand-written Parcelable and a chat-UI IUser.
 * writeToParcel writes every field in declaration order. CREATOR.createFromParcel reads them back
 * positionally into the primary constructor, so each slot on one side must match the same slot on
 * the other. Nullable Int and Boolean fields use the companion's flag-then-value helpers, while
 * strings rely on Parcel's own null handling. Nested LoveCard and VerifyInfo are written inline
 * through their own writeToParcel and read through their CREATORs. The three-argument constructor
 * builds a minimal account from uid, avatar and nickname.
 */
package com.app.xijiexiangqin.models.entity

import android.os.Parcel
import android.os.Parcelable
import cn.priredor.imui.commons.models.IUser

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user's account (UserBean.account), another user's public account (LoveCard.user,
 * BlockBean.limitUser) and the sender of a chat message. Counters and switches are null when the
 * server leaves them out.
 */
class Account(
    @SerializedName("love_card")
    var loveCard: LoveCard? = null,
    @SerializedName("id")
    var id: Int? = null,
    /** 展示给用户的ID */
    @SerializedName("user_no")
    var id_2: Int? = null,
    /** IM 账号 */
    @SerializedName("ug_no")
    var ugNo: String? = null,
    /** IM 签名 */
    @SerializedName("ug")
    var ug: String? = null,
    @SerializedName("uid")
    var uid: Int = 0,
    @SerializedName("avatar")
    var avatar: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("relation_type")
    var relationType: Int? = null,
    @SerializedName("relation_type_txt")
    var relationTypeText: String? = null,
    /** 脱敏手机号 */
    @SerializedName("magic_phonenumber")
    var magicPhonenumber: String? = null,
    @SerializedName("phone")
    var phone: String? = null,
    @SerializedName("wechat_no")
    var wechatNo: String? = null,
    @SerializedName("wechat_bound")
    var wechatBound: Boolean? = null,
    /** 1 已实名认证 */
    @get:JvmName("getIsVerified")
    @SerializedName("is_verified")
    var isVerified: Int? = null,
    @SerializedName("verify_info")
    var verifyInfo: VerifyInfo? = null,
    /** 大于0为会员 */
    @SerializedName("member_vip")
    var memberVip: Int? = null,
    /** 会员到期时间，秒 */
    @SerializedName("expired_at")
    var expiredAt: Long? = null,
    @SerializedName("coins")
    var coins: Int? = null,
    @SerializedName("free_key_refresh_times")
    var freeKeyRefreshTimes: Int? = null,
    @SerializedName("free_exact_unlock_times")
    var freeExactUnlockTimes: Int? = null,
    /** 1 今日已刷新 */
    @SerializedName("card_refresh_status")
    var cardRefreshStatus: Int? = null,
    /** 0 暂停推荐 */
    @SerializedName("is_recommend")
    var isRecommend: Int? = null,
    /** 个性化推荐 */
    @SerializedName("option")
    var option: Int? = null,
    @SerializedName("pension_type")
    var pensionType: Int? = null,
    /** 0 头像昵称未完善 */
    @SerializedName("reg_info_fill_status")
    var regInfoFillStatus: Int? = null,
    /** 0 默认昵称 */
    @SerializedName("nickname_type")
    var nicknameType: Int? = null,
    @SerializedName("contact_notify")
    var contactNotify: Int? = null,
    @SerializedName("card_tj_notify")
    var cardTjNotify: Int? = null,
    @SerializedName("collect_refresh_notify")
    var collectRefreshNotify: Int? = null,
    /** 已设置精准查找条件 */
    @SerializedName("exact_config")
    var exactConfig: Boolean? = null,
    @SerializedName("app_version")
    var appVersion: String? = null,
    @SerializedName("chatted_num")
    var chattedNum: Int? = null,
    @SerializedName("collect_num")
    var collectNum: Int? = null,
    @SerializedName("see_other_num")
    var seeOtherNum: Int? = null,
    @SerializedName("waiting_num")
    var waitingNum: Int? = null,
    @SerializedName("visited_by_num")
    var visitedByNum: Int? = null,
    @SerializedName("visited_by_num_new")
    var visitedByNumNew: Int? = null
) : Parcelable, IUser {

    // Every field other than uid, avatar and nickname keeps its default of null.
    constructor(uid: Int, avatar: String?, nickName: String?) : this(
        uid = uid,
        avatar = avatar,
        nickname = nickName
    )

    val isExactConfig: Boolean?
        get() = exactConfig

    // Returns the same value as the property. The getIsVerified JvmName on the property getter
    // keeps the two from sharing the JVM name isVerified.
    fun isVerified() = isVerified

    // For IUser, returns the avatar field as is.
    override fun getAvatarFilePath(): String? = avatar

    // Every field in declaration order; a nullable value is a 0/1 flag followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copies the mutable property to a local so the null check smart-casts. A 0 marks absence,
        // and a 1 is followed by the card's own fields.
        val loveCard = this.loveCard
        if (loveCard == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loveCard.writeToParcel(parcel, flags)
        }
        parcel.writeNullableInt(id)
        parcel.writeNullableInt(id_2)
        // writeString and readString carry null themselves, so string fields need no flag.
        parcel.writeString(ugNo)
        parcel.writeString(ug)
        // uid is non-null, so it is written as a plain int with no flag.
        parcel.writeInt(uid)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        parcel.writeNullableInt(relationType)
        parcel.writeString(relationTypeText)
        parcel.writeString(magicPhonenumber)
        parcel.writeString(phone)
        parcel.writeString(wechatNo)
        parcel.writeNullableBoolean(wechatBound)
        parcel.writeNullableInt(isVerified)
        // Same flag layout as loveCard. The reader calls VerifyInfo.CREATOR in this same slot.
        val verifyInfo = this.verifyInfo
        if (verifyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            verifyInfo.writeToParcel(parcel, flags)
        }
        parcel.writeNullableInt(memberVip)
        // There is no nullable-Long helper, so the flag and writeLong are written inline. The
        // reader mirrors this with readInt and then readLong.
        val expiredAt = this.expiredAt
        if (expiredAt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(expiredAt)
        }
        parcel.writeNullableInt(coins)
        parcel.writeNullableInt(freeKeyRefreshTimes)
        parcel.writeNullableInt(freeExactUnlockTimes)
        parcel.writeNullableInt(cardRefreshStatus)
        parcel.writeNullableInt(isRecommend)
        parcel.writeNullableInt(option)
        parcel.writeNullableInt(pensionType)
        parcel.writeNullableInt(regInfoFillStatus)
        parcel.writeNullableInt(nicknameType)
        parcel.writeNullableInt(contactNotify)
        parcel.writeNullableInt(cardTjNotify)
        parcel.writeNullableInt(collectRefreshNotify)
        parcel.writeNullableBoolean(exactConfig)
        parcel.writeString(appVersion)
        parcel.writeNullableInt(chattedNum)
        parcel.writeNullableInt(collectNum)
        parcel.writeNullableInt(seeOtherNum)
        parcel.writeNullableInt(waitingNum)
        parcel.writeNullableInt(visitedByNum)
        parcel.writeNullableInt(visitedByNumNew)
    }

    // 0 means no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives Java the static CREATOR field that Parcelable requires.
    companion object CREATOR : Parcelable.Creator<Account> {
        // Reads in the order writeToParcel writes; Kotlin evaluates the arguments left to right.
        override fun createFromParcel(parcel: Parcel): Account {
            // A field added to only one side, or out of order, shifts every later read and yields
            // wrong values or a failed read.
            return Account(
                if (parcel.readInt() == 0) null else LoveCard.CREATOR.createFromParcel(parcel),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readNullableBoolean(),
                parcel.readNullableInt(),
                if (parcel.readInt() == 0) null else VerifyInfo.CREATOR.createFromParcel(parcel),
                parcel.readNullableInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableBoolean(),
                parcel.readString(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt(),
                parcel.readNullableInt()
            )
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }

        /**
         * Writes one int for null and two otherwise: null gives [0] and 7 gives [1, 7], so null
         * and 0 stay apart.
         */
        private fun Parcel.writeNullableInt(value: Int?) {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
        }

        private fun Parcel.readNullableInt(): Int? {
            // Reads the flag first and the value second only when the flag is nonzero, matching
            // writeNullableInt.
            return if (readInt() == 0) null else readInt()
        }

        /**
         * null gives [0], true gives [1, 1] and false gives [1, 0].
         */
        private fun Parcel.writeNullableBoolean(value: Boolean?) {
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (value) 1 else 0)
            }
        }

        private fun Parcel.readNullableBoolean(): Boolean? {
            // After a nonzero flag, any nonzero second int reads as true.
            return if (readInt() == 0) null else readInt() != 0
        }
    }
}
