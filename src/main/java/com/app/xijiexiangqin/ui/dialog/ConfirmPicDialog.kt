/*
 * A bottom sheet that loads imageUrl into a preview with Glide, titles it by relationType and
 * offers close and confirm buttons. The sheet is forced open and cannot be dragged. Confirm does
 * not dismiss; it passes the dialog itself to onConfirm, which decides whether to close it.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.databinding.DialogConfirmPicBinding
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ConfirmPicDialog(
    context: Context,
    private val imageUrl: String,
    private val relationType: Int,
    private val onConfirm: BottomSheetDialog.() -> Unit
) : BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.navigationBarColor = window?.context?.resources?.getColor(R.color.white)!!
        val binding = DialogConfirmPicBinding.inflate(layoutInflater)
        // relationType 4 gives the "you" form, 5 the friend form, and any other value the child
        // form.
        binding.tvTitle.text =
            "${if (relationType == 4) "您" else if (relationType == 5) "您朋友" else "孩子"}的相亲照片"
        setContentView(binding.root)
        Glide.with(context).load(imageUrl).into(binding.ivPic)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // This container is created by BottomSheetDialog once the content is set; the !! throws if
        // it is missing.
        val view = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val bottomSheetBehavior = BottomSheetBehavior.from(view)
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

        // Html.fromHtml renders the font tag, so the phrase inside it is colored.
        binding.tvSubTitle.text = Html.fromHtml("使用<font color='#FD517C'>真实照片</font>，更容易推荐给优质对象")

        binding.btnConfirm.setOnClickListener {
            onConfirm(this)
        }
    }
}
