/*
 * Sends the chosen int under rel_pension_type, paired with a PensionTypeSaved holding the same
 * value.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 退休金选中
 */
class PensionTypeSelected(val activity: EditCardActivity):Function1<Int, Unit> {
    override fun invoke(value: Int) {
        activity.loveCardViewModel.setLoveCardData("rel_pension_type",value, null, PensionTypeSaved(value,activity))
    }
}
