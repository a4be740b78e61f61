/*
 * Error callback that toasts the given message text; the code and any response bean are ignored.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.utils.ToastUtil

object ChatActivityViewInfoErrorCallback : (Int, String, ChatRespBean?) -> Unit {
        override fun invoke(code: Int, msg: String, bean: ChatRespBean?) {
            ToastUtil.show(msg)
        }
    }
