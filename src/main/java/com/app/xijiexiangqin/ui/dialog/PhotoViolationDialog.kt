/*
 * Shows a notice about a rejected photo that cannot be cancelled. audit.blockType 1 selects a
 * message asking for a clear front-facing photo of the child, and any other value asks for a real,
 * clear one. Glide loads audit.value into the image with the default avatar as placeholder. Close
 * only dismisses, while confirm calls onConfirm first and then dismisses.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.databinding.DialogImagesViolationBinding
import com.app.xijiexiangqin.models.entity.Audit
import com.bumptech.glide.Glide

class PhotoViolationDialog(context: Context, private val audit: Audit, private val onConfirm: () -> Unit) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogImagesViolationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Html.fromHtml renders the coloured phrase and turns the br tag into a line break.
        if (audit.blockType == 1){
            binding.tvDesc.text = Html.fromHtml("请上传看的清<font color='#FD517C'>孩子正脸</font>的照片,这样<br>才能让大家看到")
        }else{
            binding.tvDesc.text = Html.fromHtml("请上传<font color='#FD517C'>孩子真实的，清晰正脸的照片</font>,这样<br>才能让大家看到")
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }
        Glide.with(context).load(audit.value).placeholder(R.mipmap.ic_home_list_default_avatar)
            .into(binding.ivImage)

        binding.btnConfirm.setOnClickListener {
            onConfirm()
            dismiss()
        }


    }

}
