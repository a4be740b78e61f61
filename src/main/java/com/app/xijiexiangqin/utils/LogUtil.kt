/*
 * Gives each log entry point, from verbose to error plus the HTTP and TIM channels, an integer
 * level code, and routes every call through the single private log method.
 */
package com.app.xijiexiangqin.utils

object LogUtil {
    const val V = 0
    const val D = 1
    const val I = 2
    const val W = 3
    const val E = 4
    const val HTTP = 5
    const val TIM = 6

    fun http(msg: String) {
        log(HTTP, msg)
    }

    fun v(msg: String) {
        log(V, msg)
    }

    fun d(msg: String) {
        log(D, msg)
    }

    fun i(msg: String) {
        log(I, msg)
    }

    fun w(msg: String) {
        log(W, msg)
    }

    fun e(msg: String) {
        log(E, msg)
    }

    fun tim(msg: String) {
        log(TIM, msg)
    }

    private fun log(type: Int, msg: String) {

    }
}
