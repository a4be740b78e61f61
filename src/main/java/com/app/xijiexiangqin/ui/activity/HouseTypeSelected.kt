package com.app.xijiexiangqin.ui.activity

/**
 * 住房条件选中
 */
class HouseTypeSelected(activity:EditCardActivity):Function1<Int, Unit> {
      val activity = activity
    override fun invoke(value: Int) {
        // Key is house_type. HouseTypeSaved is built with the same value that is sent.
        activity.loveCardViewModel.setLoveCardData("house_type",value, null, HouseTypeSaved(value,activity) )
    }


}
