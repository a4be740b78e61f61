package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.InterestedBean

/**
 * 心动卡片 ViewModel
 *
 * 功能：
 * 1. 获取心动卡片列表
 * 2. 收藏/取消收藏卡片
 */
class InterestedViewModel(view: IView) : BaseViewModel(view) {

    // 心动卡片列表数据
    val loveCardListLiveData = MutableLiveData<InterestedBean?>()

    @JvmName("loveCardListLiveDataOf")
    fun getLoveCardListLiveData() = loveCardListLiveData
    /**
     * 获取心动卡片列表
     *
     * @param page 页码
     * @param size 每页数量
     * @param isFirst 是否首次加载，仅首次加载第 1 页时显示提示
     */
    fun getInterestedList(page: Int, size: Int, isFirst: Boolean) {
        // Only the first load of page 1 shows loading. Later pages and repeat loads pass false.
        launch(
            block = {
                RetrofitUtil.apiService.getInterestedCardList(page, size)
            },
            liveData = loveCardListLiveData,
            showLoading = page == 1 && isFirst
        )
    }

    /**
     * 收藏/取消收藏卡片
     *
     * @param id 卡片 ID
     * @param onSuccess 操作成功回调
     * @param onFailed 操作失败回调
     */
    fun collectCard(id: Int, onSuccess: () -> Unit, onFailed: (Int, String) -> Unit) {
        // Loading is off and onFailed replaces the view's handler, so callers report the outcome. A null message becomes an empty string,
        // and the third error value is dropped.
        launch(
            block = {
                RetrofitUtil.apiService.collectCard(id)
            },
            onSuccess = { onSuccess() },
            onFailed = { code, msg, _ -> onFailed(code, msg ?: "") },
            showLoading = false
        )
    }
}
