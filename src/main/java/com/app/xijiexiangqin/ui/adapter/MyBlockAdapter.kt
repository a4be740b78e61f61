/*
 * Lists blocked users with their avatar, nickname, relation tag and the day of the block. It also
 * exposes the remove button as a child click for the host to handle.
 */
package com.app.xijiexiangqin.ui.adapter

import android.icu.text.SimpleDateFormat
import android.widget.ImageView

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.entity.BlockBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class MyBlockAdapter(data: MutableList<BlockBean>) : BaseQuickAdapter<BlockBean, BaseViewHolder>(R.layout.item_my_block, data) {

    init {
        // Registering the button lets the host's child-click listener receive its taps.
        addChildClickViewIds(R.id.btn_remove)
    }

    override fun convert(holder: BaseViewHolder, item: BlockBean) {
        Glide.with(context).load(item.limitUser?.avatar).centerCrop().placeholder(R.mipmap.ic_card_default_avatar).into(holder.getView<ImageView>(R.id.iv_avatar))
        holder.setText(R.id.tv_name, item.limitUser?.loveCard?.relationNickname)
        val relationText = AppConfig.getRelationTypeText(item.limitUser?.loveCard?.relationType)
        // The relation tag stays in the layout but turns invisible when its text is null or blank.
        holder.setVisible(R.id.tv_relation, !relationText.isNullOrBlank())
        holder.setText(R.id.tv_relation, relationText)

        // updatedAt must match the full date-time pattern. It is then reformatted to the date
        // alone, with the time part dropped.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.updatedAt)
        val time = SimpleDateFormat("yyyy-MM-dd").format(date.time)

        holder.setText(R.id.tv_time, time + "屏蔽了此人")
    }
}
