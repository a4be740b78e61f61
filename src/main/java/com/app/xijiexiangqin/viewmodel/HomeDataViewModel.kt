/*
 * Holds two card lists, ordinary and VIP, in LiveData and does no network work. Callers fill each
 * list through its setter, and collectCard later changes isCollect on the matching cards in place
 * in both lists.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.xijiexiangqin.models.entity.LoveCard

/**
 * 首页数据 ViewModel
 *
 * 继承自 ViewModel（不是 BaseViewModel），不发起网络请求，只用 LiveData 保存首页数据
 */
class HomeDataViewModel : ViewModel() {

    // 首页普通用户数据
    val homeListDataLiveData = MutableLiveData<List<LoveCard>>()

    // 首页VIP用户数据
    val homeListVipDataLiveData = MutableLiveData<List<LoveCard>>()

    /**
     * 设置首页普通用户数据
     */
    fun setHomeData(data: List<LoveCard>) {
        // Setting value must happen on the main thread, and observers then receive the new list.
        homeListDataLiveData.value = data
    }

    /**
     * 设置首页VIP用户数据
     */
    fun setHomeVipData(data: List<LoveCard>) {
        homeListVipDataLiveData.value = data
    }

    /**
     * 更新数据中的收藏状态
     *
     * 把两份列表中同 id 卡片的收藏状态同步为传入卡片的状态
     */
    fun collectCard(card: LoveCard) {
        // 检查普通用户数据
        homeListDataLiveData.value?.forEach { it ->
            if (it.id == card.id) {
                // The card object is changed in place and value is never reassigned, so observers
                // are not notified.
                it.isCollect = card.isCollect
            }
        }

        // 检查VIP用户数据
        homeListVipDataLiveData.value?.forEach { it ->
            if (it.id == card.id) {
                // A card whose id appears in both lists is updated in both, and every match in a
                // list is updated.
                it.isCollect = card.isCollect
            }
        }
    }
}
