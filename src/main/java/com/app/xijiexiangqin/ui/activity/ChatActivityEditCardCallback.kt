/*
 * Opens the /app/edit_card/last_name route through ARouter with the int extra type set to 1,
 * navigating from the chat activity.
 */
package com.app.xijiexiangqin.ui.activity

import com.alibaba.android.arouter.launcher.ARouter

class ChatActivityEditCardCallback(private val activity: ChatActivity) : () -> Unit {
        override fun invoke() {
            ARouter.getInstance().build("/app/edit_card/last_name")
                .withInt("type", 1)
                .navigation(activity)
        }
    }
