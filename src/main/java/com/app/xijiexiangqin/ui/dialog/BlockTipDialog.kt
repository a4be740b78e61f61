/*
 * Builder-style tip dialog whose chained setters only store texts and callbacks. show() copies
 * them into the inflated layout and wires both buttons, so the setters must be called before
 * show() to take effect. Each button runs its optional callback and then dismisses, and the dialog
 * cannot be cancelled any other way.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.app.xijiexiangqin.databinding.DialogBlockTipBinding
import com.app.xijiexiangqin.utils.LogUtil

/**
 * 屏蔽提示
 */
class BlockTipDialog(context: Context) : Dialog(context) {
    private lateinit var binding: DialogBlockTipBinding

    private var title: String? = null
    private var btnText: String? = null
    private var content: String? = null
    private var cancelBtnText: String? = null
    private var cancelBtnClickListener: (() -> Unit)? = null
    private var btnClickListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogBlockTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // An uncolored ColorDrawable is transparent, so the layout's own background shows instead
        // of the window's default one.
        window?.setBackgroundDrawable(ColorDrawable())
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            // Reassigning attributes is what makes the window apply the full-screen width set
            // above.
            window?.attributes = it
        }
    }

    fun setTitle(title: String): BlockTipDialog {
        this.title = title
        return this
    }

    fun setContent(content: String): BlockTipDialog {
        this.content = content
        return this
    }

    fun setBtnText(btnText: String): BlockTipDialog {
        this.btnText = btnText
        return this
    }

    fun setCancelBtnText(cancelBtnText: String): BlockTipDialog {
        this.cancelBtnText = cancelBtnText
        return this
    }

    fun setCancleBtnClickListener(cancelBtnClickListener: () -> Unit): BlockTipDialog {
        this.cancelBtnClickListener = cancelBtnClickListener
        return this
    }

    fun setBtnClickListener(btnClickListener: () -> Unit): BlockTipDialog {
        this.btnClickListener = btnClickListener
        return this
    }

    override fun show() {
        // super.show() must run first: on the first show it triggers onCreate, which initializes
        // binding, and the lateinit access below would throw without it.
        super.show()
        LogUtil.e("show:")
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.btnConfirm.text = btnText
        binding.btnCancel.text = cancelBtnText
        // An unset or empty cancel text hides the cancel button, which leaves confirm as the only
        // way out.
        binding.btnCancel.visibility =
            if (cancelBtnText.isNullOrEmpty()) View.GONE else View.VISIBLE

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
