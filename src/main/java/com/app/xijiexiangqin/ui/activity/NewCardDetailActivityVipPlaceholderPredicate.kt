package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.entity.LoveCard

internal object NewCardDetailActivityVipPlaceholderPredicate : (LoveCard) -> Boolean {
    /**
     * Matches the placeholder card with id -99; a null id never matches.
     */
    override fun invoke(it: LoveCard): Boolean = it.id != null && it.id == -99
}
