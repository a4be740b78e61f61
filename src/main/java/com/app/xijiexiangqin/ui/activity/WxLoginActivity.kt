/*
 * Runs the WeChat login from this screen. initView shows a spinner and starts the WeChat request.
 * The result comes back as a sticky WxLoginEvent on the main thread. A code is exchanged through
 * loginViewModel, and onSuccess then picks the next screen from the returned user. A missing code,
 * a failed request, or coming back to this screen without a code all close it with
 * RESULT_CANCELED.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityWxEntryBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.models.event.WxLoginEvent
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WxLoginActivity : BaseActivity<ActivityWxEntryBinding>() {

    private val loginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[LoginViewModel::class.java]
    }

    /**
     * Runs once the code exchange returns. A non-blank bindKey means the WeChat account still
     * needs a phone number, so the phone login screen opens in bind mode. Otherwise the user is
     * stored and routed by their loveCard step.
     */
    private val onSuccess: (UserBean?) -> Unit = {
        if (!it?.bindKey.isNullOrBlank()) {
            ARouter.getInstance()
                .build("/app/phone_number_login")
                .withBoolean("isBind", true)
                .withString("bindKey", it?.bindKey)
                .navigation(this)
            // The caller gets a cancel result even though login goes on in the phone binding
            // screen.
            setResult(RESULT_CANCELED)
            finish()
        } else {
            Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
            userViewModel.login(it)
            // Step 100 opens main with CLEAR_TASK and NEW_TASK, which empties the task, so this
            // branch has no finish(). For example, step 40 opens the guide, and a null or 0 step
            // opens per_guide.
            if (UserManager.currentUser?.account?.loveCard?.step == 100) {
                ARouter.getInstance()
                    .build("/app/main")
                    .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    .navigation(this)
            } else {
                if ((UserManager.currentUser?.account?.loveCard?.step ?: 0) > 0) {
                    ARouter.getInstance()
                        .build("/app/guide")
                        .navigation(this)
                } else {
                    ARouter.getInstance()
                        .build("/app/per_guide")
                        .navigation(this)
                }
                finish()
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        showLoading()
        WxSdk.doLogin()
    }

    /** Set once WeChat's code is being exchanged for a login, which closing here would cancel. */
    private var loggingIn = false

    /**
     * Returning to this screen after it was stopped (without a code from WeChat) hides the spinner
     * and closes it, so it never stays behind as an empty loading page.
     */
    override fun onRestart() {
        super.onRestart()
        if (loggingIn) return
        hideLoading()
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handleWxLogin(event: WxLoginEvent) {
        // Removing the sticky event stops a later registration from getting the same code again
        // and logging in twice.
        EventBus.getDefault().removeStickyEvent(event)
        hideLoading()
        if (event.code != null) {
            // This is set before the request starts, so an onRestart while the exchange is running
            // does not close the screen.
            loggingIn = true
            loginViewModel.wxLogin(event.code, onSuccess)
        } else {
            setResult(RESULT_CANCELED)
            finish()
        }
    }

    /**
     * Hides the spinner before the base class handles the error, then closes with a cancel result.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        hideLoading()
        super.onRequestFailed(code, msg)
        setResult(RESULT_CANCELED)
        finish()
    }
}
