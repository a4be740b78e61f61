/*
 * Every method here passes a request lambda calling RetrofitUtil.apiService and a success lambda
 * to the launch method inherited from BaseViewModel, and the success lambda forwards to the
 * caller's onSuccess; none of these methods takes an error callback.
 */
package com.app.xijiexiangqin.viewmodel

import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.UserBean

class LoginViewModel(view: IView) : BaseViewModel(view) {

    /**
     * The no-argument onSuccess ignores whatever the request returns; sendBindCode behaves the
     * same way and differs only in the endpoint it calls.
     */
    fun sendSmsCode(phone: String, onSuccess: () -> Unit) {
        launch({
            RetrofitUtil.apiService.sendSmsCode(phone)
        }, {
            onSuccess()
        })
    }

    fun sendBindCode(phone: String, onSuccess: () -> Unit) {
        launch({
            RetrofitUtil.apiService.sendBindCode(phone)
        }, {
            onSuccess()
        })
    }

    /**
     * bindKey is passed through unchanged, and the success value it is handed to onSuccess as a
     * UserBean.
     */
    fun bindPhone(phone: String, code: String, bindKey: String, onSuccess: (UserBean) -> Unit) {
        launch({
            RetrofitUtil.apiService.bindPhone(phone, code, bindKey)
        }, {
            onSuccess(it)
        })
    }

    fun codeLogin(phone: String, code: String, onSuccess: (UserBean) -> Unit) {
        launch({
            RetrofitUtil.apiService.codeLogin(phone, code)
        }, {
            onSuccess(it)
        })
    }

    fun wxLogin(code: String, onSuccess: (UserBean) -> Unit) {
        launch({
            RetrofitUtil.apiService.wechatLogin(code)
        }, {
            onSuccess(it)
        })
    }

    fun wxBind(code: String, onSuccess: () -> Unit) {
        launch({
            RetrofitUtil.apiService.wechatBind(code)
        }, {
            onSuccess()
        })
    }

    fun unBind(onSuccess: () -> Unit) {
        launch({
            RetrofitUtil.apiService.unBind()
        }, {
            onSuccess()
        })
    }

    /**
     * Logs in with a token instead of a phone and code pair.
     */
    fun phoneLogin(token: String, onSuccess: (UserBean) -> Unit) {
        launch({
            RetrofitUtil.apiService.phoneLogin(token)
        }, {
            onSuccess(it)
        })
    }

}
