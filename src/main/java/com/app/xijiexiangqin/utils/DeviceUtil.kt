/*
 * Device helpers that compare the long and short sides of the screen or current window, read a
 * cached ANDROID_ID, and launch the installer for an APK file. The ID is read from Settings.Secure
 * and stored in this object's androidId field for later calls. The APK is shared through the app's
 * FileProvider with a read grant, so the installer can open it.
 */
package com.app.xijiexiangqin.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import java.io.File
import kotlin.math.max
import kotlin.math.min
import me.jessyan.autosize.utils.ScreenUtils

object DeviceUtil {

    fun isLargeScreen(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        val screenSize = ScreenUtils.getScreenSize(activity)
        val longSide = max(screenSize[0], screenSize[1]).toFloat()
        val shortSide = min(screenSize[0], screenSize[1]).toFloat()
        Log.i("isLargeScreen", "longSide${longSide}shortSide${shortSide}")
        return longSide / shortSide < 1.0f
    }

    fun isLargeWindow(activity: Activity?): Boolean {
        if (activity == null) {
            return false
        }
        var longSide: Float
        var shortSide: Float
        // API 30 and above measure the current window bounds, which can be smaller than the
        // display in multi-window mode. Older versions fall back to the display metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            windowMetrics.bounds.apply {
                longSide = max(width(), height()).toFloat()
                shortSide = min(width(), height()).toFloat()
            }
        } else {
            val width = activity.resources.displayMetrics.widthPixels
            val height = activity.resources.displayMetrics.heightPixels
            longSide = max(width, height).toFloat()
            shortSide = min(width, height).toFloat()
        }
        return longSide / shortSide < 1.0f
    }

    /**
     * Cache shared by both ID getters. While it is empty, each call queries Settings again.
     */
    private var androidId = ""

    fun getDeviceId(context: Context) =
        getAndroidID(context)!!

    fun getAndroidID(context: Context): String? {
        return try {
            if (androidId.isEmpty()) {
                androidId =
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            }
            androidId
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



    fun iniAPK(activity: Activity, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The authority is the package name plus ".fileprovider". getUriForFile throws if no
        // provider is declared under that authority or if the file lies outside its configured
        // paths.
        val contentUri = FileProvider.getUriForFile(
            activity,
            activity.packageName + ".fileprovider",
            file
        )
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        //设置意图的数据和类型
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
        activity.startActivity(intent)
    }

}
