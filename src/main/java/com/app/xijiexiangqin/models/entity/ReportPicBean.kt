/*
 * Pairs a picture file path with an integer type code, default 0.
 */
package com.app.xijiexiangqin.models.entity

data class ReportPicBean(
    var picPath: String,
    var type: Int = 0
)
