/*
 * Carries a payment outcome as two integer codes, result and source.
 */
package com.app.xijiexiangqin.models.entity

data class PayResultEvent(
    val result: Int,
    val source: Int
)
