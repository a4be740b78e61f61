/*
 * Tells the user how many people they have greeted today and offers a VIP button and, unless
 * isCollect is true, a collect button. Each button dismisses the dialog and then passes 1 or 2 to
 * onClick.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import androidx.core.view.isGone

import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogSayHiVipBinding

class SayHiVipDialog(
    context: Context,
    private val isCollect: Boolean,
    val onClick: (btnId: Int) -> Unit
) : Dialog(context) {

    private lateinit var binding: DialogSayHiVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSayHiVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Cancelable is left at its default, so the back button closes the dialog without calling
        // onClick.
        window?.setBackgroundDrawable(ColorDrawable())
        binding.btnCollect.isGone = isCollect
        // The count comes from AppConfig's sayHiTimes and falls back to 3 when the config or that
        // value is null.
        binding.tvTitle.text = Html.fromHtml(
            "今日您已向 <font color='#FF3F70'>${
                AppConfig.getConfig()?.sayHiTimes ?: 3
            }人</font> 打招呼"
        )
        binding.btnVip.setOnClickListener {
            dismiss()
            onClick(1)
        }
        binding.btnCollect.setOnClickListener {
            dismiss()
            onClick(2)
        }
    }
}
