/*
 * Runs when the reject request returns; it ignores the response and always closes the detail
 * screen.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.event.FinishChatActivityEvent
import com.app.xijiexiangqin.utils.LogUtil
import org.greenrobot.eventbus.EventBus

internal class NewCardDetailActivityRejectSentCallback(private val activity: NewCardDetailActivity) : (ChatRespBean?) -> Unit {
    override fun invoke(response: ChatRespBean?) {
        // When type is 3, a FinishChatActivityEvent is posted on the default EventBus before this
        // screen finishes, so subscribers to that event are told.
        if (activity.type == 3) {
            LogUtil.e("eventbus: 不合适")
            EventBus.getDefault().post(FinishChatActivityEvent())
        }
        activity.finish()
    }
}
