/*
 * Shows report pictures in a list. A type 0 entry displays its picture, and any other type hides
 * the image and shows a selector slot with a count instead.
 */
package com.app.xijiexiangqin.ui.adapter

import android.view.View

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.ReportPicBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView

class ReportDetailPicAdapter(data: MutableList<ReportPicBean>) :
    BaseQuickAdapter<ReportPicBean, BaseViewHolder>(R.layout.item_report_detail_pic, data) {

    override fun convert(holder: BaseViewHolder, item: ReportPicBean) {
        val iv = holder.getView<RImageView>(R.id.iv_pic)
        // Each branch sets both the image and the selector visibility, because recycled holders
        // may carry the other branch's state.
        if (item.type == 0) {
            iv.visibility = View.VISIBLE
            holder.setGone(R.id.layout_selector, true)
            Glide.with(iv)
                .load(item.picPath)
                .into(iv)
        } else {
            holder.setGone(R.id.layout_selector, false)
            // The count is the row's layout position over 3. For example, a selector row at
            // position 2 reads "2/3".
            holder.setText(R.id.tv_count,"${holder.layoutPosition}/3")
            iv.visibility = View.GONE
        }
    }
}
