/*
 * Writes a height range into the current user's card demands, asks the user view model to update
 * the profile, then refreshes the condition editor.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

class ConditionHeightAction(
    private val start: String,
    private val end: String,
    private val activity: NewCardDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        UserManager.currentUser?.account?.loveCard?.demandStartHeight = start
        UserManager.currentUser?.account?.loveCard?.demandEndHeight = end
        // Runs even when the null-safe writes above were skipped for lack of a user or card.
        activity.userViewModel.updateUserInfo()
        activity.showConditionEdit()
    }
}
