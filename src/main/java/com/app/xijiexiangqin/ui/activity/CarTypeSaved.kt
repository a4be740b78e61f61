/*
 * When invoked, copies value into the current user's loveCard.carType, calls updateUserInfo, then
 * passes 6 to next.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 购车情况已保存
 */
class CarTypeSaved(val value:Int,val activity: EditCardActivity):Function0<Unit> {

    override fun invoke() {
        UserManager.getCurrentUser()?.account?.loveCard?.carType = value
        activity.userViewModel.updateUserInfo()
        activity.next(6)
    }

}
