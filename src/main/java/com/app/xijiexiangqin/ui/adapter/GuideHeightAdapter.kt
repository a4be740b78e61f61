/*
 * Lists heights in titled groups, and each row holds its own five-column grid of
 * HeightItemAdapter. checkedHeight is the one selected height shared by every grid, because
 * HeightItemAdapter is an inner class; it starts from the height string on the first bind. A check
 * in a grid updates checkedHeight and then calls back into the outer adapter. The outer adapter
 * redraws the affected group rows and passes the value to onCheckedChange.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox
import me.jessyan.autosize.utils.AutoSizeUtils

class GuideHeightAdapter(
    data: MutableList<Pair<String, List<Int>>>,
    private val height: String?,
    val onCheckedChange: ((Int?) -> Unit)
) : BaseQuickAdapter<Pair<String, List<Int>>, BaseViewHolder>(
    R.layout.item_guide_height, data
) {
    /**
     * Outer row index of the group holding the last checked height, or -1 before any check.
     */
    private var parentPos = -1
    var checkedHeight: Int? = null

    override fun convert(holder: BaseViewHolder, item: Pair<String, List<Int>>) {
        val heightItemRv = holder.getView<RecyclerView>(R.id.rv_item)
        if (!height.isNullOrEmpty() && checkedHeight == null) {
            checkedHeight = height.toInt()
        }
        holder.setText(R.id.tv_title, item.first)
        // A new grid adapter is built on every bind, so redrawing a group row rebuilds its grid
        // from checkedHeight.
        val heightItemAdapter = HeightItemAdapter(item.second.toMutableList()) {
            // With no earlier group, or the same group, every row is redrawn; otherwise only the
            // earlier group is redrawn, which clears its highlight.
            if (parentPos == -1 || parentPos == holder.layoutPosition) {
                notifyDataSetChanged()
            } else {
                //先取消上个位置的高亮
                notifyItemChanged(parentPos)
            }
            parentPos = holder.layoutPosition
            notifyItemChanged(parentPos)
            onCheckedChange.invoke(checkedHeight)
        }
        heightItemRv.layoutManager = GridLayoutManager(heightItemRv.context, 5)
        val params = heightItemRv.layoutParams as LinearLayout.LayoutParams
        params.bottomMargin = AutoSizeUtils.dp2px(
            heightItemRv.context,
            if (holder.layoutPosition == itemCount - 1) 150f else 0f
        )
        // The grid does not scroll by itself, so scrolling goes to the outer list.
        heightItemRv.isNestedScrollingEnabled = false
        heightItemRv.adapter = heightItemAdapter
    }

    inner class HeightItemAdapter(
        data: MutableList<Int>,
        val onCheckedChange: ((Int?) -> Unit)
    ) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_guide_height_child, data) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setText(R.id.tv_height, item.toString())
            val nameTv = holder.getView<RCheckBox>(R.id.tv_height)
            // After 100 ms the cell height is set to its width, which makes each cell square.
            nameTv.postDelayed({
                nameTv.layoutParams.height = nameTv.layoutParams.width
            }, 100)
            nameTv.isChecked = checkedHeight != null && checkedHeight == item
            nameTv.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked && (checkedHeight == null || checkedHeight != item)) {
                    // Index of the previous height within this group; it is -1 when that height
                    // sits in another group, which the outer callback redraws instead.
                    val lastIndex = data.indexOf(checkedHeight)
                    checkedHeight = item
                    notifyItemChanged(holder.layoutPosition)
                    if (lastIndex != -1) notifyItemChanged(lastIndex)
                    onCheckedChange.invoke(item)
                } else if (!isChecked && (checkedHeight != null && checkedHeight == item)) {
                    checkedHeight = item
                    notifyItemChanged(holder.layoutPosition)
                }
            }
        }
    }
}
