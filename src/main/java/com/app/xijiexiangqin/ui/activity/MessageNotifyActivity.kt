/*
 * Shows a settings screen where the user turns contact and recommendation notifications on or off.
 * A third switch only mirrors its account flag. Each switch shows on only when the account flag is
 * 1 and the system allows the app to post notifications. Turning a switch on sends the flag as 1
 * to the server; if system notifications are blocked, it first saves the key in clickSb and opens
 * the system settings, and onResume finishes the request when the user comes back. Turning a
 * switch off first asks for confirmation in a dialog, then sends 0. After each successful update,
 * the flag is written into UserManager.currentUser and getUserViewModel().updateUserInfo() is
 * called.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityMessageNotifyBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.dialog.CommonTipDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

@Route(path = "/app/setting/message_notify")
class MessageNotifyActivity : BaseActivity<ActivityMessageNotifyBinding>() {
    /**
     * Created on first use; it performs the server updates, while getUserViewModel() supplies the
     * current userData.
     */
    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))
            .get(UserInfoViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each switch needs both conditions: with contactNotify = 1 but notifications blocked by
        // the system, sbContact shows off. A null user or account also gives off.
        getUserViewModel().userData.observe(this) {
            binding.sbContact.isChecked =
                it?.account?.contactNotify == 1 && NotificationManagerCompat.from(this).areNotificationsEnabled()
            binding.sbRecommend.isChecked =
                it?.account?.cardTjNotify == 1 && NotificationManagerCompat.from(this).areNotificationsEnabled()
            binding.sbUpdate.isChecked =
                it?.account?.collectRefreshNotify == 1 && NotificationManagerCompat.from(this).areNotificationsEnabled()
        }
        binding.sbContact.setOnCheckedChangeListener { buttonView, isChecked ->
            val notifyEable = NotificationManagerCompat.from(this).areNotificationsEnabled()
            // Runs when the server flag is 0 or system notifications are blocked; with a null flag
            // and notifications allowed, this branch is skipped and so is the off branch below, so
            // nothing is sent.
            if (isChecked && (getUserViewModel().userData.value?.account?.contactNotify == 0 || !notifyEable)) {
                // The permission comes first: no request is sent now, and onResume sends it once
                // the user returns with notifications allowed.
                if (!notifyEable) {
                    clickSb = "contact_notify"
                    toSetting()
                    return@setOnCheckedChangeListener
                }
                // On failure the switch goes back to off, so it never shows on while the server
                // still holds 0.
                userInfoViewModel.updateUserInfo(
                    "contact_notify", 1,
                    {
                        UserManager.currentUser?.account?.contactNotify = 1
                        getUserViewModel().updateUserInfo()
                        ToastUtil.showNotifyOpen(true)
                    },
                    { code, msg ->
                        binding.sbContact.isChecked = false
                    })
                // Returning here keeps the off branch below from also being checked for this
                // change.
                return@setOnCheckedChangeListener
            }

            // Off is only offered when the flag is 1 and notifications are allowed; other cases
            // just leave the switch where the user put it.
            if (!isChecked && notifyEable && (getUserViewModel().userData.value?.account?.contactNotify != null &&
                        getUserViewModel().userData.value?.account?.contactNotify == 1 )) {
                // The cancel-style button ("关闭") confirms turning off; "继续接收" turns the switch
                // back on and sends nothing.
                CommonTipDialog(this)
                        .setTitle("确定关闭？")
                        .setContent("关闭后，其他家长联系你，将无法即时收到消息")
                        .setCancelBtnText("关闭")
                        .setCancleBtnClickListener {
                            // If the server rejects the change, the switch is set back to on.
                            userInfoViewModel.updateUserInfo(
                                    "contact_notify", 0,
                                    {
                                        UserManager.currentUser?.account?.contactNotify = 0
                                        getUserViewModel().updateUserInfo()
                                        ToastUtil.showNotifyOpen(false)
                                    },
                                    { code, msg ->
                                        binding.sbContact.isChecked = true
                                    })
                        }
                        .setBtnText("继续接收")
                        .setBtnClickListener {
                            binding.sbContact.isChecked = true
                        }
                        .show()
            }
        }
        // Follows the same flow as the contact switch, using the card_tj_notify key and
        // cardTjNotify flag.
        binding.sbRecommend.setOnCheckedChangeListener { buttonView, isChecked ->
            val notifyEable = NotificationManagerCompat.from(this).areNotificationsEnabled()
            if (isChecked && (getUserViewModel().userData.value?.account?.cardTjNotify == 0 || !notifyEable)) {
                if (!notifyEable) {
                    clickSb = "card_tj_notify"
                    toSetting()
                    return@setOnCheckedChangeListener
                }
                userInfoViewModel.updateUserInfo(
                    "card_tj_notify", 1,
                    {
                        UserManager.currentUser?.account?.cardTjNotify = 1
                        getUserViewModel().updateUserInfo()
                        ToastUtil.showNotifyOpen(true)
                    },
                    { code, msg ->
                        binding.sbRecommend.isChecked = false
                    })
                return@setOnCheckedChangeListener
            }

            // Off confirmation for recommendations, with the same rules as the contact switch.
            if (!isChecked && notifyEable && (getUserViewModel().userData.value?.account?.cardTjNotify != null &&
                            getUserViewModel().userData.value?.account?.cardTjNotify == 1 )) {
                CommonTipDialog(this)
                        .setTitle("确定关闭？")
                        .setContent("关闭后，您将无法接收到新的相亲卡推荐的消息提醒")
                        .setCancelBtnText("关闭")
                        .setBtnText("继续接收")
                        .setCancleBtnClickListener {
                            userInfoViewModel.updateUserInfo(
                                    "card_tj_notify", 0,
                                    {
                                        UserManager.currentUser?.account?.cardTjNotify = 0
                                        getUserViewModel().updateUserInfo()
                                        ToastUtil.showNotifyOpen(false)
                                    },
                                    { code, msg ->
                                        binding.sbRecommend.isChecked = true
                                    })
                        }
                        .setBtnClickListener {
                            binding.sbRecommend.isChecked = true
                        }
                        .show()
            }
        }
    }

    /**
     * Server key of the switch waiting for permission, set just before opening system settings;
     * null when nothing is pending.
     */
    var clickSb: String? = null
    override fun onResume() {
        super.onResume()
        // The check runs 200 ms after the screen resumes, posted through the back button's view.
        binding.btnBack.postDelayed({
            if (clickSb!=null) {
                val notifyEable = NotificationManagerCompat.from(this).areNotificationsEnabled()
                // Permission is still off: the pending key is dropped and both switches go to off,
                // whichever one started the request.
                if (!notifyEable) {
                    ToastUtil.show("请先打开通知权限")
                    clickSb = null
                    binding.sbContact.isChecked = false
                    binding.sbRecommend.isChecked = false
                    return@postDelayed
                }
                // The callbacks run after clickSb is cleared below, so they go by this copy.
                val key = clickSb
                // Sends 1 for the pending key; on success only the matching local flag is set, and
                // on failure the error message is shown and only the matching switch is reset.
                userInfoViewModel.updateUserInfo(
                    clickSb!!, 1,
                    {
                        if (key == "contact_notify") {
                            UserManager.currentUser?.account?.contactNotify = 1
                        } else if (key == "card_tj_notify") {
                            UserManager.currentUser?.account?.cardTjNotify = 1
                        }
                        getUserViewModel().updateUserInfo()
                    },
                    { code, msg ->
                        ToastUtil.show(msg)
                        if (key == "contact_notify") {
                            binding.sbContact.isChecked = false
                        } else if (key == "card_tj_notify") {
                            binding.sbRecommend.isChecked = false
                        }
                    })
                // Cleared right after the request is sent, so a later onResume does not send it
                // again.
                clickSb = null
            }
        }, 200)
    }

    /**
     * Opens the system notification settings page for this app.
     */
    private fun toSetting() {
        val intent = Intent()
        //这里需要注意几个不同版本的跳转设置界面，应用的信息界面
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        //8.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 the settings screen reads the package from EXTRA_APP_PACKAGE.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
            //8.0以下
        } else {
            // Below 8.0 the same action is given the package and uid in these plain-string extras
            // instead.
            intent.putExtra("app_package", packageName)
            intent.putExtra("app_uid", applicationInfo.uid)
        }
        startActivity(intent)
    }
}
