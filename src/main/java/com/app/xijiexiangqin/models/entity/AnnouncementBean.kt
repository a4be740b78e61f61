/*
 * Holds an announcement mapped by Gson from the JSON keys content, id, line_content and title, and
 * any field may be null.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class AnnouncementBean(
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("line_content")
    var lineContent: String? = null,
    @SerializedName("title")
    var title: String? = null
)
