/*
 * Bottom sheet asking whether the recommended matches are unsatisfying. Close reports 0 and
 * confirm reports 1, each after the sheet dismisses. Back presses and outside taps are disabled,
 * so these buttons are the only exits.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogHomeDemandTipBinding
import com.app.xijiexiangqin.models.UserManager
import com.google.android.material.bottomsheet.BottomSheetDialog

class HomeDemandTipDialog(
    context: Context,
    private val onBtnClick: (Int) -> Unit
): BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogHomeDemandTipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
            onBtnClick(0)
        }

        binding.btnConfirm.setOnClickListener {
            dismiss()
            onBtnClick(1)
        }

        // The title and picture target the opposite gender: a BOY card gets the girl text and
        // image, and any other gender gets the boy ones. With no card, the layout defaults remain.
        UserManager.currentUser?.account?.loveCard?.let {
            binding.tvTitle.text = if (it.gender == AppConfig.Gender.BOY) {
                "推荐的女生不满意？"
            } else {
                "推荐的男生不满意？"
            }
            binding.ivPhoto.setImageResource(
                if (it.gender == AppConfig.Gender.BOY) R.mipmap.pic_home_demand_tip_girl
                else R.mipmap.pic_home_demand_tip_boy
            )
        }

    }

}
