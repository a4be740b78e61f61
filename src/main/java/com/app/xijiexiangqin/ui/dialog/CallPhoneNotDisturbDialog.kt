/*
 * Warns that the contact has a do-not-disturb window for calls and suggests collecting the card or
 * saying hi instead. Each button reports a code through onClick and then dismisses: 1 for say-hi,
 * 0 for collect. When showCollect is false, the collect button reads 知道了 and only dismisses.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.View
import com.app.xijiexiangqin.databinding.DialogCallPhoneNotDisturbBinding
import com.app.xijiexiangqin.models.entity.INotDisturbBean

class CallPhoneNotDisturbDialog(
    context: Context,
    private val notDisturbBean: INotDisturbBean?,
    private val type: Int = 0,
    private val showCollect: Boolean = true,
    private val onClick: (Int) -> Unit,
) : Dialog(context) {
    private lateinit var binding: DialogCallPhoneNotDisturbBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCallPhoneNotDisturbBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable())

        notDisturbBean?.let {
            // endType 1 keeps the end on the same day, and any other value prefixes 次日 (next day).
            // For example, begin 22:00, end 08:00 and endType 2 give 22:00至次日08:00电话免打扰 with the
            // range in red. A null notDisturbBean leaves this text as laid out.
            binding.tvNotDisturbTime.text = Html.fromHtml(
                "<font color='#FF3F70'>${it.begin}至${if (it.endType == 1) "" else "次日"}${it.end}</font>电话免打扰"
            )
        }

        binding.tvTip.text = Html.fromHtml(
            "建议先<font color='#FF3F70'>收藏</font>或<font color='#FF3F70'>打个招呼</font>，合适时间再拨打电话"
        )

        binding.btnSayHi.visibility = View.VISIBLE
        //收藏
        binding.btnCollect.text = if (showCollect) "收藏相亲卡" else "知道了"

        binding.btnSayHi.setOnClickListener {
            onClick(1)
            dismiss()
        }

        binding.btnCollect.setOnClickListener {
            if (showCollect) {
                onClick(0)
                dismiss()
            } else {
                dismiss()
            }
        }

    }
}
