/*
 * Wraps the coin-package, candy-history, coin-purchase and order-lookup endpoints of
 * RetrofitUtil.apiService for a view. Each method passes its request to BaseViewModel.launch along
 * with one LiveData field as the target. None returns a value, so callers observe the matching
 * field to get the result.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.CoinHistoryBean
import com.app.xijiexiangqin.models.entity.CoinPackageBean
import com.app.xijiexiangqin.models.entity.Order
import com.app.xijiexiangqin.models.entity.PayBean

class CandyViewModel(view: IView) : BaseViewModel(view) {
    val candyListLiveData = MutableLiveData<List<CoinPackageBean>?>()
    val candyHistoryListLiveData = MutableLiveData<List<CoinHistoryBean>?>()
    /**
     * Target of candyBuy's response. queryOrder writes to queryOrderData instead.
     */
    val payData = MutableLiveData<PayBean?>()
    val queryOrderData = MutableLiveData<Order?>()

    fun getCandyList() {
        launch({
            RetrofitUtil.apiService.getCoinPackages()
        }, candyListLiveData)
    }

    fun getCandyHistoryList(type: Int, page: Int, pageSize: Int) {
        // As with the block list, loading shows only for page 1, whatever the type.
        launch({
            RetrofitUtil.apiService.getCandyHistoryList(type, page, pageSize)
        }, candyHistoryListLiveData, showLoading = page == 1)
    }

    /**
     * payfor goes to buyCoin as a named argument, while id and payType go by position.
     */
    fun candyBuy(id: Int, payType: Int, payfor: Int) {
        launch({
            RetrofitUtil.apiService.buyCoin(id, payType, payfor = payfor)
        }, payData )
    }

    fun queryOrder(orderSn: String) {
        launch({
            RetrofitUtil.apiService.queryOrder(orderSn)
        }, queryOrderData )
    }
}
