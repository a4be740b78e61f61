/*
 * Opens the card editing route through ARouter, with the int extra type set to 1 and the activity
 * as the navigation context.
 */
package com.app.xijiexiangqin.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

internal class NewCardDetailActivityFillWechatCallback(private val activity: NewCardDetailActivity) : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
            .build("/app/edit_card/last_name")
            .withInt("type", 1)
            .navigation(activity)
    }
}
