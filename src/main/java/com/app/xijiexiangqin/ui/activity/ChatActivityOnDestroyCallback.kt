/*
 * Tencent IM callback that does nothing on success and ignores any error code and description.
 */
package com.app.xijiexiangqin.ui.activity

import com.tencent.imsdk.v2.V2TIMCallback

class ChatActivityOnDestroyCallback : V2TIMCallback {
        override fun onSuccess() {
        }

        override fun onError(code: Int, desc: String?) {
        }
    }
