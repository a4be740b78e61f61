/*
 * Callback that ignores the response bean it receives, whether null or not.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.ChatRespBean

object ChatActivityOperateMessageCallback : (ChatRespBean?) -> Unit {
        override fun invoke(bean: ChatRespBean?) {
        }
    }
