/*
 * Fetches the app configuration for the current user's gender and stores it locally through
 * MMKVUtil once the request succeeds.
 */
package com.app.xijiexiangqin.viewmodel

import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.MMKVUtil

class ConfigViewModel(view: IView) : BaseViewModel(view) {

    /**
     * 获取配置并保存到本地
     */
    fun getConfig() {
        launch({
            // Null when no user or love card is loaded; the null is passed to getConfig unchanged.
            val gender = UserManager.currentUser?.account?.loveCard?.gender
            RetrofitUtil.apiService.getConfig(gender)
        }, {
            MMKVUtil.saveAppConfig(it)
        }, false)
    }

}
