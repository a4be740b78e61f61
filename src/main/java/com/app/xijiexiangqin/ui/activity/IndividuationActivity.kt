/*
 * Shows the account's option flag in the sbRecommend switch, with 1 as on and 0 as off, and sends
 * a change to the server when the user flips the switch. The switch follows userData, and a
 * request is sent only when the new checked state differs from the option in userData.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityIndividuationBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

@Route(path = "/app/setting/individuation")
class IndividuationActivity : BaseActivity<ActivityIndividuationBinding>() {
    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))
            .get(UserInfoViewModel::class.java)
    }
    override fun initView(savedInstanceState: Bundle?) {
        userViewModel.userData.observe(this) {
            binding.sbRecommend.isChecked = it?.account?.option == 1
        }
        // The listener also runs when code sets isChecked; the option comparison keeps observer
        // updates and rollbacks from sending requests.
        binding.sbRecommend.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && userViewModel.userData.value?.account?.option == 0) {
                // On success the cached user in UserManager is updated and
                // userViewModel.updateUserInfo() is called. On failure the switch is reset: if
                // checking fails with option 0, the switch goes back to false, and the listener
                // then sees false with option 0 and does nothing.
                userInfoViewModel.updateUserInfo(
                    "option",
                    1,
                    onSuccess = {
                        UserManager.getCurrentUser()?.account?.option = 1
                        userViewModel.updateUserInfo()
                    }, onFailed = { _, _ ->
                        binding.sbRecommend.isChecked = false
                    }
                )
            } else if (!isChecked && userViewModel.userData.value?.account?.option == 1) {
                // This mirrors the branch above, with a failure setting the switch back to
                // checked.
                userInfoViewModel.updateUserInfo(
                    "option",
                    0,
                    onSuccess = {
                        UserManager.getCurrentUser()?.account?.option = 0
                        userViewModel.updateUserInfo()
                    }, onFailed = { _, _ ->
                        binding.sbRecommend.isChecked = true
                    }
                )
            }

        }
    }

}
