/*
 * Requests pages of LoveCard entries and publishes them through loveCardListLiveData, and sends
 * card-collect requests; both calls go through the base class launch helper with the Retrofit API
 * service.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.LoveCard

/**
 * desc   : 广场ViewModel
 */
class PlazaViewModel(view: IView) : BaseViewModel(view) {

    val loveCardListLiveData = MutableLiveData<List<LoveCard>>()

    /**
     * gander and regionId may be null and are passed unchanged to getLoveCardList.
     */
    fun getPlazaList(
        gander: Int?,
        regionId: Int?,
        page: Int,
        size: Int,
        isFirst: Boolean
    ) {
        // showLoading is true only for page 1 with isFirst set; page 2, or page 1 with isFirst
        // false, gives false.
        launch(
            { RetrofitUtil.apiService.getLoveCardList(gander, regionId, page, size) },
            loveCardListLiveData,
            showLoading = page == 1 && isFirst
        )
    }

    /**
     * 收藏交友卡片
     */
    fun collectCard(id: Int, onSuccess: () -> Unit, onFailed: (code: Int, msg: String) -> Unit) {
        // A null failure message becomes an empty string, so onFailed always receives a non-null
        // msg.
        launch(
            { RetrofitUtil.apiService.collectCard(id) },
            { onSuccess.invoke() },
            { code, msg, _ -> onFailed.invoke(code, msg ?: "") },
            false
        )
    }
}
