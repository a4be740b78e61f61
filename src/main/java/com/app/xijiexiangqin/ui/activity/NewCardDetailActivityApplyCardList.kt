/*
 * Fills the detail pager's lists with a page of cards, adds VIP recommendations or a placeholder
 * card at the end, and returns the pager to the saved position.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import kotlinx.coroutines.delay

internal suspend fun NewCardDetailActivity.applyCardList(list: List<LoveCard>) {
    commonListData.clear()
    commonListData.addAll(list)
    // The coroutine suspends for 100 ms after commonListData is filled and before dataList is
    // rebuilt.
    delay(100)
    dataList.clear()
    dataList.addAll(list)
    //vip用户展示推荐数据
    if (UserManager.isVip()){
        // Each recommended card has isVipRecommend set on the object itself before it is added; a
        // null LiveData value adds nothing.
        dataList.addAll(viewModel.homeListVipDataLiveData.value?.map { it.apply { it.isVipRecommend=true } }?: emptyList())
    }else{
        // 非vip用户追加一张vip推荐占位卡
        dataList.add(LoveCard(id = -99))
    }
    newCardDetailAdapter.notifyDataSetChanged()
    // Passing false moves the pager to position without a scroll animation.
    binding.viewPager.setCurrentItem(position, false)
}
