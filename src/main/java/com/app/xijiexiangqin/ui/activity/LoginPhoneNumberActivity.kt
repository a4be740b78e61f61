/*
 * Collects a phone number for either login or phone binding, asks LoginViewModel to send an SMS
 * code, then routes to "/app/phone_number_code". The mode comes from intent extras read in
 * initView: bind mode hides the privacy text and checkbox and skips the consent check. The
 * TextWatcher enables the button only at exactly 11 characters. sendCode re-checks the length,
 * asks for consent when it is missing, and inside the view model's callback hides the keyboard and
 * navigates, forwarding bindKey in bind mode.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityLoginPhoneNumberBinding
import com.app.xijiexiangqin.ui.dialog.LoginPrivacyDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoginViewModel

@Route(path = "/app/phone_number_login")
class LoginPhoneNumberActivity : BaseActivity<ActivityLoginPhoneNumberBinding>() {

    /**
     * Created lazily, so the view model is first built when sendCode uses it, with a factory that
     * receives this activity.
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoginViewModel::class.java)
    }

    /**
     * Set from the "isBind" extra; true switches sendCode to sendBindCode and skips the privacy
     * consent branch.
     */
    private var isBind = false

    /**
     * Becomes an empty string when the extra is absent and is forwarded unchanged to the code
     * screen only in bind mode.
     */
    private var bindKey = ""

    override fun initView(savedInstanceState: Bundle?) {
        isBind = intent.getBooleanExtra("isBind", false)
        bindKey = intent.getStringExtra("bindKey").orEmpty()

        if (isBind) {
            binding.tvTitle.text = "绑定手机号"
            binding.tvPrivacy.isVisible = false
            binding.checkbox.isVisible = false
        }

        // The span offsets come from indexOf plus each phrase's character count: "用户协议" starts at
        // 1 and spans 1 to 5, and "用户隐私协议" starts at 6 and spans 6 to 12.
        val privacy = " 用户协议、用户隐私协议"
        val spannableString = SpannableStringBuilder(privacy)
        val index1 = privacy.indexOf("用户协议")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toActivity(this@LoginPhoneNumberActivity, "https://www.app.example/agreement/user.html", "用户协议")
                }

                // Sets only the colour and does not call super, so the span does not apply the
                // default link colour and underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2C3645")
                }
            },
            index1,
            index1 + 4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        val index2 = privacy.indexOf("用户隐私协议")
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toActivity(this@LoginPhoneNumberActivity, "https://www.app.example/agreement/privacy.html", "隐私协议")
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2C3645")
                }
            },
            index2,
            index2 + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        // Without LinkMovementMethod the ClickableSpans never receive clicks; a highlightColor of
        // 0 removes the tinted background shown while a link is pressed.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.highlightColor = 0
        binding.tvPrivacy.text = spannableString

        // Focus and the soft keyboard are requested 300 ms later from a posted runnable instead of
        // directly during initView.
        binding.etPhone.postDelayed({
            binding.etPhone.requestFocus()

            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                binding.etPhone,
                InputMethodManager.SHOW_IMPLICIT,
            )
        }, 300)

        binding.etPhone.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The style changes only at lengths 1 and 0. Typing "1" switches to 28 bold,
                    // later digits keep that style, and clearing the field returns it to 20
                    // regular.
                    if (s.toString().length == 1) {
                        binding.etPhone.textSize = 28F
                        binding.etPhone.typeface = Typeface.DEFAULT_BOLD
                    } else if (s.toString().isEmpty()) {
                        binding.etPhone.textSize = 20F
                        binding.etPhone.typeface = Typeface.DEFAULT
                    }

                    // Exactly 11 characters enables the button, so 10 or 12 characters both
                    // disable it.
                    binding.btnLogin.isEnabled = s.toString().length == 11
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }
            },
        )
        // Only IME_NULL, the action reported for an Enter key, sends the code and consumes the
        // event; every other action returns false so default handling continues.
        binding.etPhone.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_NULL) {
                sendCode()
                return@setOnEditorActionListener true
            }
            false
        }
        binding.btnLogin.setOnClickListener {
            sendCode()
        }
    }

    /**
     * Checks run in order: length first, then consent (login mode only), then the bind or login
     * request.
     */
    private fun sendCode() {
        //判断手机号格式
        if (binding.etPhone.length() < 11) {
            ToastUtil.show("请输入正确的手机号")
        } else if (!binding.checkbox.isChecked && !isBind) {
            // The dialog's callback ticks the checkbox and calls sendCode again, which now passes
            // the consent branch and sends the code.
            LoginPrivacyDialog(this) {
                binding.checkbox.isChecked = true
                sendCode()
            }.show()
        } else if (isBind) {
            // The phone text is read again inside the callback, so navigation uses whatever the
            // field holds at that moment.
            viewModel.sendBindCode(binding.etPhone.text.toString()) {
                ToastUtil.show("发送成功")
                binding.etPhone.clearFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!.hideSoftInputFromWindow(
                    binding.etPhone.windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS,
                )
                ARouter.getInstance().build("/app/phone_number_code")
                    .withString("phone", binding.etPhone.text.toString()).withBoolean("isBind", true)
                    .withString("bindKey", bindKey).navigation(this@LoginPhoneNumberActivity)

            }
        } else {
            // The login path navigates with only the phone extra, leaving out isBind and bindKey.
            viewModel.sendSmsCode(binding.etPhone.text.toString()) {

                ToastUtil.show("发送成功")
                binding.etPhone.clearFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!.hideSoftInputFromWindow(
                    binding.etPhone.windowToken,
                    InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS,
                )
                ARouter.getInstance().build("/app/phone_number_code")
                    .withString("phone", binding.etPhone.text.toString()).navigation(this@LoginPhoneNumberActivity)
            }
        }
    }


}
