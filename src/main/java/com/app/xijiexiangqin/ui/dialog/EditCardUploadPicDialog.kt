/*
 * Bottom sheet that shows three example photos matched to the gender on the user's card and lets
 * the user confirm or close. Confirm dismisses the sheet and then calls the argument-less
 * callback, while close only dismisses. Back presses and outside taps are disabled.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogEditCardUploadPicBinding
import com.app.xijiexiangqin.models.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class EditCardUploadPicDialog(
    context: Context,
    private val onConfirm: () -> Unit
): BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogEditCardUploadPicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            onConfirm()
        }

        // With no current user, account or card, the example images stay as the layout defines
        // them. A gender equal to AppConfig.Gender.BOY picks the boy set, and any other value,
        // including null, picks the girl set.
        UserManager.currentUser?.account?.loveCard?.let {
            binding.ivExample1.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.img_guide_photo_example_boy_1
                else R.mipmap.img_guide_photo_example_girl_1
            )
            binding.ivExample2.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.img_guide_photo_example_boy_2
                else R.mipmap.img_guide_photo_example_girl_2
            )
            binding.ivExample3.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.img_guide_photo_example_boy_3
                else R.mipmap.img_guide_photo_example_girl_3
            )
        }

    }

}
