/*
 * When invoked, writes value to account.pensionType rather than to the loveCard, then calls
 * updateUserInfo and next(7).
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 退休金已保存
 */
class PensionTypeSaved(val value:Int,val activity: EditCardActivity):Function0<Unit> {

    override fun invoke() {
        UserManager.getCurrentUser()?.account?.pensionType = value
        activity.userViewModel.updateUserInfo()
        activity.next(7)
    }
}
