/*
 * Supplies the activity's UserInfoViewModel as a zero-argument function, built with the given
 * factory or, when that is null, a BaseViewModelFactory built from the activity.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.ViewModelProvider

import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

/**
 * Scoped to the activity, so repeated calls return the same UserInfoViewModel.
 */
class UserInfoViewModelProvider(
    private val activity: BaseActivity<*>,
    private val factory: ViewModelProvider.Factory?,
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        // A new ViewModelProvider is made on each call, but the activity's ViewModelStore keeps
        // the instance, so the factory only acts on first creation.
        return ViewModelProvider(
            activity,
            factory ?: BaseViewModel.BaseViewModelFactory(activity)
        ).get(UserInfoViewModel::class.java)
    }
}
