package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

/**
 * 屏蔽记录
 */
data class BlockBean(
    @SerializedName("limit_user")
    var limitUser: Account? = null,
    @SerializedName("limit_user_id")
    var limitUserId: Int? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null
)
