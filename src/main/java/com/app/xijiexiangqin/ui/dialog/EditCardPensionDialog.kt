/*
 * Bottom sheet offering four choices that reports the tapped one to the caller as an integer code.
 * Close dismisses the sheet without calling the callback.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.databinding.DialogEditCardPensionBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class EditCardPensionDialog(
    context: Context,
    private val onConfirm: (Int) -> Unit
): BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogEditCardPensionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Back presses and outside taps are both disabled, so the buttons are the only way to
        // close the sheet.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // Each button sends a fixed code: btnNo 1, btnMother 2, btnFather 3, btnAll 4. The sheet
        // dismisses before the callback runs.
        binding.btnNo.setOnClickListener {
            dismiss()
            onConfirm(1)
        }

        binding.btnAll.setOnClickListener {
            dismiss()
            onConfirm(4)
        }

        binding.btnFather.setOnClickListener {
            dismiss()
            onConfirm(3)
        }

        binding.btnMother.setOnClickListener {
            dismiss()
            onConfirm(2)
        }

    }

}
