/*
 * Fetches VIP products, places VIP purchase orders and looks up orders through the shared API
 * service, passing each request to the base class's launch helper. Most results are posted to one
 * LiveData per request kind, which observers of this view model read.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.Order
import com.app.xijiexiangqin.models.entity.PayBean
import com.app.xijiexiangqin.models.entity.PurchaseBean

class PurchaseViewModel(view : IView) : BaseViewModel(view) {

    val vipProductLiveData = MutableLiveData<PurchaseBean>()
    val orderLiveData = MutableLiveData<PayBean>()
    val queryOrderData = MutableLiveData<Order>()
    val backVipProductLiveData = MutableLiveData<PurchaseBean>()
    fun getVipProduct(platform: String) {
        launch({ RetrofitUtil.apiService.getVipProduct(platform) }, vipProductLiveData)
    }

    /**
     * payFor defaults to 0 when callers omit it and is passed to buyVip by name.
     */
    fun buyVip(
        id: Int,
        payType: Int,
        payFor: Int = 0
    ) {
        launch({  RetrofitUtil.apiService.buyVip(id, payType, payFor = payFor)}, orderLiveData)
    }

    fun queryOrder(orderSn: String) {
        launch({ RetrofitUtil.apiService.queryOrder(orderSn)}, queryOrderData)
    }
    /**
     * Hands the result to the given callback instead of queryOrderData, so observers of that
     * LiveData are not notified.
     */
    fun queryOrder(orderSn: String, onSuccess: (Order) -> Unit) {
        launch({ RetrofitUtil.apiService.queryOrder(orderSn)}, onSuccess)
    }

    fun getBackVipProduct(platform: String) {
        // Calls the same endpoint as getVipProduct, but posts to its own LiveData so
        // vipProductLiveData observers are not triggered, and passes showLoading = false.
        launch({ RetrofitUtil.apiService.getVipProduct(platform)}, backVipProductLiveData, showLoading = false)
    }
}
