/*
 * When invoked, writes value to loveCard.hopeMarriedAt, calls updateUserInfo, then next(8); a null
 * in the user chain skips only the write.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 期望结婚时间已保存
 */
class HopeMarriedAtSaved(val value:Int,val activity: EditCardActivity):Function0<Unit> {

    override fun invoke() {
        UserManager.getCurrentUser()?.account?.loveCard?.hopeMarriedAt = value
        activity.userViewModel.updateUserInfo()
        activity.next(8)
    }
}
