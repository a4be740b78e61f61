/*
 * Puts plain text on the system clipboard under the label "text", replacing any earlier clip, and
 * confirms with a toast.
 */
package com.app.xijiexiangqin.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {
    fun copyToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        ToastUtil.show("复制成功")
    }
}
