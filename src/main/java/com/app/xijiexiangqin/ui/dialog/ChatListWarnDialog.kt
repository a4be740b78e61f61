/*
 * Shows a full-width warning with a caller-supplied title and body that only the close button can
 * dismiss. Long body text scrolls inside its text view instead of stretching the dialog.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.ViewGroup
import com.app.xijiexiangqin.databinding.DialogChatListWarnBinding

/**
 * 消息列表中的警告
 */
class ChatListWarnDialog(
    context: Context,
    private val title: String?,
    private val content: String?
) : Dialog(context) {

    private lateinit var binding: DialogChatListWarnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChatListWarnBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Setting the width to MATCH_PARENT replaces the default dialog width, so the window spans
        // the screen.
        window?.apply {
            attributes = attributes.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
        }

        // Lets the text view scroll its own content when the text is taller than the view.
        binding.tvContent.movementMethod = ScrollingMovementMethod.getInstance()

        // A null title or content leaves the corresponding text view empty.
        binding.tvContent.text = content
        binding.tvTitle.text = title

        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
    }
}
