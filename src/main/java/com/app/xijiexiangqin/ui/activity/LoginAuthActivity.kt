/*
 * Drives one-click phone login through PhoneNumberAuthHelper. initView starts an environment
 * check. tokenResultListener receives both that check's result and the later token: it requests
 * the token after a passed check, and once a token arrives it logs in through LoginViewModel and
 * routes by card progress. Failure callbacks fall back to the verification-code route, and
 * onDestroy detaches the listener from the shared helper.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityLoginAuthBgBinding
import com.app.xijiexiangqin.databinding.ActivityLoginAuthBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.viewmodel.LoginViewModel
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ResultCode
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

/**
 * 登录页：本机号码一键登录，可改用验证码登录或微信登录。
 * 一键登录不可用（检测失败或取号失败）时直接打开验证码登录。
 */
@Route(path = "/app/login_auth")
class LoginAuthActivity : BaseActivity<ActivityLoginAuthBinding>() {

    companion object {
        /**
         * Shared by all instances; it records which page's listener was last given to the helper.
         */
        private var activeListener: TokenResultListener? = null
    }

    private val viewModel by viewModel<LoginViewModel>()

    private lateinit var authHelper: PhoneNumberAuthHelper

    private val tokenResultListener = object : TokenResultListener {
        override fun onTokenSuccess(ret: String?) {
            // A result that does not parse is ignored.
            val tokenRet = TokenRet.fromJson(ret) ?: return
            // Codes other than success-with-token and env-check-passed fall through with no
            // action.
            if (tokenRet.code == ResultCode.CODE_SUCCESS && !tokenRet.token.isNullOrEmpty()) {
                // The helper's page is closed before the server login, which then stores the user
                // through userViewModel.login and navigates.
                authHelper.quitLoginPage()
                viewModel.phoneLogin(tokenRet.token) {
                    userViewModel.login(it)
                    toNext()
                }
            } else if (tokenRet.code == ResultCode.CODE_ERROR_ENV_CHECK_SUCCESS) {
                // 环境检测通过，取一键登录的 token
                authHelper.getLoginToken(this@LoginAuthActivity, 5000)
            }
        }

        // Any failure, whether from the environment check or from the token request, ends in
        // verification-code login.
        override fun onTokenFailed(ret: String?) {
            LogUtil.e("one-click login unavailable: $ret")
            authHelper.quitLoginPage()
            toPhoneNumberLogin()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The background layout is inflated straight into binding.root, attached, and carries the
        // switch and WeChat buttons.
        val authBinding = ActivityLoginAuthBgBinding.inflate(layoutInflater, binding.root, true)
        authBinding.btnSwitch.setOnClickListener {
            toPhoneNumberLogin()
        }
        authBinding.btnWechat.setOnClickListener {
            startActivity(Intent(this, WxLoginActivity::class.java))
        }

        authHelper = PhoneNumberAuthHelper.getInstance(this, tokenResultListener)
        activeListener = tokenResultListener
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN)
    }

    override fun onDestroy() {
        // The helper is shared: a newer login page may have handed it its own listener since.
        if (::authHelper.isInitialized && activeListener === tokenResultListener) {
            authHelper.setAuthListener(null)
            activeListener = null
        }
        super.onDestroy()
    }

    private fun toPhoneNumberLogin() {
        ARouter.getInstance().build("/app/phone_number_login").navigation(this)
    }

    private fun toNext() {
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
        // Example: step 100 opens main and clears the task; step 40 opens the guide; no card, or
        // step 0, opens per_guide.
        if (UserManager.currentUser?.account?.loveCard != null && UserManager.currentUser?.account?.loveCard?.step == 100) {
            ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(this)
        } else {
            val step = UserManager.currentUser?.account?.loveCard?.step ?: 0
            if (step > 0) {
                ARouter.getInstance().build("/app/guide").navigation(this)
            } else {
                ARouter.getInstance().build("/app/per_guide").navigation(this)
            }
        }
    }
}
