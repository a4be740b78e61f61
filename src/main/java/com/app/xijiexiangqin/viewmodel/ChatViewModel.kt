/*
 * Sends chat requests through the shared API service: text and interactive messages, user reports
 * and tip operations. Each method hands the inherited launch a request lambda plus success and
 * failure callbacks, and turns the result into the caller's own callbacks.
 */
package com.app.xijiexiangqin.viewmodel

import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.models.entity.ChatRespBean

class ChatViewModel(view: IView) : BaseViewModel(view) {


    /**
     * Ignores the response body on success and passes false as launch's fourth argument, which the
     * interactive variant leaves out.
     */
    fun sendTextMsg(
        msg: String,
        toUserId: Int,
        payload: String,
        onSuccess: () -> Unit,
        onFailed: (Int, String) -> Unit
    ) {

        // interactive type 1 is a plain text message
        launch({
            RetrofitUtil.apiService.sendMsg(1, toUserId, msg, payload)
        },{
            onSuccess()
        }, { code, errString, _ ->
            onFailed(code, errString ?: "")
        }, false)
    }

    /**
     * On failure the response bean, which may be null, is passed along, and a null error string
     * becomes an empty one.
     */
    fun sendInteractiveMsg(
        msg: String,
        toUserId: Int,
        interactiveType: Int,
        payload: String,
        onSuccess: (ChatRespBean) -> Unit,
        onFailed: (Int, String, ChatRespBean?) -> Unit
    ){

        launch({
            RetrofitUtil.apiService.sendMsg(interactiveType, toUserId, msg, payload)
        },{
            onSuccess(it)

        }, { code, errString, respBean ->
            onFailed(code, errString ?: "", respBean)
        })
    }

    /**
     * No failure callback is given, so errors go to launch's default handling.
     */
    fun chatReport(content: String, type: String, userId: Int, onSuccess: () -> Unit){
        launch({
            RetrofitUtil.apiService.chatReports(content, type, userId)
        },{
            onSuccess()
        })
    }


    /**
     * The type argument is sent as status.
     */
    fun operateTips(msgKey: String? = null, type: Int, userId: String? = null, callback: (ChatRespBean) -> Unit){
        launch({
            RetrofitUtil.apiService.chatOperateTips(userId, msgKey = msgKey, status = type)
        },{
            callback(it)
        })
    }
}
