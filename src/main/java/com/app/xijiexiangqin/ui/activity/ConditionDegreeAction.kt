/*
 * Saves comma-separated degree ids as the current user's card demand list, then asks the user view
 * model to update the profile.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

class ConditionDegreeAction(
    private val ids: String,
    private val activity: NewCardDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        // With no current user, account or card, the write is skipped, but the update still runs.
        UserManager.currentUser?.account?.loveCard?.demandDegreeTypes = ids.split(",")
        activity.userViewModel.updateUserInfo()
    }

}
