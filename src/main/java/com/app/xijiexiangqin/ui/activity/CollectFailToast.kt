/*
 * Shows a fixed failure toast when collecting a card fails.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

class CollectFailToast : Function0<Unit> {
    override fun invoke() {
        ToastUtil.show("收藏相亲卡失败")
    }
}
