/*
 * Sends the chosen int under marriage_type, paired with a MarriageTypeSaved holding the same
 * value.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 婚姻状况选中
 */
class MarriageTypeSelected(val activity: EditCardActivity) :Function1<Int,Unit>{

    override fun invoke(value: Int) {
        activity.loveCardViewModel.setLoveCardData("marriage_type",value, null, MarriageTypeSaved(value,activity))
    }
}
