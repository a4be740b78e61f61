/*
 * When collecting from the greeting flow succeeds, it marks the card collected, passes it to the
 * view model and redraws a page.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard

internal class NewCardDetailActivitySayHiCollectSuccessCallback(
    private val card: LoveCard,
    private val activity: NewCardDetailActivity
) : () -> Unit {
    override fun invoke() {
        card.isCollect = true
        activity.viewModel.collectCard(card)
        // Reads activity.position when it runs, so it redraws whichever page is current at that
        // moment.
        activity.newCardDetailAdapter.notifyItemChanged(activity.position)
    }
}
