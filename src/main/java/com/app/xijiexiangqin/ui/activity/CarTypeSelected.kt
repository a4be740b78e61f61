/*
 * Sends the chosen int under key car_type, handing over a CarTypeSaved built with the same value.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 购车情况选中
 */
class CarTypeSelected(val activity: EditCardActivity) :Function1<Int, Unit> {
    override fun invoke(value: Int) {
        activity.loveCardViewModel.setLoveCardData("car_type",value, null, CarTypeSaved(value,activity))
    }

}
