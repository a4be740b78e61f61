/*
 * Sends start and end in one map under demand_start_height and demand_end_height, with a
 * DemandHeightRangeSaved carrying the same strings.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 期望身高选中
 */
class DemandHeightRangeSelected(val activity: EditCardActivity):Function2<String,String, Unit>{
    override fun invoke(start: String, end: String) {
        activity.loveCardViewModel.setLoveCardData(
            mapOf(
                "demand_start_height" to start,
                "demand_end_height" to end
            ), null, DemandHeightRangeSaved(start,end,activity)
        )
    }
}
