package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.entity.LoveCard

internal class NewCardDetailActivityHiSentCallback(
    private val i: Int,
    private val activity: NewCardDetailActivity,
    private val card: LoveCard
) : (ChatRespBean?) -> Unit {
    /**
     * An i of 0 opens chat; otherwise the response must be non-null and i - 1 is passed on.
     */
    override fun invoke(it: ChatRespBean?) {
        if (i == 0) {
            ChatActivity.toActivity(activity, card, i)
        } else {
            activity.onSendSuccess(card, it!!, i - 1)
        }
    }
}
