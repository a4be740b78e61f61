/*
 * Sends a greeting to the card shown at the pager's current position; the index argument it
 * receives is never read.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.constant.ChatMsgType

internal class NewCardDetailActivityCallPhoneSayHiCallback(private val activity: NewCardDetailActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val loveCard = activity.dataList[activity.position]
        activity.hi(loveCard, 0, ChatMsgType.Interactive.HI)
    }
}
