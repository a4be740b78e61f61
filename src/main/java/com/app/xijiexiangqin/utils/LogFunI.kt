package com.app.xijiexiangqin.utils

import android.util.Log

/**
 * Delegates invoke(tag, msg) to Log.i and returns its int result.
 */
internal object LogFunI : kotlin.jvm.functions.Function2<String?, String, Int> by Log::i
