/*
 * Shows hot cities as check boxes with at most one checked, tracked by currentPos with -1 for
 * none. A user check or uncheck redraws the affected rows and reports the chosen Region, or null,
 * through onCityCheck. setCity moves the selection from code without calling onCityCheck.
 */
package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.Region
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox

class GuideHotCityAdapter(data: MutableList<Region>?, val onCityCheck: ((Region?) -> Unit)) :
    BaseQuickAdapter<Region, BaseViewHolder>(R.layout.item_guide_hot_city, data) {

    private var currentPos = -1
    private var isAutoSelect = false

    override fun convert(holder: BaseViewHolder, item: Region) {
        holder.setText(R.id.tv_city, item.name)
        val cityTv = holder.getView<RCheckBox>(R.id.tv_city)
        cityTv.isChecked = currentPos == holder.layoutPosition
        cityTv.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && currentPos != holder.layoutPosition) {
                val last = currentPos
                currentPos = holder.layoutPosition
                if(last != -1){
                    notifyItemChanged(last)
                }
                notifyItemChanged(currentPos)
                // Reports the Region at the new position.
                onCityCheck.invoke(data[currentPos])
            } else if (!isChecked && currentPos == holder.layoutPosition) {
                currentPos = -1
                notifyItemChanged(holder.layoutPosition)
                onCityCheck.invoke(null)
            }
        }
    }

    /**
     * Matches by id and ignores null or negative ids; when nothing matches, the selection is
     * cleared. For example, with currentPos 2 and a match at index 5, rows 2 and 5 are redrawn.
     */
    fun setCity(city: Region) {
        val item = data.firstOrNull {
            it.id != null && it.id!! > -1 && it.id == city.id
        }
        val last = currentPos
        if (item == null) {
            currentPos = -1
        } else {
            currentPos = data.indexOf(item)
        }
        if(last != -1){
            isAutoSelect = true
            notifyItemChanged(last)
        }
        if(currentPos != -1){
            isAutoSelect = true
            notifyItemChanged(currentPos)
        }
    }
}
