/*
 * Exposes android.util.Log.w as a (tag, message) -> Int function object.
 */
package com.app.xijiexiangqin.utils

import android.util.Log

internal object LogFunW : Function2<String?, String, Int> by Log::w
