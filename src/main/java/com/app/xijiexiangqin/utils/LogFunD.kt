/*
 * Exposes android.util.Log.d as a (tag, message) -> Int function object.
 */
package com.app.xijiexiangqin.utils

import android.util.Log

internal object LogFunD : Function2<String?, String, Int> by Log::d
