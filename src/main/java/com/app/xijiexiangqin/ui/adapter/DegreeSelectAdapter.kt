/*
 * Multi-select option list where the first entry is exclusive: checking it clears every other
 * choice, and checking any other option drops it. Selections live in the list passed to the
 * constructor, which is edited in place and returned as-is by getCheckedList.
 */
package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox

class DegreeSelectAdapter(data: MutableList<String>, private val mCheckedList: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_explain_ai_step, data) {

    fun getCheckedList(): List<String> {
        return mCheckedList
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, item)

        val tvLabel = holder.getView<RCheckBox>(R.id.tv_label)
        // The listener is detached before the checked state is set, so binding a recycled row does
        // not run the old listener and edit the list.
        tvLabel.setOnCheckedChangeListener(null)
        tvLabel.isChecked = mCheckedList.contains(item)

        tvLabel.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !mCheckedList.contains(item)) {
                // The first item excludes all others
                if (holder.layoutPosition == (0)) {
                    // Clearing the list and refreshing every row unchecks all the others; the
                    // first item is added back below.
                    mCheckedList.clear()
                    notifyDataSetChanged()
                } else {
                    // The first option is removed by looking it up as data[0].
                    mCheckedList.remove(data[0])
                    tvLabel.postDelayed(
                        { notifyItemChanged(0) },
                        50
                    )
                }
                mCheckedList.add(item)
                // The refresh is posted with a short delay, so it runs after this checked-change
                // callback has returned.
                tvLabel.postDelayed(
                    { notifyItemChanged(holder.layoutPosition) },
                    50
                )
            } else if (!isChecked && mCheckedList.contains(item)) {
                mCheckedList.remove(item)
                tvLabel.postDelayed(
                    { notifyItemChanged(holder.layoutPosition) },
                    50
                )
            }
        }
    }
}
