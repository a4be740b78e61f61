/*
 * Collects a name and a card number and passes their trimmed text, together with this screen's
 * UserInfoViewModel, to AuthenticateActivity.verify.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityHiAuthenticateBinding
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

/**
 * 打招呼、聊天前的实名认证，认证成功后回到原页面
 */
@Route(path = "/app/hi_authenticate")
class HiAuthenticateActivity : BaseActivity<ActivityHiAuthenticateBinding>() {

    private val userInfoViewModel by viewModel<UserInfoViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnConfirm.setOnClickListener {
            AuthenticateActivity.verify(
                this,
                userInfoViewModel,
                binding.etName.text.toString().trim(),
                binding.etCard.text.toString().trim()
            ) {
                // Closing is left to verify's callback, so the screen does not finish unless
                // verify calls it.
                finish()
            }
        }
    }
}
