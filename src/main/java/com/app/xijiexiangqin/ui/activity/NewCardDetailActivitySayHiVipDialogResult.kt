/*
 * Acts on the button chosen in the greeting VIP dialog: button 1 opens the purchase screen with 3,
 * and any other button collects the card.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard

internal class NewCardDetailActivitySayHiVipDialogResult(
    private val activity: NewCardDetailActivity,
    private val card: LoveCard
) : (Int) -> Unit {
    override fun invoke(btnId: Int) {
        if (btnId == 1) {
            PurchaseDialogActivity.start(activity, 3)
        } else {
            activity.getLoveCardViewModel().collectCard(
                card.id!!,
                NewCardDetailActivitySayHiCollectSuccessCallback(card, activity),
                NewCardDetailActivitySayHiCollectFailureCallback
            )
        }
    }
}
