/*
 * Holds the path and url fields that Gson maps from an image upload response.
 */
package com.app.xijiexiangqin.models.entity

import com.google.gson.annotations.SerializedName

data class UploadImgBean(@SerializedName("path") var path: String? = "",
                         @SerializedName("url") var url: String? = "")
