/*
 * Handles the result of the reject dialog: only result 1 sends a type 2 tips operation for the
 * current card's user.
 */
package com.app.xijiexiangqin.ui.activity

internal class NewCardDetailActivityRejectDialogResult(private val activity: NewCardDetailActivity) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 1) {
            val loveCard = activity.dataList[activity.position]
            activity.getChatViewModel().operateTips(
                type = 2,
                userId = loveCard.userId?.toString() ?: "", callback = NewCardDetailActivityRejectSentCallback(activity)
            )
        }
    }
}
