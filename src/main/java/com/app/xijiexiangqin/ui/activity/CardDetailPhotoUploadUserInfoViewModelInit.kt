/*
 * Supplies the activity's UserInfoViewModel as a zero-argument function, built through the given
 * or a default factory.
 */
package com.app.xijiexiangqin.ui.activity

import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

class CardDetailPhotoUploadUserInfoViewModelInit(
    private val activity: BaseActivity<*>,
    private val factory: ViewModelProvider.Factory?
) : Function0<com.app.xijiexiangqin.base.BaseViewModel> {

    // Falls back to the activity-bound factory when none is supplied
    override fun invoke(): com.app.xijiexiangqin.base.BaseViewModel {
        // Repeated calls return the instance already held in the activity's store; the factory is
        // used only when none exists yet.
        return ViewModelProvider(
            activity,
            factory ?: BaseViewModel.BaseViewModelFactory(activity)
        )[UserInfoViewModel::class.java]
    }

}
