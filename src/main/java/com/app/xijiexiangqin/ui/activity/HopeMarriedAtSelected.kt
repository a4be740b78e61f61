/*
 * Sends the chosen int under hope_married_at, paired with a HopeMarriedAtSaved holding the same
 * value.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 期望结婚时间选中
 */
class HopeMarriedAtSelected(val activity: EditCardActivity) : Function1<Int, Unit> {


     override fun invoke(value: Int) {
        activity.loveCardViewModel.setLoveCardData("hope_married_at",value, null, HopeMarriedAtSaved(value,activity))
    }
}
