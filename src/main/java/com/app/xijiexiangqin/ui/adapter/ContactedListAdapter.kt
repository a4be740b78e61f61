/*
 * Binds each LoveCard into a contacted-list row showing a birth-year line, a relation label, the
 * nickname, the avatar and the send time. Values come from the card and its nullable user, so a
 * card without a user gets no label and the placeholder avatar.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.TextView

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.DateUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView

class ContactedListAdapter(
    data: MutableList<LoveCard>
) : BaseQuickAdapter<LoveCard, BaseViewHolder>(
    R.layout.item_contacted_list, data
) {
    override fun convert(
        holder: BaseViewHolder,
        item: LoveCard
    ) {
        val user = item.user
        val label = AppConfig.getRelationTypeText(user?.relationType)

        // The text starts as the birth-year string, and the occupation is appended after a "·"
        // separator only when it is non-empty.
        holder.getView<TextView>(R.id.tv_job).run {
            text = DateUtil.getBirthYearText(item.birthday)
            if (!item.occupation.isNullOrEmpty()) {
                append("·${item.occupation}")
            }
        }

        // The label view is hidden when the relation type maps to no text, which includes a null
        // user.
        holder.setVisible(
            R.id.tv_relation,
            !label.isNullOrEmpty()
        )
        holder.setText(R.id.tv_relation, label)
        holder.setText(R.id.tv_name, item.relationNickname)


        val ivAvatar = holder.getView<RImageView>(R.id.iv_avatar)
        Glide.with(ivAvatar).load(user?.avatar)
            .placeholder(R.mipmap.ic_card_default_avatar)
            .centerCrop()
            .into(ivAvatar)


        // A null send time is passed as an empty string.
        holder.setText(R.id.tv_time,DateUtil.getCardReleaseTimeString(item.msgSendAt.orEmpty()))
    }
}
