/*
 * Handles the chat menu choice. Type 1 opens the report screen for the loaded card, but only when
 * a card exists and the two users have already communicated. Otherwise it shows a toast saying no
 * contact has happened yet and stops. Any other type shows the block dialog, which receives the
 * block-user callback.
 */
package com.app.xijiexiangqin.ui.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.ui.dialog.BlockDialog
import com.app.xijiexiangqin.utils.ToastUtil

class ChatActivityInitViewMenuCallback(private val activity: ChatActivity) : (Int) -> Unit {
            override fun invoke(type: Int) {
                when (type) {
                    1 -> {
                        // The null check short-circuits, so the !! on loveCard in the second
                        // condition only runs once a card is known to be present.
                        if (activity.loveCard == null || !activity.loveCard!!.isCommunicated) {
                            ToastUtil.show("您还未与对方联系过")
                            return
                        }
                        // The card's id goes to the /app/report route as the int extra id.
                        ARouter.getInstance()
                            .build("/app/report")
                            .withInt("id", activity.loveCard!!.id!!)
                            .navigation(activity)

                    }
                    else -> {
                        BlockDialog(activity, ChatActivityBlockUserCallback(activity)).show()
                    }
                }
            }
        }
