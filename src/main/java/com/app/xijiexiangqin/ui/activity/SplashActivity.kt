/*
 * Shows the launch screen, then decides which screen the user goes to next. On Android 12 and
 * later it installs the system splash screen and keeps it up for about 500 ms, using a flag that a
 * coroutine clears. initView waits for privacy consent, then loads config and sets up the SDKs.
 * After a further 1500 ms it routes to login, main or one of two guide screens, based on the
 * stored user's login state, phone and loveCard step. The activity finishes only when ARouter
 * reports that the target screen has arrived.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Build
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivitySplashBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.PushExtras
import com.app.xijiexiangqin.ui.dialog.PrivacyPolicyDialog
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.viewmodel.ConfigViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  @description：闪屏页
 */
@Route(path = "/app/splash")
class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * Built lazily on first use in initSDKs, through the base factory that is given this activity.
     */
    private val configViewModel: ConfigViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        ).get(ConfigViewModel::class.java)
    }
    /**
     * Read again and again by the splash screen's keep-on-screen condition; while it is true the
     * system splash stays visible.
     */
    private var keepOnScreenCondition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The system splash screen is only installed on API 31 and later; older devices go
        // straight to the normal layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val splashScreen = installSplashScreen()
            // After 500 ms the flag turns false, so the next condition check lets the splash
            // screen go.
            lifecycleScope.launch(Dispatchers.IO) {
                delay(500L) // 延时500毫秒后执行
                keepOnScreenCondition = false
            }

            //保持显示
            splashScreen.setKeepOnScreenCondition {
                keepOnScreenCondition
            }

            // 退出动画
            splashScreen.setOnExitAnimationListener { splashScreenView ->
                splashScreenView.remove()
            }
        }
        // installSplashScreen runs before super.onCreate, which is the order the splash screen
        // library expects.
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A stored agreement skips the dialog; otherwise SDK setup runs only from the dialog's
        // agree callback.
        if (MMKVUtil.privacyPolicyAgree()) {
            initSDKs()
            return
        }
        PrivacyPolicyDialog(this) {
            initSDKs()
        }.show()
    }

    private fun initSDKs() {
        //获取配置
        configViewModel.getConfig()

        //初始化SDK
        MyApplication.getApplication().initSDK(this)


        //跳转页面
        lifecycleScope.launch {
            // Routing waits 1500 ms after config and SDK setup have started.
            delay(1500L)

            val callback = object : NavigationCallback {
                override fun onFound(postcard: Postcard?) {

                }

                override fun onLost(postcard: Postcard?) {

                }

                // Finishing here, and not right after navigation, keeps the splash screen alive if
                // the route is never reached.
                override fun onArrival(postcard: Postcard?) {
                    finish()
                }

                override fun onInterrupt(postcard: Postcard?) {

                }
            }
            if (!UserManager.isLogin()) {
                ARouter.getInstance()
                    .build("/app/login_auth")
                    .navigation(this@SplashActivity, callback)
                return@launch
            }

            //用户匹配规则更新
            val appVersionInt =
                UserManager.getCurrentUser()?.account?.appVersion?.replace(".", "")?.replace(
                    "v",
                    ""
                )?.toInt() ?: 999
            // The version is parsed by removing dots and "v", so "v1.0.5" becomes 105; a missing
            // version gives 999, and then neither branch runs. Below 106, step 7 is treated as
            // finished (100); otherwise, below 107, any step under 100 restarts at 0.
            if (appVersionInt < 106 && UserManager.getCurrentUser()?.account?.loveCard?.step == 7) {
                UserManager.getCurrentUser()?.account?.loveCard?.step = 100
            } else if (appVersionInt < 107) {
                val step = UserManager.getCurrentUser()?.account?.loveCard?.step ?: 0
                if (step < 100) {
                    UserManager.getCurrentUser()?.account?.loveCard?.step = 0
                }
            }

            //强制更新手机号
            if (UserManager.getCurrentUser()?.account?.phone.isNullOrBlank()) {
                // An account with a blank or missing phone number is logged out and sent back to
                // login.
                UserManager.logout()
                ARouter.getInstance()
                    .build("/app/login_auth")
                    .navigation(this@SplashActivity, callback)
                return@launch
            }

            //主页
            if (UserManager.getCurrentUser()?.account?.loveCard?.step == 100) {
                // The push payload is passed on to the main screen, or null when the app was
                // launched without one.
                val pushExtras = if (intent.hasExtra("pushExtras")) {
                    intent.getParcelableExtra("pushExtras") as PushExtras?
                } else null
                ARouter.getInstance()
                    .build("/app/main")
                    .withParcelable("pushExtras", pushExtras)
                    .navigation(this@SplashActivity, callback)
                return@launch;
            }

            //引导页
            val step = UserManager.getCurrentUser()?.account?.loveCard?.step ?: 0
            // A loveCard that was started but not finished goes to the guide; step 0 or no card
            // goes to per_guide.
            if (step > 0) {
                ARouter.getInstance()
                    .build("/app/guide")
                    .navigation(this@SplashActivity, callback)
            } else {
                ARouter.getInstance()
                    .build("/app/per_guide")
                    .navigation(this@SplashActivity, callback)
            }
        }
    }
}
