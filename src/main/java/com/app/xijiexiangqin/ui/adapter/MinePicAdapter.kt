/*
 * Shows the user's own photos with their review state. A null entry renders as an empty slot, with
 * both the image and the label hidden.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.view.View

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.AuditBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

class MinePicAdapter(data: MutableList<AuditBean?>): BaseQuickAdapter<AuditBean?, BaseViewHolder>(R.layout.item_mine_pic, data) {
    override fun convert(holder: BaseViewHolder, item: AuditBean?) {
        val imgPic = holder.getView<RImageView>(R.id.iv_pic)
        imgPic.visibility = if (item == null) View.GONE else View.VISIBLE
        Glide.with(imgPic).load(item?.value)
            .placeholder(R.mipmap.ic_home_list_default_avatar)
            .into(imgPic)
        // Passed photos get no label and blocked ones show the rejected text. Anything else,
        // including a null status, reads as under review.
        holder.setText(R.id.tv_review_state, if (item?.isPass() == true) "" else if (item?.isBlock() == true) "未通过" else "审核中")
        holder.setGone(R.id.tv_review_state, item?.isPass() == true || item == null)
        // Blocked photos get their own label background, while every other state shares one.
        holder.getView<RTextView>(R.id.tv_review_state).helper.setBackgroundColorNormal(Color.parseColor(if (item?.isBlock() == true) "#CCFF3F4F" else "#80000000"))

    }
}
