/*
 * Checkbox list that lets at most two options be picked. The choices are stored in a mutable list,
 * and onCheckChangeCallback runs after each accepted add or remove. setCheckData only swaps the
 * list reference, so rows show the new state once the caller refreshes them.
 */
package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.utils.ToastUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox

class ExplainAiStepAdapter(
    data: MutableList<String>,
    private var checkedList: MutableList<String>,
    private val onCheckChangeCallback: () -> Unit
) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_explain_ai_step, data) {

    fun setCheckData(new: MutableList<String>) {
        checkedList = new
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_label, "")
        holder.setText(R.id.tv_label, item)

        val tvLabel = holder.getView<RCheckBox>(R.id.tv_label)
        // Detaching the listener first keeps the programmatic isChecked below from firing the
        // listener on recycled rows.
        tvLabel.setOnCheckedChangeListener(null)
        tvLabel.isChecked = checkedList.contains(item)

        tvLabel.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !checkedList.contains(item)) {
                // A third selection is refused. Unchecking the box re-enters this listener with
                // isChecked false, and because the item is not in the list, that second call
                // changes nothing.
                if (checkedList.size >= 2) {
                    ToastUtil.show("最多选择最符合的两个")
                    buttonView.isChecked = false
                    return@setOnCheckedChangeListener
                }
                checkedList.add(item)
                tvLabel.postDelayed(
                    { notifyItemChanged(holder.layoutPosition) },
                    100
                )
                // The callback runs after the list is updated, so callers read the new selection.
                onCheckChangeCallback.invoke()
            } else if (!isChecked && checkedList.contains(item)) {
                checkedList.remove(item)
                tvLabel.postDelayed(
                    { notifyItemChanged(holder.layoutPosition) },
                    100
                )
                onCheckChangeCallback.invoke()
            }
        }
    }


}
