package com.app.xijiexiangqin.utils

import android.util.Log

/**
 * 日志打印工具
 */

internal object LogFunV : Function2<String?, String, Int> by Log::v
