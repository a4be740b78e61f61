/*
 * Shows a toast when collecting a love card fails; it changes no state.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

object ChatActivityCollectFailureCallback : () -> Unit {
            override fun invoke() {
                ToastUtil.show("收藏相亲卡失败")
            }
        }
