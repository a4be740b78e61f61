/*
 * Runs after a block succeeds: it shows a confirmation toast and then closes the detail screen.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

internal class NewCardDetailActivityBlockSuccessCallback(private val activity: NewCardDetailActivity) : () -> Unit {
    override fun invoke() {
        ToastUtil.show("已屏蔽")
        activity.finish()
    }
}
