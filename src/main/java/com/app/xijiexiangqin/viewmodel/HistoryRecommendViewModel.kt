/*
 * Requests the recommendation history for one date, handing the API call and
 * historyRecommendListLiveData to the inherited launch, and UI code observes that LiveData.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.LoveCard

/**
 * 历史推荐 ViewModel
 *
 * 功能：
 * 1. 获取历史推荐卡片列表
 */
class HistoryRecommendViewModel(view: IView) : BaseViewModel(view) {

    // 历史推荐列表数据（LiveData，用于 UI 观察）
    val historyRecommendListLiveData = MutableLiveData<List<LoveCard>?>()

    /**
     * 获取历史推荐列表
     *
     * @param date 日期
     */
    fun getHistoryRecommendList(date: String) {
        // No showLoading or callbacks are given, so launch's defaults govern loading and failures.
        launch(
            block = {
                RetrofitUtil.apiService.getRecommendHistory(date)
            },
            liveData = historyRecommendListLiveData
        )
    }
}
