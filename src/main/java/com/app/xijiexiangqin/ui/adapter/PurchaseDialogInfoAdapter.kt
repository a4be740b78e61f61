/*
 * Shows buyer entries as an endless loop. The adapter reports Int.MAX_VALUE items and maps every
 * position back into the data with modulo, so scrolling past the last buyer starts again at the
 * first one.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.ImageView
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.BuyerBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 支付弹窗循环购买信息
 */
class PurchaseDialogInfoAdapter(data: MutableList<BuyerBean>) :
    BaseQuickAdapter<BuyerBean, BaseViewHolder>(R.layout.item_purchase_dialog_info, data) {
    override fun getDefItemCount(): Int = Int.MAX_VALUE
    override fun getItemCount(): Int = Int.MAX_VALUE
    /**
     * Every mapping here divides by data.size, so the list must hold at least one buyer before it
     * is displayed.
     */
    override fun getItemPosition(item: BuyerBean?) = data.indexOf(item) % data.size
    /**
     * With 5 buyers, position 12 shows data[12 % 5] = data[2].
     */
    override fun getItem(position: Int): BuyerBean = super.getItem(position % data.size)
    override fun getItemId(position: Int): Long = super.getItemId(position % data.size)
    override fun getItemViewType(position: Int): Int =
        super.getItemViewType(position % data.size)

    override fun convert(holder: BaseViewHolder, item: BuyerBean) {
        holder.setText(R.id.tv_name, item.name)
            .setText(R.id.tv_time, item.desc)
        Glide.with(holder.itemView)
            .load(item.avatar)
            .centerCrop()
            .placeholder(R.mipmap.ic_card_default_avatar)
            .into(holder.getView<ImageView>(R.id.iv_avatar))
    }
}
