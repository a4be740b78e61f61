/*
 * Bottom sheet for picking a height range from 130 to 209 cm, which passes the chosen start and
 * end strings to onConfirm before closing. The first selection comes from the constructor
 * arguments. Each value falls back separately to the demand heights stored on the user's card.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogHeightSelectBinding
import com.app.xijiexiangqin.models.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class HeightSelectDialog(
    context: Context,
    val start: String? = null,
    val end: String? = null,
    val onConfirm: (String, String) -> Unit
): BottomSheetDialog(context, R.style.Theme_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogHeightSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both the window and the material sheet container are made transparent, so the layout's
        // own background shape is what appears.
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                .setBackground(ColorDrawable(Color.TRANSPARENT))
        }

        // The title names the opposite gender: a BOY card gives 女, and any other gender, or no
        // card at all, gives 男.
        binding.tvTitle.text = "对${
            UserManager.currentUser?.account?.loveCard?.let {
                if (it.gender == AppConfig.Gender.BOY) {
                    "女"
                } else {
                    "男"
                }
            } ?: "男"
        }方身高的要求"

        // The range 130..209 is inclusive, which gives 80 entries.
        binding.viewSelect.setItems((130..209).map { it.toString() }, "cm")
        binding.viewSelect.setSelect(
            start ?: UserManager.currentUser?.account?.loveCard?.demandStartHeight,
            end ?: UserManager.currentUser?.account?.loveCard?.demandEndHeight
        )

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            onConfirm(binding.viewSelect.start, binding.viewSelect.end)
            dismiss()
        }

    }

}
