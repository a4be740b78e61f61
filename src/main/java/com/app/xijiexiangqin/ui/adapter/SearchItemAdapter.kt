/*
 * Renders search options as checkboxes whose checked state mirrors the shared select list of
 * values. The adapter edits that list in place. Checking or unchecking changes select 100 ms later
 * and then refreshes rows. Checking the first row clears every other choice, and checking any
 * other row removes value 0.
 */
package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.NameValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox

class SearchItemAdapter(data: MutableList<NameValue>?, private val select: MutableList<Int>) :
    BaseQuickAdapter<NameValue, BaseViewHolder>(R.layout.item_search_selector, data) {


    override fun convert(holder: BaseViewHolder, item: NameValue) {
        holder.setText(R.id.tv_title, item.name)
        val cb = holder.getView<RCheckBox>(R.id.tv_title)
        // The old listener is removed before isChecked is set, so restoring the state of a
        // recycled row does not trigger select edits.
        cb.setOnCheckedChangeListener(null)
        cb.isChecked = select.contains(item.value)
        cb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !select.contains(item.value)) {
                holder.itemView.postDelayed({
                    // The first item excludes all others; any other item drops value 0
                    if (holder.layoutPosition == 0) {
                        select.clear()
                    } else {
                        select.remove(0)
                    }
                    select.add(item.value!!)
                    // A full refresh is needed because clearing the list or removing 0 can uncheck
                    // other visible rows.
                    notifyDataSetChanged()
                }, 100)

            } else if (!isChecked && select.contains(item.value!!)) {
                holder.itemView.postDelayed({
                    select.remove(item.value)
                    // Unchecking changes only this value, so only this row is rebound.
                    notifyItemChanged(holder.layoutPosition)
                }, 100)
            }
        }
    }

}
