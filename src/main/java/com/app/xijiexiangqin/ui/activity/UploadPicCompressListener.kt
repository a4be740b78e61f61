/*
 * Adapts Luban's compression callbacks to PictureSelector's key-value callback. Each result is
 * keyed by its source path, so the library can match it to its input.
 */
package com.app.xijiexiangqin.ui.activity

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import top.zibin.luban.OnNewCompressListener

/**
 * Luban 压缩结果交回选图器；压缩失败时只交回原图（压缩路径为 null）
 */
fun uploadPicCompressListener(call: OnKeyValueResultCallbackListener?): OnNewCompressListener =
    object : OnNewCompressListener {
        override fun onStart() {
        }

        override fun onSuccess(source: String?, compressFile: File?) {
            // A null compressFile also yields a null path.
            call?.onCallback(source, compressFile?.absolutePath)
        }

        override fun onError(source: String?, e: Throwable?) {
            call?.onCallback(source, null)
        }
    }
