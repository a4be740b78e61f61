/*
 * Verifies an SMS code for the phone number passed in the launching intent, either to log in or,
 * when the intent's isBind flag is set, to bind that phone using the intent's bindKey. initView
 * reads the extras, starts a 60-second resend countdown and wires the code field, resend link and
 * login button. login picks the bind or code-login call on the view model, and its success
 * callback hands the result to userViewModel and then calls toNext, which routes by the current
 * user's loveCard step. The countdown is cancelled in onDestroy.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityLoginPhoneCodeBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.CsjSDK
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoginViewModel

@Route(path = "/app/phone_number_code")
class LoginPhoneCodeActivity : BaseActivity<ActivityLoginPhoneCodeBinding>() {
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoginViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        CsjSDK.init(this)
        phone = intent.getStringExtra("phone") ?: ""

        isBind = intent.getBooleanExtra("isBind", false)
        if (isBind) {
            bindKey = intent.getStringExtra("bindKey") ?: ""
        }
        // Masks the middle of the number: 13812345678 is shown as 138****5678, keeping the first
        // three characters and everything from the eighth on.
        binding.tvPhone.text = "已将验证码发送至${phone.substring(0, 3)}****${phone.substring(7)}"
        countDownTimer.start()
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Only the first typed character switches to the large bold style and only an
                // empty field restores the plain 20f style, so lengths 2 to 4 keep the bold style
                // already set.
                if (s.toString().length == 1) {
                    binding.etCode.textSize = 28f
                    binding.etCode.typeface = Typeface.DEFAULT_BOLD
                } else if (s.toString().isEmpty()) {
                    binding.etCode.textSize = 20f
                    binding.etCode.typeface = Typeface.DEFAULT
                }
                // The button is enabled only at exactly four characters, so a fifth character
                // disables it again.
                binding.btnLogin.isEnabled = s.toString().length == 4
            }

        })

        binding.tvResend.setOnClickListener {
            if (isBind) {
                viewModel.sendBindCode(phone) {
                    // The link is disabled only after a successful send; the timer's onFinish is
                    // what enables it again.
                    binding.tvResend.isEnabled = false
                    ToastUtil.show("发送成功")
                    countDownTimer.start()
                }
            } else {
                viewModel.sendSmsCode(phone) {
                    binding.tvResend.isEnabled = false
                    ToastUtil.show("发送成功")
                    countDownTimer.start()
                }
            }
        }
        binding.etCode.postDelayed({
            binding.etCode.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The field is focused first because showSoftInput targets the view passed to it.
            imm.showSoftInput(binding.etCode, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
        binding.etCode.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                login()
                true
            } else {
                false
            }
        }
        binding.btnLogin.setOnClickListener {
            login()
        }
    }

    /**
     * Set at the start of initView, before any listener that reads it can run.
     */
    private lateinit var phone: String
    private var isBind = false
    private var bindKey: String = ""
    private fun login() {
        if (isBind) {
            viewModel.bindPhone(phone, binding.etCode.text.toString(), bindKey) {
                // Runs before toNext, which reads UserManager.currentUser to choose the next
                // screen.
                userViewModel.login(it)

                toNext()
            }
        } else {
            viewModel.codeLogin(phone, binding.etCode.text.toString()) {
                userViewModel.login(it)


                toNext()
            }
        }
    }

    private fun toNext() {
        binding.etCode.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.etCode.windowToken,
            InputMethodManager.HIDE_IMPLICIT_ONLY or InputMethodManager.HIDE_NOT_ALWAYS
        )
        Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
        // A loveCard at step 100 opens the main screen and clears the task stack. Any other step
        // above 0, for example 40, opens the guide. A missing loveCard, or a step of 0 or below,
        // opens per_guide.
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

    /**
     * Ticks every second for 60 seconds. The label adds one to the whole seconds left, so 59500 ms
     * left gives 59 + 1 = 60.
     */
    private val countDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvResend.text = "重发验证码（${(millisUntilFinished / 1000) + 1}）"
        }

        override fun onFinish() {
            binding.tvResend.isEnabled = true
            binding.tvResend.text = "重发验证码"
        }

    }

    override fun onDestroy() {
        // Cancelled so that no later onTick or onFinish callback touches the binding after the
        // activity is destroyed.
        countDownTimer.cancel()
        super.onDestroy()
    }
}
