/*
 * Marks the card as collected, asks the detail activity's view model to collect it, then redraws
 * the adapter row at the activity's current position.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard

class CollectCardAction(
    private val card: LoveCard,
    private val activity: NewCardDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        card.isCollect = true
        activity.viewModel.collectCard(card)
        activity.newCardDetailAdapter.notifyItemChanged(activity.position)
    }
}
