/*
 * Bottom sheet whose four buttons each report a fixed integer code to the caller. Button labels
 * can be replaced from the app config's relation list. Close dismisses without a callback, and
 * back presses and outside taps are disabled.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogEditCardRelationBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class EditCardRelationDialog(context: Context, private val onConfirm: (Int) -> Unit): BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogEditCardRelationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        // Labels follow list position: 0 goes to btnMother, 1 to btnFather, 2 to btnOther and 3 to
        // btnSelf. Entries past index 3 are ignored, and a null config or a shorter list keeps the
        // layout's own text.
        AppConfig.config?.relationType?.forEachIndexed { index, dict ->
            when(index){
                0 -> binding.btnMother.text = dict.name
                1 -> binding.btnFather.text = dict.name
                2 -> binding.btnOther.text = dict.name
                3 -> binding.btnSelf.text = dict.name
            }
        }

        // The reported code does not depend on the list: btnFather sends 1, btnMother 2, btnOther
        // 3 and btnSelf 4.
        binding.btnFather.setOnClickListener {
            dismiss()
            onConfirm(1)
        }

        binding.btnMother.setOnClickListener {
            dismiss()
            onConfirm(2)
        }

        binding.btnOther.setOnClickListener {
            dismiss()
            onConfirm(3)
        }

        binding.btnSelf.setOnClickListener {
            dismiss()
            onConfirm(4)
        }

    }

}
