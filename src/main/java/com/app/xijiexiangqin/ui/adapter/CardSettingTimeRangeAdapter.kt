/*
 * Lists do-not-disturb time ranges as one text per row. Each row is registered as a child click
 * target, so taps reach the adapter's child click listener.
 */
package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.NotDisturbTimeBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CardSettingTimeRangeAdapter(data: MutableList<NotDisturbTimeBean>) :
    BaseQuickAdapter<NotDisturbTimeBean, BaseViewHolder>(R.layout.item_card_setting_time_range, data) {

    init {
        addChildClickViewIds(R.id.layout_item)
    }

    override fun convert(holder: BaseViewHolder, item: NotDisturbTimeBean) {
        // An endType of 1 means the range ends the same day. Any other value puts 次日 before the
        // end, so begin 22:00, end 07:00, endType 2 shows "22:00 - 次日07:00".
        holder.setText(
            R.id.tv_time,
            "${item.begin} - ${if (item.endType == 1) "" else "次日"}${item.end}"
        )
    }
}
