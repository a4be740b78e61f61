/*
 * A generic fragment base that builds its view binding by reflection and sets up shared plumbing
 * before handing off to the subclass. onCreateView returns the root of the lazily built binding.
 * onViewCreated then fetches the activity-scoped UserViewModel and applies status-bar spacing when
 * the layout has the spacer view. Only after that does it call initView, so subclasses can use
 * binding and _userViewModel there. The destroyed flag and lifecycleScope cancellation in
 * onDestroyView signal IView callers that the view is gone.
 */
package com.app.xijiexiangqin.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.ui.dialog.LoadingDialog
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserViewModel
import com.gyf.immersionbar.ImmersionBar
import java.lang.reflect.ParameterizedType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseFragment<T: ViewBinding> : Fragment(),IView, EasyPermissions.PermissionCallbacks {

    protected val TAG : String = this.javaClass.name

    private var loadingDialog : LoadingDialog? = null

    abstract fun initView(savedInstanceState: Bundle?)

    // Inflates the ViewBinding type argument of the subclass via its static inflate(LayoutInflater)
    val binding: T by lazy {
        try {
            // When the direct superclass is not parameterized, this cast throws, and the lazy ends
            // in the RuntimeException below.
            val type = javaClass.genericSuperclass as ParameterizedType
            val types = type.actualTypeArguments
            types.forEach {
                val cls = try {
                    // Type arguments that are not plain classes, such as type variables, are
                    // skipped.
                    it as Class<*>
                } catch (e: Exception) {
                    return@forEach
                }
                if (ViewBinding::class.java.isAssignableFrom(cls)) {
                    val mMethod = cls.getMethod("inflate", LayoutInflater::class.java)
                    // The receiver is null because inflate is static; the first ViewBinding
                    // argument found wins.
                    val vb = mMethod.invoke(null, layoutInflater)
                    return@lazy vb as T
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }
        throw RuntimeException("binding get failed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var _userViewModel:UserViewModel

    override val userViewModel: UserViewModel get() = _userViewModel

    /**
     * Renames this function on the JVM so it does not clash with the userViewModel property getter
     * of the same signature.
     */
    @JvmName("userViewModel")
    fun getUserViewModel(): UserViewModel {
        return _userViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        destroyed = false
        // Using the activity as owner means every fragment in that activity shares one instance.
        _userViewModel = ViewModelProvider(requireActivity(),MyApplication.appViewModelFactory).get(UserViewModel::class.java)
        val statusBarSpacerView = binding.root.findViewById<View>(R.id.view_status_bar_spacer)
        if (statusBarSpacerView != null) {
            ImmersionBar.with(this, false).let {
                it.statusBarView(statusBarSpacerView)
                it.init()
            }
        }
        initView(savedInstanceState)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        LogUtil.e("onRequestFailed: code:\t$code \nmsg:\t$msg")

        // Code 1200 logs the user out, and the message, if any, is still shown afterwards.
        if (code == 1200){
            _userViewModel.logout()
        }

        msg?.let {
            ToastUtil.show(msg)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String?>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String?>) {
    }

   override val life: CoroutineScope get() {
       return lifecycleScope
   }

    /**
     * Reset in onViewCreated and set in onDestroyView, so it tracks the view rather than the
     * fragment.
     */
    private var destroyed = false
    override val isDestroy: Boolean get() {
        return destroyed
    }

    override fun onStart() {
        super.onStart()
        // 注册eventbus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusDefault(string: String) {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions reports back through onPermissionsGranted and onPermissionsDenied, which
        // are empty here for subclasses to override.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onDestroy() {
        // Registration happens in onStart but removal only here, so a stopped fragment keeps
        // receiving events.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun showLoading() {
        // Dismissing first keeps repeated calls from stacking dialogs.
        loadingDialog?.dismiss()
        loadingDialog = LoadingDialog(requireContext())
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        destroyed = true
        // getLife returns this same scope, so work launched through it before this point is
        // cancelled here.
        lifecycleScope.coroutineContext.cancelChildren()
        super.onDestroyView()

    }

    /**
     * Without a factory, BaseViewModelFactory is used with this fragment as owner, so the model is
     * fragment-scoped and built on first access.
     */
    inline fun <reified VM: BaseViewModel> BaseFragment<T>.viewModel(
        factory : ViewModelProvider.Factory? = null
    )= lazy {
        ViewModelProvider(
            this,
            factory ?: BaseViewModel.BaseViewModelFactory(this)
        ).get(VM::class.java)
    }
}
