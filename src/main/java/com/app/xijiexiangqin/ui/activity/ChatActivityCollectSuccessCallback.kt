/*
 * After a successful collect, this marks the loaded card as collected and shows a success toast;
 * when no card is loaded, only the toast appears.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.ToastUtil

class ChatActivityCollectSuccessCallback(private val activity: ChatActivity): () -> Unit {
            override fun invoke() {
                activity.loveCard?.isCollect = true
                ToastUtil.show("收藏相亲卡成功")
            }
        }
