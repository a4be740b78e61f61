/*
 * Failure callback for collecting a love card; all it does is show an error toast.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

internal object NewCardDetailActivityCollectFailureCallback : () -> Unit {
    override fun invoke()  {
        ToastUtil.show("收藏相亲卡失败")
    }
}
