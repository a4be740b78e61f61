package com.app.xijiexiangqin.ui.activity

/**
 * 住房条件选中
 */
class HouseTypeSelected(activity:EditCardActivity):Function1<Int, Unit> {
      val activity = activity
    override fun invoke(p1: Int) {
        // Key is house_type. HouseTypeSaved is built with the same p1 that is sent.
        activity.loveCardViewModel.setLoveCardData("house_type",p1, null, HouseTypeSaved(p1,activity) )
    }


}
