/*
 * Shows a consent dialog whose body text links to the user and privacy agreements, and which the
 * user cannot skip. onCreate inflates the binding and styles the window. It then builds one
 * SpannableStringBuilder with two clickable spans, a line-height span and a colour span, and gives
 * it to tvContent. Confirming calls MMKVUtil, dismisses the dialog and then runs onConfirm.
 * Closing dismisses the dialog and ends the process.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LineHeightSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.databinding.DialogPrivacyPolicyBinding
import com.app.xijiexiangqin.ui.activity.WebActivity
import com.app.xijiexiangqin.utils.MMKVUtil

import me.jessyan.autosize.utils.AutoSizeUtils

class PrivacyPolicyDialog(context: Context, val onConfirm: () -> Unit) : Dialog(context) {

    /**
     * Assigned in onCreate, so reading it before the dialog is created throws.
     */
    lateinit var binding: DialogPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPrivacyPolicyBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Both cancel paths are disabled, so only btnClose or btnConfirm can close the dialog.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val text = "为了给您提供更全面的服务，我们将通过《用户协议》和《隐私协议》帮助您了解我们收集、使用、存储和共享个人信息的情况，特别是我们所采集的个人信息类型与用途的对应关系。此外，您还能了解到您所享有的相关权利及实现途径。如您同意，请点击下方按钮开始接受我们的服务。"
        val sbText = SpannableStringBuilder(text)
        // Each marker is 6 characters including the brackets, hence the +6 span ends. The text
        // must contain both markers, or indexOf returns -1 and setSpan throws.
        val indexUser = text.indexOf("《用户协议》")
        sbText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(context, "https://www.app-site.example/agreement/user.html", "用户协议")
            }

            // Super is not called, so the default link colour and underline are never applied; the
            // colour comes from the ForegroundColorSpan below.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }, indexUser, indexUser + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val indexPrivacy = text.indexOf("《隐私协议》")
        sbText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(context, "https://www.app-site.example/agreement/privacy.html", "隐私协议")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }, indexPrivacy, indexPrivacy + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Spanning the whole text, this forces every line to be 22dp tall by padding ascent and
        // descent equally.
        sbText.setSpan(object : LineHeightSpan {
            override fun chooseHeight(
                text: CharSequence?,
                start: Int,
                end: Int,
                spanstartv: Int,
                lineHeight: Int,
                fm: Paint.FontMetricsInt?
            ) {
                fm?.let {
                    val fontHeight = it.descent - it.ascent
                    val halfOfDifference =
                        (AutoSizeUtils.dp2px(context, 22f) - fontHeight) / 2
                    it.descent += halfOfDifference
                    it.ascent -= halfOfDifference
                }
            }
        }, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // One span runs from the start of the first marker to the end of the second, so the 和
        // between them is coloured too.
        sbText.setSpan(
            ForegroundColorSpan(context.getColor(R.color.main_color)),
            indexUser,
            indexPrivacy + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvContent.text = sbText
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // hides the pressed-link background.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.highlightColor = Color.TRANSPARENT
        binding.btnClose.setOnClickListener {
            dismiss()
            // Declining ends the whole process, not just the dialog.
            System.exit(0)
        }
        binding.btnConfirm.setOnClickListener {
            // MMKVUtil is called before dismiss and before onConfirm runs.
            MMKVUtil.privacyPolicyAgree(true)
            dismiss()
            onConfirm()
        }
    }
}
