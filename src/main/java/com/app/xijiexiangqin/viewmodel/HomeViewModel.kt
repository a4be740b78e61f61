package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.HomeBean

/**
 * 首页数据 ViewModel
 *
 * 使用 ViewModel 管理首页数据加载
 */
class HomeViewModel(  view: IView) : BaseViewModel(view) {

    // 首页数据
    val homeDataMutableLiveData = MutableLiveData<HomeBean?>()

    /**
     * 加载首页数据
     */
    fun getHomeData() {
        // showLoading is always false here, so this load shows no loading and a failure reaches the
        // view without a message. The result feeds homeDataMutableLiveData.
        launch(
            block = {
                RetrofitUtil.apiService.getHomeData()
            },

            liveData = homeDataMutableLiveData,
            showLoading = false
        )
    }
}
