/*
 * When invoked, stores the height range strings unchanged on the loveCard, then calls
 * updateUserInfo and next(10).
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 期望身高已保存
 */
class DemandHeightRangeSaved(val start: String, val end: String, val activity: EditCardActivity) : Function0<Unit>{
    override fun invoke(){
        // Both writes are skipped if the current user, account or loveCard is null.
        UserManager.getCurrentUser()?.account?.loveCard?.demandStartHeight = start
        UserManager.getCurrentUser()?.account?.loveCard?.demandEndHeight = end
        activity.userViewModel.updateUserInfo()
        activity.next(10)
    }
}
