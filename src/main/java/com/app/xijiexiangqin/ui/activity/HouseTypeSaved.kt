/*
 * When invoked, writes value to loveCard.houseType, calls updateUserInfo, then passes 5 to next.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 住房条件已保存
 */
class HouseTypeSaved(val value:Int,val activity: EditCardActivity): Function0<Unit>{

    override fun invoke() {
        UserManager.getCurrentUser()?.account?.loveCard?.houseType = value
        activity.userViewModel.updateUserInfo()
        activity.next(5)
    }
}
