/*
 * Data class event holding one nullable code string, compared by value.
 */
package com.app.xijiexiangqin.models.event

data class WxLoginEvent(
    val code: String?
)
