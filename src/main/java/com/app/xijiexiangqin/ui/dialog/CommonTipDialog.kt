/*
 * A full-width tip dialog with a title, a content text, a confirm button and an optional cancel
 * button, set up through chained setters. The setters only store values in fields. show() calls
 * super.show() first, which runs onCreate and inflates the binding on the first show, and then
 * copies the fields into the views. A setter called after show() therefore takes effect only on
 * the next show(). Each button runs its stored callback, if there is one, and then dismisses the
 * dialog.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.app.xijiexiangqin.databinding.DialogCommonTipBinding
import com.app.xijiexiangqin.utils.LogUtil

class CommonTipDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogCommonTipBinding
    private var title: String? = null
    private var content: String? = null
    private var btnText: String? = null
    private var cancelBtnText: String? = null
    private var isLimitBtnTextBackgroundColor = false
    private var btnClickListener: (() -> Unit)? = null
    private var cancelBtnClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCommonTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back key and outside touches do nothing, so the user can close the dialog only
        // through its buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false) // 点击空白处不消失

        window?.let {
            // A ColorDrawable with no color is fully transparent, so only the inflated layout is
            // drawn.
            it.setBackgroundDrawable(ColorDrawable())
            val params = it.attributes
            // The window width is stretched to the screen width, and the attributes are assigned
            // back so the change takes effect.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }

    /**
     * This overload takes a String, so a String argument picks it over
     * Dialog.setTitle(CharSequence); it fills tvTitle, not the window title.
     */
    fun setTitle(title: String): CommonTipDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): CommonTipDialog {
        this.content = content
        return this
    }

    fun setBtnText(btnText: String): CommonTipDialog {
        this.btnText = btnText
        return this
    }

    /**
     * This is one-way: once set, the confirm button uses the dark color on every later show().
     */
    fun setLimitBackgroundColor(): CommonTipDialog {
        isLimitBtnTextBackgroundColor = true
        return this
    }

    fun setCancelBtnText(cancelBtnText: String): CommonTipDialog {
        this.cancelBtnText = cancelBtnText
        return this
    }

    fun setCancleBtnClickListener(cancelBtnClickListener: () -> Unit): CommonTipDialog {
        this.cancelBtnClickListener = cancelBtnClickListener
        return this
    }

    fun setBtnClickListener(btnClickListener: () -> Unit): CommonTipDialog {
        this.btnClickListener = btnClickListener
        return this
    }

    override fun show() {
        super.show()
        LogUtil.e("show:")
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnConfirm.text = btnText
        binding.btnCancel.text = cancelBtnText
        // With no cancel text, or an empty one, only the confirm button is shown.
        if (cancelBtnText.isNullOrEmpty()) {
            binding.btnCancel.visibility = View.GONE
        } else {
            binding.btnCancel.visibility = View.VISIBLE
        }
        binding.btnConfirm.helper.setBackgroundColorNormal(
            if (isLimitBtnTextBackgroundColor) Color.parseColor(
                "#FF181818"
            ) else Color.parseColor(
                "#FF3F70"
            )
        )
        // The listeners are set again on every show, so a callback changed between shows is picked
        // up. The callback runs before dismiss().
        binding.btnConfirm.setOnClickListener {
            btnClickListener?.invoke()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            cancelBtnClickListener?.invoke()
            dismiss()
        }
    }
}
