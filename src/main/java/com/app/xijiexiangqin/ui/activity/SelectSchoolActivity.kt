/*
 * Lets the user edit the school on their love card. The field is prefilled from the cached current
 * user. A non-empty trimmed value is sent through loveCardViewModel; on success the cached love
 * card is updated and the screen closes.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivitySelectSchoolBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

/**
 * 填写毕业院校，保存到相亲卡
 */
@Route(path = "/app/select_school")
class SelectSchoolActivity : BaseActivity<ActivitySelectSchoolBinding>() {

    private val loveCardViewModel by viewModel<LoveCardViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.etJob.setText(UserManager.getCurrentUser()?.account?.loveCard?.school)
        binding.btnConfirm.setOnClickListener {
            val school = binding.etJob.text.toString().trim()
            if (school.isEmpty()) {
                ToastUtil.show("请输入学校")
                return@setOnClickListener
            }
            // The local copy is written only inside the success callback, so a failed save leaves
            // the cached school unchanged.
            loveCardViewModel.setLoveCardData("school", school, null) {
                UserManager.getCurrentUser()?.account?.loveCard?.school = school
                userViewModel.updateUserInfo()
                finish()
            }
        }
    }
}
