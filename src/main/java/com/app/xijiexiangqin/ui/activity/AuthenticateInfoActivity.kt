/*
 * Shows the current user's verified real name and card number, both read from UserManager's
 * current user.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityAuthenticateInfoBinding
import com.app.xijiexiangqin.models.UserManager

@Route(path = "/app/authenticate_info")
class AuthenticateInfoActivity : BaseActivity<ActivityAuthenticateInfoBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Any null along this chain sets the text to null, which TextView shows as empty.
        binding.tvName.text = UserManager.getCurrentUser()?.account?.verifyInfo?.realName
        binding.tvNum.text = UserManager.getCurrentUser()?.account?.verifyInfo?.cardNo
    }

}
