/*
 * Runs after a collect request succeeds: it flips the card's collected flag, shows a toast for the
 * new state and redraws that page.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.ToastUtil

internal class NewCardDetailActivityCollectToggleCallback(
    private val card: LoveCard,
    private val activity: NewCardDetailActivity,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The flag flips before the toast, so the message follows the new state; false becomes
        // true and the collected text is shown.
        card.isCollect = !card.isCollect
        ToastUtil.show(if (card.isCollect) {
            "收藏成功"
        } else {
            "已取消收藏"
        })
        activity.viewModel.collectCard(card)
        // Uses the position captured at construction, not the pager's current one.
        activity.newCardDetailAdapter.notifyItemChanged(position)
    }
}
