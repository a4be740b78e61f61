/*
 * Matches the placeholder card with id -99 that applyCardList adds for non-VIP users.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard

internal object NewCardDetailActivityVipPlaceholderPredicate : (LoveCard) -> Boolean {
    override fun invoke(card: LoveCard): Boolean = card.id != null && card.id == -99
}
