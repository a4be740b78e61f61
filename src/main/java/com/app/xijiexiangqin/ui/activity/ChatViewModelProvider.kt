/*
 * Supplies the activity's ChatViewModel as a zero-argument function, using the given factory or,
 * when that is null, a BaseViewModelFactory built from the activity.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.ViewModelProvider

import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.viewmodel.ChatViewModel

/**
 * Scoped to the activity, so repeated calls return the same ChatViewModel.
 */
class ChatViewModelProvider(
    private val activity: BaseActivity<*>,
    private val factory: ViewModelProvider.Factory?,
): Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // A new ViewModelProvider is built on each call, but the activity's ViewModelStore holds
        // the instance, so the factory only acts on first creation.
        return ViewModelProvider(
            activity,
            factory ?: BaseViewModel.BaseViewModelFactory(activity)
        ).get(ChatViewModel::class.java)
    }

}
