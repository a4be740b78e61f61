package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.ViewModelProvider

import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.base.IView
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

/**
 * Scoped to the activity, so repeated calls return the same UserInfoViewModel. Without a factory,
 * the activity must implement IView, or the cast throws.
 */
class UserInfoViewModelProvider(
    private val activity: BaseActivity<*>,
    private val factory: ViewModelProvider.Factory?,
) : Function0<BaseViewModel> {
    override fun invoke(): BaseViewModel {
        return ViewModelProvider(
            activity,
            factory ?: BaseViewModel.BaseViewModelFactory(activity as IView)
        ).get(UserInfoViewModel::class.java)
    }
}
