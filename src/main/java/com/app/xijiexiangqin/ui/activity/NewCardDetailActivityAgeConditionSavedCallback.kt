/*
 * Writes the chosen birth range into the current user's love card, asks the user view model to
 * update the user info, and then shows the condition editor again.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

internal class NewCardDetailActivityAgeConditionSavedCallback(
    private val start: String,
    private val end: String,
    private val activity: NewCardDetailActivity
) : () -> Unit {
    override fun invoke() {
        // If there is no current user, account or love card, the ?. chain skips both writes, but
        // the update and the editor call still run.
        UserManager.currentUser?.account?.loveCard?.demandStartBirth = start
        UserManager.currentUser?.account?.loveCard?.demandEndBirth = end
        activity.userViewModel.updateUserInfo()
        activity.showConditionEdit()
    }
}
