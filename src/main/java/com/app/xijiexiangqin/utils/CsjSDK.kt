package com.app.xijiexiangqin.utils

import android.app.Activity
import android.util.Log

/**
 * Stand-in for starting the ad SDK: no ad library is on the class path, so this only logs.
 */
object CsjSDK {
    fun init(activity: Activity) {
        Log.i("CsjSDK", "init: ${activity.javaClass.simpleName}")
    }
}
