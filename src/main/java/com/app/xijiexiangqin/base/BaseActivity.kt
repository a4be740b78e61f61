/*
 * A base screen class that builds each subclass's view binding by reflection and runs a fixed
 * setup in onCreate before handing control to initView. That setup locks orientation, fetches the
 * shared UserViewModel, wires an optional back button, styles the status and navigation bars and
 * sets the content view. The class also registers with EventBus from onStart until onDestroy,
 * forwards permission results to EasyPermissions and shows a single loading dialog. It handles
 * failed requests and, after any configuration change, installs an AutoSize listener that chooses
 * the design size by orientation.
 */
package com.app.xijiexiangqin.base

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.EventLog
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.ui.dialog.LoadingDialog
import com.app.xijiexiangqin.utils.DeviceUtil
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserViewModel
import com.gyf.immersionbar.ImmersionBar

import java.lang.reflect.ParameterizedType

import kotlinx.coroutines.CoroutineScope

import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.internal.CustomAdapt
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.unit.Subunits

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity<T : ViewBinding> : AppCompatActivity(), IView,
    EasyPermissions.PermissionCallbacks, CustomAdapt {
    /**
     * Holds the runtime subclass's full name, so log lines name the concrete screen rather than
     * this base class.
     */
    val TAG = this.javaClass.name
    /**
     * Set to true at the start of onDestroy and read through isDestroy.
     */
    private var destroyed = false

    @Suppress("UNCHECKED_CAST")
    @get:JvmName("binding")
    val binding: T by lazy {
        try {
            // Use generics to create a ViewBinding instance
            val type = this.javaClass.genericSuperclass as ParameterizedType
            val aClass = type.actualTypeArguments
            for (item in aClass.indices) {
                val clazz: Class<T> = try {
                    aClass[item] as Class<T>
                } catch (e: Exception) {
                    // Type arguments that are not plain classes, such as type variables, fail this
                    // cast and are skipped.
                    continue
                }
                if (ViewBinding::class.java.isAssignableFrom(clazz)) {
                    val method = clazz.getMethod("inflate", LayoutInflater::class.java)
                    return@lazy method.invoke(null, layoutInflater) as T
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("${this.javaClass.name} binding get failed")
        }
        // Reached when no type argument is a ViewBinding class.
        throw RuntimeException("${this.javaClass.name} binding get failed")
    }
    /**
     * JvmName renames the property getter to binding, so this explicit getBinding does not clash
     * with it on the JVM.
     */
    fun getBinding(): T = binding

    open fun getNavigationColor() = Color.parseColor("#ffffff")

    open fun isTransparentNavigationBar() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Locks portrait on every API level except 26. The try keeps a failure here from
            // aborting creation.
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
        // Must run before anything reads userViewModel or calls onRequestFailed, because
        // _userViewModel is lateinit.
        _userViewModel =
            ViewModelProvider(this, MyApplication.appViewModelFactory)[UserViewModel::class.java]

        // This first access to binding triggers the reflective inflation, after super.onCreate.
        val view = binding.root
        // Layouts without R.id.btn_back simply get no back handler.
        view.findViewById<View>(R.id.btn_back)?.setOnClickListener {
            onBackPressed()
        }

        // Status bar is transparent with dark icons. The navigation bar is transparent unless a
        // subclass returns false from isTransparentNavigationBar, in which case it uses
        // getNavigationColor, white by default.
        ImmersionBar.with(this, false)
            .transparentStatusBar()
            .apply {
                if (isTransparentNavigationBar()) transparentNavigationBar()
                else navigationBarColorInt(getNavigationColor())
            }
            .statusBarDarkFont(true)
            .init()

        setContentView(view)
        // Runs after setContentView and is needed only for layouts that include the spacer. The
        // spacer is passed to ImmersionBar as the status bar view.
        view.findViewById<View>(R.id.view_status_bar_spacer)?.let {
            ImmersionBar.with(this, false)
                .statusBarView(it)
                .init()
        }

        // Called last, so subclasses find binding, the content view and userViewModel ready.
        initView(savedInstanceState)
    }

    abstract fun initView(savedInstanceState: Bundle?)

    protected lateinit var _userViewModel: UserViewModel

    override val userViewModel: UserViewModel get() = _userViewModel

    @JvmName("userViewModel")
    fun getUserViewModel(): UserViewModel {
        return _userViewModel
    }

    /**
     * Default only logs. Subclasses override it to react to user info changes.
     */
    open fun onUserInfoUpdate() {
        Log.e(TAG, "onUserInfoUpdate: ${this.javaClass.name}")
    }

    /**
     * Coroutines launched here are cancelled when the activity is destroyed.
     */
    override val life: CoroutineScope get() {
        return this.lifecycleScope
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions dispatch to onPermissionsGranted or onPermissionsDenied on this
        // activity. Both are empty by default.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private var loadingDialog: LoadingDialog? = null
    fun showLoading(msg: String) {
        // Dismisses any previous dialog first, so only one loading dialog is referenced at a time.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(this).apply {
            show()

        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun showLoading() {
        showLoading("正在加载")
    }

    override fun hideLoading() {
        // Does nothing if no dialog was ever shown. The reference is kept after dismissal.
        loadingDialog?.dismiss()
    }

    override val isDestroy: Boolean get() {
        return destroyed
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, so the check prevents a second
        // registration. The activity stays registered through onStop until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        destroyed = true
        if (EventBus.getDefault().isRegistered(this)) {
            Log.e(TAG, "onStop: ${this.javaClass.name}")
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun simpleSubscribe(event: EventLog.Event) {
    }


    /**
     * Code 1200 logs the user out. Every failure with a non-null message shows it as a toast, and
     * other codes only log and toast.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        LogUtil.http("onRequestFailed: code:\t$code \nmsg:\t$msg")
        when (code) {
            1200 -> _userViewModel.logout()
        }
        msg?.let { ToastUtil.show(it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Replaces the listener on the AutoSizeConfig singleton each time the configuration
        // changes. The listener runs before each adaptation.
        AutoSizeConfig.getInstance()
            .setOnAdaptListener(object : onAdaptListener {
                override fun onAdaptBefore(target: Any, activity: Activity?) {
                    activity ?: return
                    // Current pixel width and height, written as the design width and height in
                    // every branch below.
                    val sizes = intArrayOf(
                        activity.resources.displayMetrics.widthPixels,
                        activity.resources.displayMetrics.heightPixels
                    )
                    //支持自定义 Fragment
                    AutoSizeConfig.getInstance().setCustomFragment(true).unitsManager
                        .setSupportSP(false) //屏幕适配是是否支持sp
                        .setSupportDP(false) //屏幕适配是是否支持dp
                        .setSupportSubunits(Subunits.MM) //屏幕适配是是否支持尺寸单位
                    // Large screens get an 844x390 design size in landscape and 390x844 otherwise,
                    // whether or not the window is large. Other screens always get 390x844; for
                    // example, a phone rotated to landscape still uses 390x844.
                    if (DeviceUtil.isLargeScreen(activity)) {
                        if (DeviceUtil.isLargeWindow(activity)) {
                            Log.i("isLargeScreen", "isLargeWindow")
                            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                AutoSizeConfig.getInstance().unitsManager
                                    .setDesignWidth(sizes[0])
                                    .setDesignHeight(sizes[1])
                                    //横屏模式下适配宽度为 844
                                    .setDesignSize(844F, 390F)
                            } else {
                                AutoSizeConfig.getInstance().unitsManager
                                    .setDesignWidth(sizes[0])
                                    .setDesignHeight(sizes[1])
                                    //竖屏模式下适配宽度为 390
                                    .setDesignSize(390F, 844F)
                            }
                        } else {
                            if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                                AutoSizeConfig.getInstance().unitsManager
                                    .setDesignWidth(sizes[0])
                                    .setDesignHeight(sizes[1])
                                    //横屏模式下适配宽度为 844
                                    .setDesignSize(844F, 390F)
                            } else {
                                AutoSizeConfig.getInstance().unitsManager
                                    .setDesignWidth(sizes[0])
                                    .setDesignHeight(sizes[1])
                                    //竖屏模式下适配宽度为 390
                                    .setDesignSize(390F, 844F)
                            }
                        }
                    } else {
                        AutoSizeConfig.getInstance().unitsManager
                            .setDesignWidth(sizes[0])
                            .setDesignHeight(sizes[1])
                            //竖屏模式下适配宽度为 390
                            .setDesignSize(390F, 844F)
                    }
                }

                override fun onAdaptAfter(target: Any, activity: Activity?) {}
            })
    }

    /**
     * 填写单位 是以宽为基准还是以高为基准
     */
    override fun isBaseOnWidth() = true

    /**
     * Because isBaseOnWidth returns true, this returns 390, matching the portrait design width
     * used above.
     */
    override fun getSizeInDp(): Float {
        return if (isBaseOnWidth()) 390F else 844F
    }

    override fun getResources(): Resources {
        return super.getResources()
    }

    /**
     * Creates the ViewModel lazily on first access, scoped to this activity. It uses the given
     * factory or, if none is given, a BaseViewModelFactory built with this activity.
     */
    inline fun <reified VM : BaseViewModel> BaseActivity<T>.viewModel(
        factory: ViewModelProvider.Factory? = null,
    ): Lazy<VM> = lazy {
        ViewModelProvider(
            this,
            factory ?: (BaseViewModel.BaseViewModelFactory(this))
        ).get(VM::class.java)
    }

    /**
     * Returns null by default. Subclasses override it to supply a title.
     */
    open fun getPageTitle(): String? {
        return null
    }
}
