/*
 * Wraps a response's code, payload and message; ResponseCode names known code values.
 */
package com.app.xijiexiangqin.base

class BaseResponse<T> {

    var code: Int = 0

    var data: T? = null

    var message: String? = null

    enum class ResponseCode(var code: Int, var tipMsg: String = "") {
        SUCCESS(0),
        COIN_NOT_ENOUGH(10005, "喜糖不足，请充值")

    }
}
