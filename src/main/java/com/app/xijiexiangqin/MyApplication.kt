/*
 * Starts the app in two steps. onCreate runs on every process start: it restores the saved user,
 * sets up routing and screen sizing, and registers the default pull-to-refresh views. initSDK
 * starts the Tencent IM and JPush SDKs, then WxSdk and CsjSDK, and has to be called later from an
 * Activity. The companion keeps the instance that onCreate stores, and its factory hands every
 * caller the one UserViewModel held by that instance, so the factory works only after onCreate.
 * HomeDataViewModel is likewise one lazily made instance per application.
 */
package com.app.xijiexiangqin

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.chat.SimpleMsgListenerWraper
import com.app.xijiexiangqin.utils.CsjSDK
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.utils.MyActivityLifecycleCallback
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.viewmodel.HomeDataViewModel
import com.app.xijiexiangqin.viewmodel.UserViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import cn.jpush.android.api.JPushInterface
import me.jessyan.autosize.AutoSizeConfig

class MyApplication : Application() {

    companion object {
        // 腾讯IM SDKAppID（占位，与微信的 YOUR_WX_APP_ID 一样需替换）
        private const val IM_SDK_APP_ID = 0

        /**
         * JvmName keeps this getter from clashing on the JVM with the getApplication() function
         * below. Reading the property before onCreate sets it throws
         * UninitializedPropertyAccessException.
         */
        @get:JvmName("application")
        lateinit var application: MyApplication
            private set

        fun getApplication(): MyApplication = application

        /**
         * Hands out the one UserViewModel of the app, so every screen sees the user that another
         * screen updated in place.
         */
        val appViewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            // The cast is unchecked: modelClass is ignored, and the shared UserViewModel is
            // returned whatever class is asked for.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                application.userViewModel as T
        }
    }

    /**
     * Made on first access through the factory, then kept for the life of the process.
     */
    private val userViewModel by lazy { UserViewModel() }

    /**
     * Renamed so its JVM getter does not clash with getHomeDataViewModel() below, which returns
     * this same instance.
     */
    @get:JvmName("homeDataViewModel")
    val homeDataViewModel by lazy { HomeDataViewModel() }

    fun getHomeDataViewModel(): HomeDataViewModel = homeDataViewModel

    /**
     * Only what is allowed before the privacy consent; the SDKs start in initSDK.
     */
    override fun onCreate() {
        super.onCreate()
        // Set first, so anything that reads the companion property during the rest of startup
        // finds it.
        application = this
        MMKVUtil.init(this)
        // Needs MMKV from the line above. The restored user's token is what RetrofitUtil's
        // interceptor puts on each request, so calls made right after start go out signed in.
        UserManager.currentUser = MMKVUtil.getUser()
        ARouter.init(this)
        registerActivityLifecycleCallbacks(MyActivityLifecycleCallback())
        AutoSizeConfig.getInstance().setCustomFragment(true)
        // Each SmartRefreshLayout that sets no header of its own gets this one; the footer creator
        // below works the same way with the other animation.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            LottieRefreshView(context, R.raw.pull_refresh)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            LottieRefreshView(context, R.raw.loading)
        }
    }

    /**
     * 同意隐私政策后初始化SDK
     */
    fun initSDK(activity: Activity) {
        val config = V2TIMSDKConfig()
        config.logLevel = V2TIMSDKConfig.V2TIM_LOG_INFO
        V2TIMManager.getInstance().initSDK(this, IM_SDK_APP_ID, config)
        // Added right after initSDK, on the same V2TIMManager instance, so incoming messages reach
        // the shared wrapper.
        V2TIMManager.getInstance().addSimpleMsgListener(SimpleMsgListenerWraper.instance)

        // Debug mode follows the build type and is set before JPush is initialised.
        JPushInterface.setDebugMode(BuildConfig.DEBUG)
        JPushInterface.init(this)

        WxSdk.init(this)

        // The only SDK here that takes the Activity, which is why initSDK needs one and not just
        // the application.
        CsjSDK.init(activity)
    }

    /**
     * SmartRefreshLayout 默认的下拉头/加载尾：播放一段 Lottie 动画
     */
    @SuppressLint("ViewConstructor")
    private class LottieRefreshView(context: Context, animation: Int) :
        SimpleComponent(context, null, 0), RefreshHeader, RefreshFooter {
        private val lottieView = LottieAnimationView(context).apply {
            setAnimation(animation)
            repeatCount = LottieDrawable.INFINITE
        }

        init {
            // 40 dp in pixels; at a density of 3.0 this gives 120 px, drawn as a square centred in
            // the header or footer.
            val size = (40 * context.resources.displayMetrics.density).toInt()
            addView(lottieView, RelativeLayout.LayoutParams(size, size).apply {
                addRule(RelativeLayout.CENTER_IN_PARENT)
            })
        }

        override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
            lottieView.playAnimation()
        }

        /**
         * Stops the looping animation and returns 0 to the layout as the time to wait before it
         * closes the view.
         */
        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
            lottieView.cancelAnimation()
            return 0
        }

        /**
         * Returns true for either value; the view shows the same animation whether or not more
         * data remains.
         */
        override fun setNoMoreData(noMoreData: Boolean) = true
    }
}
