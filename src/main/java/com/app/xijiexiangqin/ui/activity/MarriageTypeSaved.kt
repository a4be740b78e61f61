/*
 * When invoked, writes value to loveCard.marriageType, calls updateUserInfo, then next(3); a null
 * user chain skips only the write.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 婚姻状况已保存
 */
class MarriageTypeSaved(private val value:Int, private val activity: EditCardActivity) :Function0<Unit> {

    override fun invoke() {
        UserManager.getCurrentUser()?.account?.loveCard?.marriageType = value
        activity.userViewModel.updateUserInfo()
        activity.next(3)
    }
}
