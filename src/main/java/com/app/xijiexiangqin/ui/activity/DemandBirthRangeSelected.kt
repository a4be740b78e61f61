/*
 * Sends start and end together as one map under demand_start_birth and demand_end_birth, with a
 * DemandBirthRangeSaved holding the same two strings.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 期望出生年月选中
 */
class DemandBirthRangeSelected(val activity: EditCardActivity):Function2<String,String, Unit> {

    override fun invoke(start: String, end: String) {
        activity.loveCardViewModel.setLoveCardData(
            mapOf(
                "demand_start_birth" to start,
                "demand_end_birth" to end
            ), null, DemandBirthRangeSaved(start,end,activity)
        )
    }
}
