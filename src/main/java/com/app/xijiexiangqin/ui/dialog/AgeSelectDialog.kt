/*
 * Shows a bottom sheet where the user picks the range of birth years they require of the other
 * side. The range starts from the values passed in, falling back to the current user's saved
 * demand years. Confirm passes the picker's start and end to onConfirm and then closes. Close only
 * dismisses. Back and outside taps do nothing.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogAgeSelectBinding
import com.app.xijiexiangqin.models.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 选择年龄
 */
class AgeSelectDialog(
    context: Context,
    val start: String? = null,
    val end: String? = null,
    val onConfirm: (start: String, end: String) -> Unit
) : BottomSheetDialog(context, R.style.Theme_BottomSheetDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogAgeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both the window and the bottom-sheet container are cleared to transparent, so only the
        // inflated layout draws a background.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet).background =
                ColorDrawable(Color.TRANSPARENT)
        }
        // The title names the opposite gender: a BOY card gives "女". Any other value, or no
        // current user, gives "男".
        binding.tvTitle.text =
            "对${if (UserManager.currentUser?.account?.loveCard?.gender == AppConfig.Gender.BOY) "女" else "男"}方出生年份的要求"
        // Each bound falls back on its own, so passing only start still fills end from the saved
        // card.
        binding.viewSelect.setSelect(
            this.start ?: UserManager.currentUser?.account?.loveCard?.demandStartBirth,
            this.end ?: UserManager.currentUser?.account?.loveCard?.demandEndBirth
        )
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnConfirm.setOnClickListener {
            // The callback runs before dismiss and reads whatever the picker holds at that moment.
            onConfirm(binding.viewSelect.start, binding.viewSelect.end)
            dismiss()
        }
    }
}
