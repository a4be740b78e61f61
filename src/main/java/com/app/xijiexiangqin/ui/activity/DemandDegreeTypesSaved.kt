/*
 * When invoked, splits the comma-joined ids into the loveCard list, then calls updateUserInfo and
 * next(11).
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager

/**
 * 期望学历已保存
 */
class DemandDegreeTypesSaved(val ids: String, val activity: EditCardActivity):Function0<Unit>{
    override fun invoke() {
        // For example "1,3" becomes ["1", "3"]; an empty string becomes a list with one empty
        // element.
        UserManager.getCurrentUser()?.account?.loveCard?.demandDegreeTypes = ids.split(",")
        activity.userViewModel.updateUserInfo()
        activity.next(11)
    }
}
