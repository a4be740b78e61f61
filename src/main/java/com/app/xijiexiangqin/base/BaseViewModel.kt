/*
 * Runs a network request on the view's coroutine scope, shows and hides the view's loading
 * indicator around it, and routes the result into a LiveData, a success callback or the view's
 * failure handler. All three launch overloads follow the same steps: show loading, await the
 * block, hide loading, then compare the response code with the SUCCESS code. Exceptions other than
 * cancellation become code -1 failures. The messages are a fixed string for IOException and a
 * string resource for anything else. No failure is passed to the view once it reports isDestroy.
 */
package com.app.xijiexiangqin.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.io.IOException

open abstract class BaseViewModel(var view: IView) : ViewModel() {

    class BaseViewModelFactory(var view: IView) : ViewModelProvider.Factory {
        /**
         * Instances are built reflectively, so every subclass needs a public constructor that
         * takes exactly one IView, or getConstructor throws NoSuchMethodException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return modelClass.getConstructor(IView::class.java).newInstance(view)
        }
    }

    /**
     * For a non-success code, onFailed and view.onRequestFailed both run. After an exception,
     * onFailed, when given, replaces the view callback.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> BaseResponse<out T>,
                   liveData: MutableLiveData<in T>, onFailed: ((code: Int, msg: String?) -> Unit)? = null, showLoading: Boolean = true) {
        view.life.launch {
            try {
                if (showLoading) view.showLoading()
                val resp = block.invoke(this)
                // hideLoading also runs in finally, so on this path the view gets it twice and
                // must tolerate repeated calls.
                view.hideLoading()
                if (resp.code == BaseResponse.ResponseCode.SUCCESS.code) {
                    liveData.value = resp.data
                } else {
                    onFailed?.invoke(resp.code, resp.message)
                    if (!view.isDestroy) {
                        view.onRequestFailed(resp.code, resp.message)
                    }
                }
            } catch (e: Exception) {
                // Rethrowing lets scope cancellation end the coroutine quietly instead of being
                // reported as a request failure.
                if (e is CancellationException) throw e
                e.printStackTrace()

                if (onFailed != null) {
                    if (e is IOException) {
                        onFailed.invoke(-1, "网络请求超时,请重试")
                    } else {
                        // If getContext returns null, the message passed on is null.
                        onFailed.invoke(-1, view.getContext()?.getString(R.string.network_request_failed))
                    }
                } else if (!view.isDestroy) {
                    // A request started with showLoading false reports exceptions to the view with
                    // a null message, so the view receives only code -1.
                    if (showLoading) {
                        if (e is IOException) {
                            view.onRequestFailed(-1, "网络请求超时,请重试")
                        } else {
                            view.onRequestFailed(-1, view.getContext()?.getString(R.string.network_request_failed))
                        }
                    } else {
                        view.onRequestFailed(-1, null)
                    }
                }
            } finally {
                view.hideLoading()
            }
        }
    }

    /**
     * Unlike the LiveData overload, onFailed here replaces view.onRequestFailed for non-success
     * codes. It also receives the response data, which is null after an exception.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> BaseResponse<T>,
                   onSuccess: ((t: T) -> Unit), onFailed: ((code: Int, msg: String?, t: T?) -> Unit)? = null, showLoading: Boolean = true) {
        view.life.launch {
            try {
                if (showLoading) view.showLoading()
                val resp = block.invoke(this)
                view.hideLoading()
                if (resp.code == BaseResponse.ResponseCode.SUCCESS.code) {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess.invoke(resp.data as T)
                } else {
                    if (onFailed != null) {
                        onFailed.invoke(resp.code, resp.message, resp.data)
                    } else if (!view.isDestroy) {
                        view.onRequestFailed(resp.code, resp.message)
                    }
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                if (onFailed != null) {
                    if (e is IOException) {
                        onFailed.invoke(-1, "网络请求超时,请重试", null)
                    } else {
                        onFailed.invoke(-1, view.getContext()?.getString(R.string.network_request_failed), null)
                    }
                } else if (!view.isDestroy) {
                    if (showLoading) {
                        if (e is IOException) {
                            view.onRequestFailed(-1, "网络请求超时,请重试")
                        } else {
                            view.onRequestFailed(-1, view.getContext()?.getString(R.string.network_request_failed))
                        }
                    } else {
                        view.onRequestFailed(-1, null)
                    }
                }
            } finally {
                view.hideLoading()
            }
        }
    }

    /**
     * This overload has no failure callback, so every failure goes to the view, unless isDestroy
     * is true.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> BaseResponse<T>,
                   onSuccess: ((t: T) -> Unit), showLoading: Boolean = true) {
        view.life.launch {
            try {
                if (showLoading) view.showLoading()
                val resp = block.invoke(this)
                view.hideLoading()
                if (resp.code == BaseResponse.ResponseCode.SUCCESS.code) {
                    @Suppress("UNCHECKED_CAST")
                    onSuccess.invoke(resp.data as T)
                } else if (!view.isDestroy) {
                    view.onRequestFailed(resp.code, resp.message)
                }
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()

                if (!view.isDestroy) {
                    if (showLoading) {
                        if (e is IOException) {
                            view.onRequestFailed(-1, "网络请求超时,请重试")
                        } else {
                            view.onRequestFailed(-1, view.getContext()?.getString(R.string.network_request_failed))
                        }
                    } else {
                        view.onRequestFailed(-1, null)
                    }
                }
            } finally {
                view.hideLoading()
            }
        }
    }
}
