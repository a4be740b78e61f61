/*
 * Wraps search-related API calls for a view. Each request runs through BaseViewModel's launch and
 * is given either a success callback or a LiveData to receive the response, which observers of
 * searchInfoLiveData and searchResultLiveData then read.
 */
package com.app.xijiexiangqin.viewmodel

import androidx.lifecycle.MutableLiveData
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.ExactSearchInfoBean
import com.app.xijiexiangqin.models.entity.SearchResultBean

class SearchViewModel(view: IView): BaseViewModel(view) {

    val searchInfoLiveData = MutableLiveData<ExactSearchInfoBean>()
    /**
     * Only success is passed back, through the callback, because saving search preferences returns
     * nothing the view needs to observe.
     */
    fun setSearchInfo(map:Map<String,String>,onSuccess:()->Unit){
        launch({ RetrofitUtil.apiService.setSearchInfo(map) },{onSuccess()})
    }

    fun getSearchInfo(){
        launch({ RetrofitUtil.apiService.getExactSearch() },searchInfoLiveData)
    }

    val searchResultLiveData = MutableLiveData<SearchResultBean>()
    /**
     * The caller tracks page and pageSize, so each page replaces the previous value in
     * searchResultLiveData.
     */
    fun getSearchResult(page: Int,pageSize:Int){
        launch({ RetrofitUtil.apiService.getSearchResult(page,pageSize) },searchResultLiveData)
    }
}
