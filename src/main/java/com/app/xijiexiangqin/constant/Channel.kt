/*
 * Reads the channel name and id from the application's manifest meta-data once, on first access,
 * and caches them. A missing key, or a value equal to the manifest placeholder, falls back to
 * "CCK" for the name and "0" for the id.
 */
package com.app.xijiexiangqin.constant

import android.content.pm.PackageManager
import android.util.Log
import com.app.xijiexiangqin.MyApplication

object Channel {
    /**
     * Because the value is lazy, MyApplication.application must already be set before the first
     * read.
     */
    val name: String by lazy {
        val channelName = MyApplication.application.packageManager.getApplicationInfo(
            MyApplication.application.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getString("channel_name") ?: "CCK"
        // the placeholder value falls back to the default
        if (channelName != "xxxxxxxxxxxxxxxx") channelName else "CCK"
    }
    val id: String by lazy {
        val channelId = MyApplication.application.packageManager.getApplicationInfo(
            MyApplication.application.packageName,
            PackageManager.GET_META_DATA
        ).metaData.getString("channel_id") ?: "0"
        // the placeholder value falls back to the default
        if (channelId != "tttttttttttttttt") {
            Log.e("xxxxxxxxxxxxxxxxxxxx", channelId)
            channelId
        } else {
            "0"
        }
    }
}
