/*
 * A bottom sheet that cannot be cancelled, showing six education levels in a two-column grid. The
 * title and the starting data come from the current user's love card. On confirm, each checked
 * label is turned back into its index in the fixed list, and the indexes are passed to
 * confirmCallback as one comma-separated string.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.FrameLayout
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogDegreeSelectBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.adapter.DegreeSelectAdapter
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog
import me.jessyan.autosize.utils.AutoSizeUtils

class DegreeSelectDialog(context: Context, private val confirmCallback: (String) -> Unit) : BottomSheetDialog(context, R.style.Theme_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogDegreeSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The sheet container's default background is cleared too, so only the layout's own
            // background shows.
            findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet).background = ColorDrawable(Color.TRANSPARENT)
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // If the user's gender is BOY the title asks about the female side; any other value,
        // including a missing user, asks about the male side.
        binding.tvTitle.text =
            "希望${if (UserManager.currentUser?.account?.loveCard?.gender == AppConfig.Gender.BOY) "女" else "男"}方的学历"

        binding.rvList.addItemDecoration(GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(context, 16F), AutoSizeUtils.dp2px(context, 16F), false))
        binding.rvList.itemAnimator = null
        // The position of each label is the code sent back, for example "本科" is 3 and "不限" is 0,
        // so reordering this list changes the result.
        val list = listOf(
            "不限",
            "高中/中专",
            "大专",
            "本科",
            "硕士",
            "博士"
        )
        // The saved demand types are turned into text by AppConfig and split on commas. If that
        // text is null or empty, the list stays empty.
        val limitList = mutableListOf<String>().also {
            val degreesTypeText = AppConfig.getDegreesTypeText(UserManager.currentUser?.account?.loveCard?.demandDegreeTypes)
            if (!degreesTypeText.isNullOrEmpty()){
                it.addAll(degreesTypeText.split(","))
            }
        }
        val adapter = DegreeSelectAdapter(list.toMutableList(), limitList)
        adapter.animationEnable = false
        binding.rvList.adapter = adapter
        binding.btnConfirm.setOnClickListener {
            val selected = adapter.getCheckedList()
            // With nothing checked, a toast is shown and the dialog stays open.
            if (selected.isEmpty()) {
                ToastUtil.show("请选择学历要求")
                return@setOnClickListener
            }
            // For example, checked labels "大专" and "硕士" give "2,4", in the order getCheckedList
            // returns them.
            val finalResult = selected.map { list.indexOf(it) }.joinToString(",")
            confirmCallback.invoke(finalResult)
            dismiss()
        }
    }
}
