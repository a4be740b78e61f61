/*
 * When invoked, stores both range strings unchanged on the current user's loveCard, then calls
 * updateUserInfo and next(9).
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 期望出生年月已保存
 */
class DemandBirthRangeSaved(val start: String, val end: String, val activity: EditCardActivity) : Function0<Unit>{

    override fun invoke(){
        // A null user, account or loveCard skips these writes but not the calls after them.
        UserManager.getCurrentUser()?.account?.loveCard?.demandStartBirth = start
        UserManager.getCurrentUser()?.account?.loveCard?.demandEndBirth = end
        activity.userViewModel.updateUserInfo()
        activity.next(9)
    }
}
