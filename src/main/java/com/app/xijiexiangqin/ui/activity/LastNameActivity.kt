/*
 * One screen edits either the account nickname or the WeChat number, chosen by the integer type
 * extra read in initView. initView sets the texts and prefills the field from the cached account.
 * save sends the trimmed text under the matching field name; on success it patches the cached
 * account and closes.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityLastNameBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.ClipboardUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

/**
 * 填写姓氏称呼（账号昵称，如“王女士”）；type 为 1 时填写微信号
 */
@Route(path = "/app/edit_card/last_name")
class LastNameActivity : BaseActivity<ActivityLastNameBinding>() {

    private val userInfoViewModel by viewModel<UserInfoViewModel>()

    private var type = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Any value other than 1, including a missing extra, gives nickname mode.
        type = intent.getIntExtra("type", 0)
        if (type == 1) {
            binding.tvTitle.text = "填写微信号"
            binding.etLastName.hint = "请输入微信号"
            binding.tvTip.text = "对方同意交换微信后，可以看到您的微信号"
            binding.etLastName.setText(UserManager.getCurrentUser()?.account?.wechatNo)
            binding.btnCopy.setOnClickListener {
                val wechatNo = binding.etLastName.text.toString().trim()
                // Blank input copies nothing.
                if (wechatNo.isNotEmpty()) {
                    ClipboardUtil.copyToClipboard(this, wechatNo)
                }
            }
        } else {
            binding.tvTitle.text = "您的称呼"
            binding.etLastName.hint = "请输入姓氏称呼，如：王女士"
            binding.tvTip.text = "称呼会展示给对方"
            binding.etLastName.setText(UserManager.getCurrentUser()?.account?.nickname)
            // Copying is only offered in WeChat mode.
            binding.btnCopy.visibility = View.GONE
        }
        binding.btnConfirm.setOnClickListener {
            save()
        }
    }

    private fun save() {
        val text = binding.etLastName.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtil.show(if (type == 1) "请输入微信号" else "请输入称呼")
            return
        }
        // Example: type 1 with "abc" sends wechat_no=abc; otherwise the key is nickname. A failure
        // goes to onRequestFailed and the page stays open.
        userInfoViewModel.updateUserInfo(if (type == 1) "wechat_no" else "nickname", text, {
            UserManager.getCurrentUser()?.account?.let {
                if (type == 1) {
                    it.wechatNo = text
                } else {
                    it.nickname = text
                    // Setting a nickname also sets nicknameType to 1.
                    it.nicknameType = 1
                }
            }
            userViewModel.updateUserInfo()
            ToastUtil.show("保存成功")
            finish()
        }) { code, msg ->
            onRequestFailed(code, msg)
        }
    }
}
