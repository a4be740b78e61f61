/*
 * Describes one VIP purchase package as read from JSON by Gson, with every field nullable and
 * mutable so missing keys stay null. Many flags such as isMain or isPopMp are Int rather than
 * Boolean, keeping whatever number the JSON sends. Equality and hashing are overridden to depend
 * only on packageId, so two packages with the same id compare equal even when their prices or
 * texts differ.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class VipBean  (
    @SerializedName("avg_price") var avgPrice: String? = null,
    @SerializedName("avg_txt") var avgTxt: String? = null,
    @SerializedName("describe") var describe: String? = null,
    @SerializedName("duration") var duration: Int? = null,
    @SerializedName("exact_unlock_times") var exactUnlockTimes: Int? = null,
    @SerializedName("iap_id") var iapId: String? = null,
    @SerializedName("is_at_vip_hidden") var isAtVipHidden: Int? = null,
    @SerializedName("is_experience_member") var isExperienceMember: Int? = null,
    @SerializedName("is_main") var isMain: Int? = null,
    // 是否弹窗
    @SerializedName("is_pop_mp") var isPopMp: Int? = null,
    @SerializedName("is_recommend_pop_mp") var isRecommendPopMp: Int? = null,
    @SerializedName("is_subscribe") var isSubscribe: Int? = null,
    @SerializedName("is_un_home") var isUnHome: Int? = null,
    @SerializedName("key_refresh_times") var keyRefreshTimes: Int? = null,
    @SerializedName("original_price") var originalPrice: String? = null,
    @SerializedName("package_id") var packageId: Int? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("rec_text") var recText: String? = null,
    @SerializedName("reduce_txt") var recduceText: String? = null,
    @SerializedName("recommend_pop_mp_desc") var recommendPopMpDesc: String? = null,
    @SerializedName("reduce_discount") var reduceDiscount: Int? = null,
    @SerializedName("reduce_percent") var reducePercent: Int? = null,
    @SerializedName("rights_images") var rightsImages: List<String> ? = null,
    @SerializedName("show_name") var showName: String? = null,
    @SerializedName("subscribe_type") var subscribeType: Int? = null,
    @SerializedName("subscription") var subscription: String? = null,
    @SerializedName("tag_name") var tagName: String? = null,
    @SerializedName("vip") var vip: Int? = null

) {
    // The javaClass comparison rejects null and subclasses before the cast below, so that cast
    // cannot fail.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VipBean

        if (packageId != other.packageId) return false

        return true
    }

    override fun hashCode(): Int {
        // A null packageId hashes to 0, which stays consistent with equals, where two null ids
        // compare equal; for example, packageId 12 hashes to 12.
        return packageId ?: 0
    }
}
