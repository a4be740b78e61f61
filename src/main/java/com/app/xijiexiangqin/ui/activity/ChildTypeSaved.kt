/*
 * When invoked, writes value to loveCard.childType, calls updateUserInfo, then next(4); a null
 * user, account or loveCard skips only the write.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 *  孩子状况已保存
 */
class ChildTypeSaved(private val value:Int, private val activity: EditCardActivity) : Function0<Unit> {


   override fun invoke() {
        UserManager.getCurrentUser()?.account?.loveCard?.childType = value
        activity.userViewModel.updateUserInfo()
        activity.next(4)
    }

}
