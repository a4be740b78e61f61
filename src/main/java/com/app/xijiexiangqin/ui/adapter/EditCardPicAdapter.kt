/*
 * Shows a horizontal row of card pictures with review badges. A null entry is an empty slot with
 * no picture and no badge.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.view.ViewGroup

import androidx.core.view.isVisible

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.AuditBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

import me.jessyan.autosize.utils.AutoSizeUtils

class EditCardPicAdapter(data: MutableList<AuditBean?>) :
    BaseQuickAdapter<AuditBean?, BaseViewHolder>(R.layout.item_edit_card_pic, data) {
    override fun convert(holder: BaseViewHolder, item: AuditBean?) {
        val root = holder.getView<ViewGroup>(R.id.layout_root)
        (root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            AutoSizeUtils.dp2px(context, if (holder.layoutPosition == 0) 12f else 0f)

        holder.setVisible(R.id.tv_sub_title, holder.layoutPosition == 0)

        val ivPic = holder.getView<RImageView>(R.id.iv_pic)
        ivPic.isVisible = item != null


        val tvState = holder.getView<RTextView>(R.id.tv_review_state)
        // The badge shows for any item that has not passed. A blocked item gets "未通过" with its own
        // color, and every other unpassed item gets "审核中" with the default color.
        tvState.isVisible = item != null && !item.isPass
        val badgeColor = if (item != null && item.isBlock) "#CCFF3F4F" else "#80000000"
        tvState.text = if (item != null && item.isBlock) "未通过" else "审核中"
        tvState.helper.setBackgroundColorNormal(Color.parseColor(badgeColor))

        Glide.with(ivPic).load(item?.value)
            .placeholder(R.mipmap.ic_home_list_default_avatar)
            .into(ivPic)
    }

}
