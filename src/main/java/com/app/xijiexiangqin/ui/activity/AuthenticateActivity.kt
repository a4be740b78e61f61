/*
 * Real-name verification form. The button first requires the agreement checkbox, then hands the
 * trimmed name and ID number to the companion's verify. verify validates both, calls
 * UserInfoViewModel.verify, and on its callback marks the cached account verified, stores the
 * returned info and saves through the activity's userViewModel. The callback given here then opens
 * the verification info route and closes the form. toActivity routes already-verified users
 * straight to the info page.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityAuthenticateBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

/**
 * 实名认证：姓名、身份证号，须同意协议；认证成功后显示认证信息
 */
@Route(path = "/app/setting/authenticate")
class AuthenticateActivity : BaseActivity<ActivityAuthenticateBinding>() {

    companion object {
        /**
         * 已认证的打开认证信息页
         */
        fun toActivity(context: Context) {
            // Only a value of exactly 1 counts as verified. A missing user or any other value
            // opens the form.
            if (UserManager.getCurrentUser()?.account?.isVerified == 1) {
                ARouter.getInstance().build("/app/authenticate_info").navigation(context)
            } else {
                ARouter.getInstance().build("/app/setting/authenticate").navigation(context)
            }
        }

        /**
         * 姓名不能为空、身份证号须为18位；认证成功后更新本地用户再回调
         */
        internal fun verify(
            activity: BaseActivity<*>,
            viewModel: UserInfoViewModel,
            name: String,
            cardNum: String,
            onVerified: () -> Unit
        ) {
            // Callers pass trimmed text, so a name of only spaces arrives here empty.
            if (name.isEmpty()) {
                ToastUtil.show("请输入真实姓名")
                return
            }
            // Only the length is checked, so any 18 characters pass this step.
            if (cardNum.length != 18) {
                ToastUtil.show("请输入正确的身份证号")
                return
            }
            // If there is no current user, the let block is skipped, but the save, toast and
            // onVerified still run.
            viewModel.verify(cardNum, name) { info ->
                UserManager.getCurrentUser()?.account?.let {
                    it.isVerified = 1
                    it.verifyInfo = info
                }
                activity.userViewModel.updateUserInfo()
                ToastUtil.show("认证成功")
                onVerified()
            }
        }
    }

    private val userInfoViewModel by viewModel<UserInfoViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        val protocol = "我已阅读并同意《隐私协议》"
        val spannable = SpannableStringBuilder(protocol)
        // The span runs from the start of the bracketed title to the end of the string, because
        // the title ends the text.
        val start = protocol.indexOf("《隐私协议》")
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toActivity(
                        this@AuthenticateActivity,
                        "https://www.app.example/agreement/privacy.html",
                        "隐私协议"
                    )
                }

                // Sets the colour without calling super, so the span does not get ClickableSpan's
                // default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#4890F7")
                }
            },
            start,
            protocol.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod lets the ClickableSpan receive taps. A highlight colour of 0 removes
        // the tap highlight.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.highlightColor = 0
        binding.tvProtocol.text = spannable

        binding.btnVerify.setOnClickListener {
            if (!binding.cbProtocol.isChecked) {
                ToastUtil.show("请先阅读并同意隐私协议")
                return@setOnClickListener
            }
            verify(
                this,
                userInfoViewModel,
                binding.etName.text.toString().trim(),
                binding.etCard.text.toString().trim()
            ) {
                // Opens the info page and finishes this form, so Back does not return to it.
                ARouter.getInstance().build("/app/authenticate_info").navigation(this)
                finish()
            }
        }
    }
}
