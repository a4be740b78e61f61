/*
 * Binds each coin history row with its description, time and a signed amount. The colour comes
 * from the type passed to the adapter, not from each entry.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.CoinHistoryBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CandyHistoryAdapter(data: MutableList<CoinHistoryBean>, private val type: Int) :
    BaseQuickAdapter<CoinHistoryBean, BaseViewHolder>(R.layout.item_candy_history, data) {
    override fun convert(holder: BaseViewHolder, item: CoinHistoryBean) {
        // Type 1 gets amber for every row, and any other type gets pink, whatever the row's sign.
        if (type == 1) {
            holder.setTextColor(R.id.tv_num, Color.parseColor("#FFF7B210"))
        } else {
            holder.setTextColor(R.id.tv_num, Color.parseColor("#FFFF3F70"))
        }
        // An entry type of 1 gives a plus sign and any other value a minus sign. For example, 30
        // coins with type 2 shows "-30".
        holder.setText(R.id.tv_title, item.describe)
            .setText(R.id.tv_time, item.createdAt)
            .setText(R.id.tv_num, "${if (item.type == 1) "+" else "-"}${item.changedCoins}")
    }
}
