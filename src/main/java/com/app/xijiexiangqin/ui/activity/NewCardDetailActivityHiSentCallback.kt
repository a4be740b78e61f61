package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.entity.LoveCard

internal class NewCardDetailActivityHiSentCallback(
    private val fromWhere: Int,
    private val activity: NewCardDetailActivity,
    private val card: LoveCard
) : (ChatRespBean?) -> Unit {
    /**
     * A fromWhere of 0 opens chat; otherwise the response must be non-null and fromWhere - 1 is
     * passed on.
     */
    override fun invoke(response: ChatRespBean?) {
        if (fromWhere == 0) {
            ChatActivity.toActivity(activity, card, fromWhere)
        } else {
            activity.onSendSuccess(card, response!!, fromWhere - 1)
        }
    }
}
