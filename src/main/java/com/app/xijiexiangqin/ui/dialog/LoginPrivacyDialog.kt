/*
 * Shows a pre-login agreement prompt that cannot be cancelled, with the user and privacy agreement
 * names linked to their web pages. onCreate builds one SpannableStringBuilder from a fixed
 * sentence and adds a ClickableSpan on each bracketed name that opens WebActivity. It then colours
 * both names with one span. The close button only dismisses, while confirm dismisses and then runs
 * onConfirm.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.databinding.DialogLoginPrivacyBinding
import com.app.xijiexiangqin.ui.activity.WebActivity

class LoginPrivacyDialog(context: Context, val onConfirm: () -> Unit) : Dialog(context) {
    lateinit var binding: DialogLoginPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoginPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back press and outside taps are both disabled, so only the two buttons below can close
        // the dialog, and only confirm reports agreement.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        //协议说明文字，两个协议名可点击打开对应网页（WebView）
        val string = "请充分阅读并理解《用户协议》、《隐私协议》，点击同意按钮代表您已知悉并同意签署协议。"
        val ss = SpannableStringBuilder(string)

        //用户协议的ClickableSpan
        val indexUserAgreement = string.indexOf("《用户协议》")
        // The span ends at index + 6 because 《用户协议》 is six characters including both brackets.
        // 《隐私协议》 is also six characters, so the same offset is used for the second span.
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(
                    context,
                    "https://www.app.example/agreement/user.html",
                    "用户协议"
                )
            }

            // Overriding without calling super skips the default link colour and underline, and
            // bold marks the name instead. The visible colour comes from the ForegroundColorSpan
            // added next.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }, indexUserAgreement, indexUserAgreement + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //隐私协议的ClickableSpan
        val indexPrivacyAgreement = string.indexOf("《隐私协议》")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(
                    context,
                    "https://www.app.example/agreement/privacy.html",
                    "隐私协议"
                )

            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.setTypeface(Typeface.DEFAULT_BOLD)
            }
        }, indexPrivacyAgreement, indexPrivacyAgreement + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        //改变指定文字颜色
        ss.setSpan(
            ForegroundColorSpan(
                context.getColor(
                    R.color.main_color
                )
            ), indexUserAgreement, indexPrivacyAgreement + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The colour span runs from the start of the first name to the end of the second, so the 、
        // between them is coloured too.
        binding.tvContent.text = ss
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans. The
        // transparent highlight hides the tap background on the links.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm.invoke()
        }
    }

}
