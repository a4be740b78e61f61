/*
 * Account-cancellation screen that builds an agreement sentence with a clickable span opening the
 * agreement page, then gates the cancel button on the checkbox. Users who are not VIP and have no
 * coins are cancelled straight away; others must first confirm in a warning dialog. After the view
 * model reports success, a dialog explains the seven-day cooling-off period, and logout happens
 * only when its button is tapped.
 */
package com.app.xijiexiangqin.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityDestroyBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.dialog.CommonTipDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

@Route(path = "/app/setting/destroy")
class DestroyActivity : BaseActivity<ActivityDestroyBinding>() {

    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        ).get(UserInfoViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val ss = SpannableStringBuilder("我已阅读并同意《账号注销协议》")
        // The span is placed by searching for the bracketed title, so the title text and this
        // search string must stay identical.
        val startIndex = ss.indexOf("《账号注销协议》")
        val span = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(
                    this@DestroyActivity,
                    "https://www.app.example/agreement/cancel.html",
                    "账号注销协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2C3645")
            }
        }
        // The end index is the start plus the title length, so only the bracketed title is
        // clickable.
        ss.setSpan(span, startIndex, startIndex + "《账号注销协议》".length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod, the ClickableSpan would not receive taps.
        binding.tvProtocol.movementMethod =LinkMovementMethod.getInstance()
        // A transparent highlight stops the link from flashing a background colour when it is
        // pressed.
        binding.tvProtocol.highlightColor = Color.TRANSPARENT
        binding.tvProtocol.text = ss

        //注销按钮的处理
        binding.btnDestroy.setOnClickListener {
            if (!binding.cbProtocol.isChecked){
                ToastUtil.show("请阅读并同意账号注销协议")
                return@setOnClickListener
            }
            //如果不是vip且卡券为0，则直接注销账号
            if (!UserManager.isVip&& (UserManager.currentUser?.account?.coins?:0) <= 0){
                cancle()
                return@setOnClickListener
            }
            CommonTipDialog(this)
                .setContent("当前账号会员权益未到期，注销后将无法恢复使用，确定注销账号？")
                .setTitle("提示")
                .setBtnText("确认注销")
                .setCancelBtnText("点错了")
                .setLimitBackgroundColor()
                .setBtnClickListener {
                    //注销账号请求
                    cancle()
                }
                .show()
        }
    }

    /**
     * Both paths lead here; the success dialog is shown only from the view model's callback.
     */
    private  fun cancle(){
        userInfoViewModel.cancel {
            CommonTipDialog(this)
                .setContent("申请注销后，7天内为账号注销冷静期，7天内再次登录，将视为放弃注销")
                .setTitle("注销申请成功")
                .setBtnText("知道了")
                .setLimitBackgroundColor()
                .setBtnClickListener {
                    // Logout is tied to the dialog button, so dismissing the dialog in some other
                    // way does not log the user out.
                    userViewModel.logout()
                }
                .show()
        }
    }


}
