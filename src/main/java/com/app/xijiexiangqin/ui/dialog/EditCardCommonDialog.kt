/*
 * A bottom sheet that cannot be cancelled and lists NameValue options under a given title. The row
 * matching selectType is highlighted. Tapping any row passes that row's value to onConfirm and
 * dismisses.
 */
package com.app.xijiexiangqin.ui.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.databinding.DialogEditCardCommonBinding
import com.app.xijiexiangqin.models.entity.NameValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ruffian.library.widget.RTextView

class EditCardCommonDialog(
    context: Context,
    private val datas: List<NameValue>?,
    private val title: String,
    private val selectType: Int,
    private val onConfirm: (Int) -> Unit,
) : BottomSheetDialog(context, com.google.android.material.R.style.Theme_Material3_DayNight_BottomSheetDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogEditCardCommonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.tvTitle.text = title
        // indexOf uses NameValue's equals against an object that has only value set. If datas is
        // null or nothing matches, the index is -1 and no row is highlighted.
        val adapter = EditCardCommonAdapter(datas?.toMutableList(), datas?.indexOf(NameValue(value = selectType)) ?: -1)
        adapter.setOnItemClickListener { _, _, position ->
            onConfirm(adapter.getItem(position).value ?: 0)
            dismiss()
        }
        binding.rvList.adapter = adapter
    }

    /**
     * mSelectPosition is fixed when the adapter is built, so the highlight does not move after a
     * tap.
     */
    class EditCardCommonAdapter(data: MutableList<NameValue>?, private val mSelectPosition: Int) : BaseQuickAdapter<NameValue, BaseViewHolder>(
        R.layout.item_edit_card_common, data
    ) {

        override fun convert(holder: BaseViewHolder, item: NameValue) {
            val tvText = holder.getView<RTextView>(R.id.tv_text)
            // Both text and background colors are set on every bind, because a recycled holder may
            // still carry the highlight from another row.
            tvText.helper.setTextColorNormal(Color.parseColor(if (mSelectPosition == holder.layoutPosition) "#FF3F70" else "#4b5b76"))
            tvText.helper.setBackgroundColorNormal(Color.parseColor(if (mSelectPosition == holder.layoutPosition) "#FFF0F4" else "#FFF7F8FA"))

            holder.setText(R.id.tv_text, item.name)
        }
    }
}
