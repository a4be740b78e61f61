/*
 * Warns that a city change takes effect the next day and shows the chosen city highlighted through
 * HTML. Back and outside taps cannot close it. Confirm closes the dialog and reports 1, while
 * cancel only closes it.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import com.app.xijiexiangqin.databinding.DialogCityChangeTipBinding

/**
 * 修改城市提示
 */
class CityChangeTipDialog(
    context: Context,
    private val city: String, // 城市名称 如：北京
    private val clickCallback: (Int) -> Unit // 1-确定
) : Dialog(context) {

    private lateinit var binding: DialogCityChangeTipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogCityChangeTipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // The br tag splits the tip onto two lines, and the city is wrapped in brackets and
        // coloured, so passing 北京 shows 【北京】.
        binding.tvTitle.text =
            Html.fromHtml("修改后，次日将为您推荐<br><font color=\"#FF3F70\">【$city】</font>的相亲卡")

        binding.btnConfirm.setOnClickListener {
            // Dismiss comes before the callback, so the caller acts after the dialog has begun
            // closing.
            dismiss()
            clickCallback.invoke(1)
        }

        binding.btnCancel.setOnClickListener { dismiss() }
    }
}
