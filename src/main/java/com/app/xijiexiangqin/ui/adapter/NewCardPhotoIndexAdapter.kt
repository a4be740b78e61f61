/*
 * Loads each image address string into the item's picture view with Glide. It uses no placeholder
 * or transform.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.ImageView

import com.app.xijiexiangqin.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class NewCardPhotoIndexAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_card_pic_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        Glide.with(holder.itemView).load(item).into(holder.getView<ImageView>(R.id.iv_pic))
    }
}
