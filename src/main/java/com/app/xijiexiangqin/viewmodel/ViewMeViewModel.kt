package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.VisitDataBean

class ViewMeViewModel(view: IView):BaseViewModel(view) {
    val viewMeLiveData = MutableLiveData<VisitDataBean>()
    fun getViewMeData(page: Int,pageSize:Int){
        // mode is always 2 here; showLoading = false skips the loading indicator on each page
        // fetch.
        launch({ RetrofitUtil.apiService.getVisitHistory(
            mode = 2,
            page = page,
            size = pageSize
        ) },viewMeLiveData, showLoading = false)
    }
}
