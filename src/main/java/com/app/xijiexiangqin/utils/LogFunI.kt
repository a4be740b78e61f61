/*
 * Exposes android.util.Log.i as a (tag, message) -> Int function object.
 */
package com.app.xijiexiangqin.utils

import android.util.Log

internal object LogFunI : Function2<String?, String, Int> by Log::i
