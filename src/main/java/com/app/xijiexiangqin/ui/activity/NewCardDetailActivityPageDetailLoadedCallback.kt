/*
 * Fills in a full card once its detail loads for a list position.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard

internal class NewCardDetailActivityPageDetailLoadedCallback(
    private val activity: NewCardDetailActivity,
    private val position: Int
) : (LoveCard?) -> Unit {
    override fun invoke(detail: LoveCard?) {
        // Recorded as requested even when no card comes back.
        activity.requestedPositions.add(position)
        detail?.let { card ->
            card.isVipRecommend = activity.dataList[position].isVipRecommend
            activity.dataList[position] = card
            activity.newCardDetailAdapter.notifyItemChanged(position)
        }
    }
}
