/*
 * Shows a single-choice list of NameValue options as check boxes and reports each change by
 * position through onSelectChangeCallback. selectPosition holds the checked row, and currentType
 * preselects the row whose value matches it until the user changes anything. A row whose value is
 * -99 is drawn faded and acts as a reset: checking it clears the selection instead of keeping it.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.widget.FrameLayout
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.NameValue
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox
import me.jessyan.autosize.utils.AutoSizeUtils

class GuideDegreeOrRevenueAdapter(
    data: MutableList<NameValue>?,
    private var currentType: Int?,
    private val onSelectChangeCallback: (Int) -> Unit
) :
    BaseQuickAdapter<NameValue, BaseViewHolder>(R.layout.item_guide_degree, data) {

    /**
     * Row index of the checked option, or -1 when none is checked; getSelectItem reads it.
     */
    private var selectPosition = -1

    override fun convert(holder: BaseViewHolder, item: NameValue) {
        holder.setText(R.id.tv_degree, item.name)
        val checkedBox = holder.getView<RCheckBox>(R.id.tv_degree)
        checkedBox.helper.backgroundColorNormal =
            Color.parseColor(if (item.value != null && item.value == -99) "#B2FFFFFF" else "#FFFFFF")
        checkedBox.helper.textColorNormal =
            Color.parseColor(if (item.value != null && item.value == -99) "#FF97A3B7" else "#FF4B5B76")
        // The last row gets a 180dp bottom margin so it can scroll clear of whatever sits below
        // the list; every other row gets 24dp.
        val params = checkedBox.layoutParams as FrameLayout.LayoutParams
        params.bottomMargin = AutoSizeUtils.dp2px(
            context,
            if (holder.layoutPosition == itemCount - 1) 180f else 24f
        )
        checkedBox.layoutParams = params
        // Preselection runs only while nothing is selected. For example, with currentType 3 and
        // values [1, 2, 3], binding row 2 sets selectPosition to 2, and later binds leave it
        // alone.
        if (currentType != null && selectPosition == -1) {
            selectPosition = if (item.value == currentType) holder.layoutPosition else -1
        }
        checkedBox.isChecked = holder.layoutPosition == selectPosition
        checkedBox.setOnCheckedChangeListener(null)
        checkedBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && holder.layoutPosition != selectPosition) {
                // Clearing currentType stops the preselection step from overriding the user's
                // choice on later binds.
                currentType = null
                val lastIndex = selectPosition
                if (lastIndex != -1) {
                    notifyItemChanged(lastIndex)
                }
                // Checking the -99 row unchecks both itself and any earlier row, and the callback
                // still gets that row's position.
                if (item.value != null && item.value == -99) {
                    selectPosition = -1
                    notifyItemChanged(lastIndex)
                    checkedBox.isChecked = false
                    onSelectChangeCallback.invoke(holder.layoutPosition)
                } else {
                    selectPosition = holder.layoutPosition
                    notifyItemChanged(selectPosition)
                    onSelectChangeCallback.invoke(selectPosition)
                }
            } else if (!isChecked && holder.layoutPosition == selectPosition) {
                currentType = null
                selectPosition = -1
                notifyItemChanged(holder.layoutPosition)
                onSelectChangeCallback.invoke(selectPosition)
            }
        }
    }

    fun getSelectItem(): NameValue? {
        return if (selectPosition == -1) null else data[selectPosition]
    }

}
