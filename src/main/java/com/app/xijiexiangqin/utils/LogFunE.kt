/*
 * Exposes android.util.Log.e as a (tag, message) -> Int function object.
 */
package com.app.xijiexiangqin.utils

import android.util.Log

internal object LogFunE : Function2<String?, String, Int> by Log::e
