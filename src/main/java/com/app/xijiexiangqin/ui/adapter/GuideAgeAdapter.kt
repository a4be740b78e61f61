/*
 * Two-level age picker: each outer row is an age group holding a nested three-column grid of
 * years. A single checkedYear is shared by every nested adapter through the inner class, so only
 * one year is selected across all groups. parentPos records which group row holds that year, so
 * the row can be refreshed when the choice moves.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.AgeYearsBean
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox

import me.jessyan.autosize.utils.AutoSizeUtils

class GuideAgeAdapter(
    data: MutableList<AgeYearsBean>,
    private val birthday: String?,
    private val onChecked: (Int?) -> Unit
) :
    BaseQuickAdapter<AgeYearsBean, BaseViewHolder>(R.layout.item_guide_age_list, data) {

    private var checkedYear: Int? = null
    private var parentPos = -1

    override fun convert(holder: BaseViewHolder, item: AgeYearsBean) {
        // The title uses the last two characters of the group; for example, "1990" gives "90后".
        holder.setText(R.id.tv_title, "${item.group.substring(item.group.length - 2, item.group.length)}后")
        if (checkedYear == null && !birthday.isNullOrEmpty()) {
            // The selection is seeded once from the first four characters of birthday; for
            // example, "1995-06-01" gives 1995. A shorter or non-numeric prefix throws.
            checkedYear = birthday.substring(0, 4).toInt()
        }
        val selectedYear = checkedYear
        // This is set by the first bound group that contains the seeded year.
        if (parentPos == -1 && selectedYear != null && selectedYear in item.years) {
            parentPos = holder.layoutPosition
        }
        val rvYear = holder.getView<RecyclerView>(R.id.rv_year)
        rvYear.layoutManager = GridLayoutManager(rvYear.context, 3)
        rvYear.isNestedScrollingEnabled = false

        val layoutParams = (rvYear.layoutParams as LinearLayout.LayoutParams)

        // Only the last group gets a 140dp bottom margin. The others are reset to 0 because
        // holders are reused.
        layoutParams.bottomMargin = AutoSizeUtils.dp2px(
            rvYear.context,
            if (holder.layoutPosition == itemCount - 1) 140f else 0f
        )
        rvYear.layoutParams = layoutParams

        // The previous decoration is removed before a new one is added, so spacing does not stack
        // each time a recycled row is bound.
        if (rvYear.itemDecorationCount > 0) {
            rvYear.removeItemDecorationAt(0)
        }

        rvYear.addItemDecoration(GridSpacingItemDecoration(3,
            AutoSizeUtils.dp2px(rvYear.context, 10f), AutoSizeUtils.dp2px(rvYear.context, 12f), false)
        )
        rvYear.adapter = YearAdapter(item.years.toMutableList()) {
            // The old group row is refreshed so its year shows unchecked, followed by the current
            // row. This is needed because the inner adapter only refreshes indexes within its own
            // years.
            if (parentPos != -1 && parentPos != holder.layoutPosition) {
                notifyItemChanged(parentPos)
            }
            parentPos = holder.layoutPosition
            notifyItemChanged(parentPos)
            onChecked.invoke(checkedYear)
        }
    }

    inner class YearAdapter(data: MutableList<Int>, val onChecked: (Int?) -> Unit) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide_age_year_child_list, data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.tv_year, "${item}年")
            val tvYear = holder.getView<RCheckBox>(R.id.tv_year)
            tvYear.isChecked = checkedYear != null && checkedYear == item
            tvYear.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && (checkedYear == null || checkedYear != item)) {
                    // The index is looked up in this group's years only. A previous year from
                    // another group gives -1 and is left for the outer callback to refresh.
                    val previousIndex = data.indexOf(checkedYear)
                    checkedYear = item
                    notifyItemChanged(holder.layoutPosition)
                    if (previousIndex != -1) {
                        notifyItemChanged(previousIndex)
                    }
                    onChecked.invoke(item)
                } else if (!isChecked && checkedYear != null && checkedYear == item) {
                    // The selected year cannot be unchecked; refresh to show it checked again
                    checkedYear = item
                    notifyItemChanged(holder.layoutPosition)
                }
            }
        }

    }
}
