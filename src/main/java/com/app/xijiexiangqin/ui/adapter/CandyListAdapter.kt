/*
 * Shows coin packages as a single-choice list. currentPos holds the selected row, convert
 * highlights it, and a tap moves the selection and redraws the old and new rows. selectedItem
 * reads the package at currentPos.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.CoinPackageBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RLinearLayout

class CandyListAdapter(data: MutableList<CoinPackageBean>) :
    BaseQuickAdapter<CoinPackageBean, BaseViewHolder>(R.layout.item_candy_list, data) {

    /**
     * Starts at 0, so the first package is selected by default. selectedItem needs at least one
     * package in data.
     */
    private var currentPos = 0
    override fun convert(holder: BaseViewHolder, item: CoinPackageBean) {
        val layoutRoot = holder.getView<RLinearLayout>(R.id.layout_root)
        if (currentPos == holder.layoutPosition) {
            layoutRoot.helper.setBackgroundColorNormal(Color.parseColor("#FFF7E5"))
            layoutRoot.helper.setBorderColorNormal(Color.parseColor("#FFFFB915"))
        } else {
            layoutRoot.helper.setBackgroundColorNormal(Color.parseColor("#FFF2F4F7"))
            layoutRoot.helper.setBorderColorNormal(Color.parseColor("#FFF2F4F7"))
        }
        // A null coin count shows blank and a null price shows only "元". The tag is hidden when
        // bonus is null or not above 0. For example, a bonus of 5 shows "加赠5个".
        holder.setText(R.id.tv_count, item.coins?.toString() ?: "")
            .setText(R.id.tv_price, "${item.price ?: ""}元")
            .setGone(R.id.tv_tag, (item.bonus ?: 0) <= 0)
            .setText(R.id.tv_tag, "加赠${item.bonus ?: 0}个")
        // The listener reads layoutPosition when the tap happens, not when the row was bound. Both
        // rows are notified so the old one loses its highlight.
        layoutRoot.setOnClickListener {
            val lastPos = currentPos
            currentPos = holder.layoutPosition
            notifyItemChanged(lastPos)
            notifyItemChanged(currentPos)
        }
    }

    val selectedItem: CoinPackageBean
        get() = data[currentPos]

}
