/*
 * Settings screen that shows the current user's id, phone and WeChat binding status, and routes
 * taps to sub-screens, the clipboard, WeChat bind or unbind, and logout. The displayed fields
 * follow the user view model's observed data. Binding takes two steps: the click starts the WeChat
 * SDK login, and the result arrives later as a sticky WxLoginEvent on the main thread, whose code
 * goes to the login view model. After a bind or unbind succeeds, the cached user's flag is changed
 * and user info is updated.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivitySettingBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.event.WxLoginEvent
import com.app.xijiexiangqin.ui.dialog.CommonTipDialog
import com.app.xijiexiangqin.utils.ClipboardUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.viewmodel.LoginViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/setting")
class SettingActivity : BaseActivity<ActivitySettingBinding>() {

    /**
     * Built lazily, so the view model is only obtained when a bind or unbind first runs.
     */
    private val loginViewModel by lazy {
        ViewModelProvider(
            this, BaseViewModel.BaseViewModelFactory(this)
        ).get(LoginViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        getUserViewModel().getUserData().observe(this) {
            getBinding().tvId.text = it?.account?.id_2?.toString()
            getBinding().tvPhone.text = it?.account?.magicPhonenumber
            // Only a true flag shows the bound text; false or a missing account leaves it empty.
            getBinding().tvWechat.text = if (it?.account?.wechatBound == true) "已绑定" else ""
        }

        getBinding().tvId.setOnClickListener {
            ClipboardUtil.copyToClipboard(this, getBinding().tvId.text.toString())
        }

        getBinding().layoutNotify.setOnClickListener {
            ARouter.getInstance().build("/app/setting/message_notify").navigation(this)
        }

        getBinding().layoutIndividuation.setOnClickListener {
            ARouter.getInstance().build("/app/setting/individuation").navigation(this)
        }

        getBinding().btnDestroy.setOnClickListener {
            ARouter.getInstance().build("/app/setting/destroy").navigation(this)
        }

        getBinding().layoutWechat.setOnClickListener {

            // Only an explicit false starts binding; a null user or account also falls into the
            // unbind branch.
            val isBind = UserManager.getCurrentUser()?.account?.wechatBound == false
            if (isBind) {
                //绑定
                WxSdk.doLogin()
            } else {
                loginViewModel.unBind {
                    // The cached flag changes only inside the success callback, before user info
                    // is updated.
                    UserManager.getCurrentUser()?.account?.wechatBound = false
                    getUserViewModel().updateUserInfo()
                    ToastUtil.show("解绑成功")
                }
            }
        }

        getBinding().btnLogout.setOnClickListener {
            CommonTipDialog(this)
                .setTitle("提示")
                .setContent("是否退出登录？")
                .setBtnText("确认")
                .setCancelBtnText("取消")
                .setBtnClickListener {
                    // Only the confirm button logs out; the screen then closes.
                    getUserViewModel().logout()
                    finish()
                }
                .show()
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handleWxLogin(event: WxLoginEvent) {
        Log.e(TAG, "handleWxLogin: ")
        // Removing the sticky event stops it being delivered again on a later registration, so one
        // code is not bound twice.
        EventBus.getDefault().removeStickyEvent(event)
        // A null code is ignored silently, with no bind request and no toast.
        event.code?.let {
            loginViewModel.wxBind(it) {
                ToastUtil.show("绑定成功")
                UserManager.getCurrentUser()?.account?.wechatBound = true
                getUserViewModel().updateUserInfo()
            }
        }
    }
}
