/*
 * Lets the user write the intro on their love card and submit it for review through
 * LoveCardViewModel, or have an AI dialog generate it, with the answer streamed into the same
 * field. The confirm button is enabled only while the field holds non-blank text. On success the
 * returned record replaces the cached one in UserManager and the screen closes. A 6001 failure
 * turns the tip red and shows a violation dialog.
 */
package com.app.xijiexiangqin.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityBlindDateExplainBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.ui.dialog.BlindDateExplainAiDialog
import com.app.xijiexiangqin.ui.dialog.BlindDateExplainViolationDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

@Route(path = "/app/blind_date_explain")
class BlindDateExplainActivity : BaseActivity<ActivityBlindDateExplainBinding>() {

    private val loveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[LoveCardViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.etExplain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.btnConfirm.isEnabled = !binding.etExplain.text.isNullOrBlank()
            }
        })
        // The watcher is attached before this prefill, so the prefill updates the button at once.
        // With no cached intro, setText("") still fires the watcher and disables the button.
        binding.etExplain.setText(UserManager.getCurrentUser()?.account?.loveCard?.stIntro?.value ?: "")
        binding.btnConfirm.setOnClickListener {
            var audit = UserManager.getCurrentUser()?.account?.loveCard?.stIntro

            audit = audit?.copy()  ?: AuditBean(
                value = binding.etExplain.text.toString()
            )
            audit.value = binding.etExplain.text.toString()
            // Only the id of the copied or newly built record is sent, together with the raw field
            // text. The cached intro changes only inside onSuccess.
            loveCardViewModel.auditIntro(audit.id,binding.etExplain.text.toString(),
                onSuccess = {
                    ToastUtil.show("设置成功")
                    UserManager.getCurrentUser()?.account?.loveCard?.stIntro = it
                    UserManager.getCurrentUser()?.account?.loveCard?.introFillStatus = 1
                    userViewModel.updateUserInfo()
                    finish()
                },
                onFailed = { code, msg ->
                    // 6001: the intro was rejected for violating content
                    if (code == 6001){
                        setTipError()
                        BlindDateExplainViolationDialog(this){
                        // When the violation dialog's callback runs, the keyboard request is
                        // posted on the field 300 ms later rather than made immediately.
                        binding.etExplain.postDelayed({
                            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                            imm.showSoftInput(binding.etExplain, 0)
                        }, 300L)
                    }.show()
                    }else{
                        ToastUtil.show(msg?:"设置失败，请重试")
                    }
                }
            )
        }


        binding.btnAi.setOnClickListener {
            BlindDateExplainAiDialog(this){
                showLoading()

                // The field is cleared first so the streamed chunks build the answer from empty.
                binding.etExplain.setText("")
                // The dialog's result is read by position: index 0 is features, 1 is dateFeatures
                // and 2 is demands.
                loveCardViewModel.advantagesOutput(
                    features = it[0],
                    dateFeatures =  it[1],
                    demands =  it[2],
                    callback = { code, str, finished ->
                        if (code == 0) {
                            // Each chunk is appended, and every setText fires the watcher, so the
                            // confirm button follows the growing text.
                            binding.etExplain.setText(binding.etExplain.text.toString() + str)
                            // A finished value of -1 marks the last chunk. Only then, or on any
                            // non-zero code, is the loading indicator hidden.
                            if (finished == -1) {
                                ToastUtil.show("帮填完成")
                                hideLoading()
                            }
                        } else {
                            ToastUtil.show("帮填失败，请重试")
                            hideLoading()
                        }
                    } )
            }.show()
        }

    }

    /**
     * Turns the tip line into the violation warning. Nothing in this screen restores its earlier
     * text or colour.
     */
    fun setTipError() {
        binding.tvTip.text = "您的相亲说明存在违规内容，请重新填写"
        binding.tvTip.setTextColor(Color.parseColor("#FFFD517C"))
    }
}
