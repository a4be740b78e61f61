/*
 * Turns a Uri into a readable file path, copying content Uris into the cache directory.
 */
package com.app.xijiexiangqin.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FileUtils {
    /**
     * Uri（file://、content:// 或文件路径）对应的文件路径；content 读出到缓存目录
     */
    fun getFileAbsolutePath(context: Context, uri: Uri): String? {
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.path
        }
        if (uri.scheme != ContentResolver.SCHEME_CONTENT) {
            // Any other scheme, such as http, gives null.
            return null
        }
        var name = "upload_${System.currentTimeMillis()}"
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) {
                // Keeping only the name part of the display name, and rejecting "." and "..",
                // keeps the copy inside cacheDir.
                val display = File(it.getString(0)).name
                if (display.isNotEmpty() && display != "." && display != "..") {
                    name = display
                }
            }
        }
        // A later copy with the same display name overwrites the earlier one in the cache.
        val file = File(context.cacheDir, name)
        // Query and copy errors are not caught here, so they reach the caller.
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { ins -> file.outputStream().use { ins.copyTo(it) } }
        return file.absolutePath
    }
}
