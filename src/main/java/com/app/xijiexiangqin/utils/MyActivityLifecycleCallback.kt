/*
 * Tracks activities through application lifecycle callbacks so the app can finish them all at once
 * and tell whether it is in the foreground. An activity joins the list when it starts and leaves
 * only when it is destroyed, so stopped activities stay listed. A weak reference to the last
 * resumed activity marks the foreground, and it is cleared only when that same activity stops.
 */
package com.app.xijiexiangqin.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.mobile.auth.gatewayauth.LoginAuthActivity
import java.lang.ref.WeakReference

class MyActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    private val startedActivityList = ArrayList<Activity>()
    fun destroyAllActivity() {
        for (activity in startedActivityList) {
            activity.finish()
        }
    }

    companion object {
        var currentActivity: WeakReference<Activity>? = null
        fun isAppInForeground(): Boolean {
            val activity = currentActivity?.get()
            return activity != null
        }
    }

    /**
     * Pre-created callbacks run only on Android 10 and later; there, the login auth screen gets
     * dark status bar text and no opening animation.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        if(activity is LoginAuthActivity) {
            ImmersionBar.with(activity).statusBarDarkFont(true).init()
            activity.overridePendingTransition(0, 0)
        }
        super.onActivityPreCreated(activity, savedInstanceState)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        super.onActivityPostCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {
        if (!startedActivityList.contains(activity)) {
            startedActivityList.add(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference<Activity>(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // When A opens B, B resumes before A stops, so the identity check keeps B as current.
        if (currentActivity?.get() == activity) {
            currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (startedActivityList.contains(activity)) {
            startedActivityList.remove(activity)
        }
    }
}
