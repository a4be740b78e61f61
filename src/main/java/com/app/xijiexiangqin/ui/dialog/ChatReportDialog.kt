/*
 * Presents a bottom sheet listing report reasons, and tapping one passes that reason's text to
 * onConfirm. Reasons come from the app config when it provides them, otherwise from a built-in
 * list of six. Only the close button dismisses the sheet, and choosing a reason does not close it
 * by itself.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.os.Bundle
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.DialogChatReportBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 举报
 */
class ChatReportDialog(
    context: Context,
    private val onConfirm: (type: String) -> Unit
) : BottomSheetDialog(context, R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogChatReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        // The fallback applies only when config or typeIntro is null, so an empty list from config
        // produces an empty sheet.
        val typeIntro = AppConfig.config?.typeIntro
            ?: arrayListOf("色情低俗", "违法/违规行为", "涉嫌诈骗", "骚扰/不文明用语", "广告引流", "时政不实")

        // The list is copied because the adapter needs a MutableList.
        val adapter = EditCardCommonAdapter(typeIntro.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            onConfirm.invoke(item)
        }
        binding.rvList.adapter = adapter
    }

    class EditCardCommonAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(com.app.xijiexiangqin.R.layout.item_chat_report, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Binds each reason string into the item's text view.
            holder.setText(com.app.xijiexiangqin.R.id.tv_text, item)
        }
    }

}
