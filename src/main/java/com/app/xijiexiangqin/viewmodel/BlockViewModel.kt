package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.BlockBean

class BlockViewModel(view: IView) : BaseViewModel(view) {

    val blockListLiveData = MutableLiveData<List<BlockBean>?>()

    fun getBlockList(page: Int, pageSize: Int) {
        // The loading indicator shows only when page is 1; every later page loads without it.
        launch({
            RetrofitUtil.apiService.getBlockList(page, pageSize)
        }, blockListLiveData, showLoading = page == 1)
    }

    // Sends the block endpoint with flag 1 to lift an existing block
    fun unBlockUser(id: Int, onSuccess:() -> Unit){
        // The call's result is not passed on; the caller only gets the no-argument onSuccess.
        launch({
            RetrofitUtil.apiService.blockUser(id, 1)
        }, {onSuccess()})
    }

}
