/*
 * Sends the ids string as is under demand_degree_types; only DemandDegreeTypesSaved splits it into
 * a list.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 期望学历选中
 */
class DemandDegreeTypesSelected(private val activity: EditCardActivity):Function1<String,Unit>{


    override fun invoke(ids: String) {
        activity.loveCardViewModel.setLoveCardData("demand_degree_types",ids, null, DemandDegreeTypesSaved(ids,activity))
    }
}
