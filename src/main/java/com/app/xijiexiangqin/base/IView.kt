/*
 * Defines what a screen gives its view models: loading controls, failure reporting, a context,
 * destroyed state, a coroutine scope and a shared user model.
 */
package com.app.xijiexiangqin.base

import android.content.Context
import com.app.xijiexiangqin.viewmodel.UserViewModel
import kotlinx.coroutines.CoroutineScope

interface IView {

    fun showLoading()

    fun hideLoading()

    fun onRequestFailed(code: Int, msg: String?)

    fun getContext(): Context?

    val isDestroy: Boolean

    /**
     * BaseViewModel launches every request on this scope.
     */
    val life: CoroutineScope

    val userViewModel: UserViewModel
}
