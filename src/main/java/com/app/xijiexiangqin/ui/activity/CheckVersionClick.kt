/*
 * Downloads the update package for the update dialog and hands the finished file to
 * DeviceUtil.iniAPK. The click handler downloads on the IO dispatcher inside the activity's
 * lifecycleScope, forwards progress to the dialog via runOnUiThread, and resumes on the main
 * thread to pick the success path or the retry path.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.lifecycleScope
import com.app.xijiexiangqin.models.entity.UpdateBean
import com.app.xijiexiangqin.ui.dialog.UpdateDialog
import com.app.xijiexiangqin.utils.DeviceUtil
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.ToastUtil
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Stores the listener on the dialog; a second call replaces the first.
 */
fun UpdateDialog.setOnUpdateClick(listener: () -> Unit) {
    onUpdateClick = listener
}

/**
 * 点“升级”：下载安装包，进度显示在升级框里，下载完拉起安装。
 * 下载失败时恢复升级按钮，可再点一次。
 */
fun checkVersionClick(activity: MainActivity, updateBean: UpdateBean, dialog: UpdateDialog): () -> Unit = {
    val url = updateBean.versionBean?.downloadUrl ?: ""
    val apk = File(activity.externalCacheDir ?: activity.cacheDir, "update.apk")
    activity.lifecycleScope.launch {
        // Any exception becomes false rather than escaping the coroutine, including the
        // IOException that downloadApk throws for a non-2xx status or a missing body.
        val ok = withContext(Dispatchers.IO) {
            try {
                downloadApk(url, apk) { progress ->
                    activity.runOnUiThread { dialog.setProgress(progress) }
                }
                true
            } catch (e: Exception) {
                LogUtil.e("download apk failed: $e")
                false
            }
        }
        if (ok) {
            // On a forced upgrade the dialog is reset through showDownload and kept up rather than
            // dismissed.
            if (updateBean.forceUpgradable) dialog.showDownload() else dialog.dismiss()
            DeviceUtil.iniAPK(activity, apk)
        } else {
            dialog.showDownload()
            ToastUtil.show("下载失败，请重试")
        }
    }
}

/**
 * Streams the response body into the file, overwriting any earlier file with that name, and
 * reports progress in whole percentages.
 */
private fun downloadApk(url: String, file: File, onProgress: (Int) -> Unit) {
    OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code}")
        }
        val body = response.body ?: throw IOException("empty body")
        val total = body.contentLength()
        var done = 0L
        var last = -1
        body.byteStream().use { input ->
            file.outputStream().use { output ->
                val buffer = ByteArray(8192)
                while (true) {
                    val read = input.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                    done += read
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // sent. Example: 500,000 of 2,000,000 bytes gives 25, and repeated values are
                    // skipped.
                    if (total > 0) {
                        val progress = (done * 100 / total).toInt()
                        if (progress != last) {
                            last = progress
                            onProgress(progress)
                        }
                    }
                }
            }
        }
    }
}
