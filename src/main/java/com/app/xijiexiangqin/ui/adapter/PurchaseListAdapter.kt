/*
 * Horizontal plan picker for VipBean items. The row whose position equals currentPos is drawn as
 * selected, with a pink fill and border, the discount text and the tag. Card widths are set so
 * three cards fit across the screen. Clicking a row moves currentPos, rebinds both the old and new
 * rows, and reports the chosen bean. isDialog decides which of the two tag views shows tagName.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.priredor.imui.utils.DisplayUtil
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.VipBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView
import me.jessyan.autosize.utils.ScreenUtils

/**
 * 购买列表
 */
class PurchaseListAdapter(
    data: MutableList<VipBean>,
    val isDialog: Boolean = false,
    val onSelectChange: (VipBean) -> Unit
) : BaseQuickAdapter<VipBean, BaseViewHolder>(R.layout.item_purchase_list, data) {

    /**
     * Index of the selected row. It starts at the first row and is shared by every bind and click
     * handler.
     */
    private var currentPos = 0

    override fun convert(holder: BaseViewHolder, item: VipBean) {
        val layoutRoot = holder.getView<RelativeLayout>(R.id.layout_root)
        val layoutParams = layoutRoot.layoutParams
        val lp = layoutParams as RecyclerView.LayoutParams
        // The first card gets a 12dp left margin and the others 9dp. Only the last card gets a
        // 12dp right margin, so the outer edges are 12dp and each gap is 9dp.
        lp.leftMargin = if (holder.layoutPosition == 0)
            DisplayUtil.dp2px(context, 12f) else DisplayUtil.dp2px(context, 9f)
        lp.rightMargin =
            if (holder.layoutPosition == itemCount - 1) DisplayUtil.dp2px(context, 12f) else 0
        // 42dp is 12 + 9 + 9 + 12, the total margin around three cards, so the screen width minus
        // 42dp split three ways fills the screen exactly.
        lp.width = (ScreenUtils.getScreenSize(context)[0] - DisplayUtil.dp2px(context, 42f)) / 3

        // In dialog mode the tag appears in tv_tag_dialog; otherwise it appears in tv_hot_tag.
        // Either way it shows only on the selected row and only when tagName is non-empty.
        holder.setVisible(
            R.id.tv_tag_dialog,
            holder.layoutPosition == currentPos && isDialog && !item.tagName.isNullOrEmpty()
        )
        holder.setText(R.id.tv_tag_dialog, item.tagName)

        holder.getView<RLinearLayout>(R.id.item_layout)
            .helper.setBackgroundColorNormal(
                Color.parseColor(
                    if (holder.layoutPosition == currentPos) "#FFFFF0F4" else
                        "#FFF5F7FA"
                )
            )
        holder.getView<RLinearLayout>(R.id.item_layout)
            .helper.setBorderColorNormal(
                Color.parseColor(
                    if (holder.layoutPosition == currentPos) "#FFFF3F70" else
                        "#FFEBEDF1"
                )
            )
        // Only the integer parts are compared. For example, price "68.00" against original "98.00"
        // compares "68" with "98", they differ, and the discount text is shown. INVISIBLE keeps
        // the view's space so the card height stays the same.
        holder.getView<RTextView>(R.id.tv_favorable_price).visibility =
            if (holder.layoutPosition == currentPos && item.price?.substringBefore(".") != item.originalPrice?.substringBefore(
                    "."
                )
            ) View.VISIBLE else View.INVISIBLE
        holder.getView<TextView>(R.id.tv_hot_tag).run {
            visibility = if (holder.layoutPosition == currentPos && !isDialog && !item.tagName.isNullOrEmpty()) View.VISIBLE else View.GONE
            text = item.tagName
        }
        holder.getView<TextView>(R.id.tv_old_price).run {
            // The strike-through flag is OR-ed into the existing flags, so binding the same view
            // again keeps it set.
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder.setText(R.id.tv_name, item.showName)
            .setText(R.id.tv_price, item.price)
            .setText(R.id.tv_old_price, "¥${item.originalPrice?.substringBefore(".")}")
            .setText(R.id.tv_favorable_price, item.recduceText)

        holder.itemView.setOnClickListener {
            val tempPos = currentPos
            currentPos = holder.layoutPosition
            // Clicking the row that is already selected refreshes nothing and does not invoke
            // onSelectChange.
            if (tempPos != currentPos) {
                notifyItemChanged(tempPos)
                notifyItemChanged(currentPos)
                onSelectChange.invoke(item)
            }
        }
    }


    /**
     * Finds the bean with indexOf, which uses equals. A bean not in data gives -1, so no row is
     * highlighted. Nothing is notified here, so the caller must refresh the list.
     */
    fun setCurrentItem(vipBean: VipBean) {
        currentPos = data.indexOf(vipBean)
    }

}
