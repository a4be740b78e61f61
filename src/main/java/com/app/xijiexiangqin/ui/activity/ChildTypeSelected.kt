package com.app.xijiexiangqin.ui.activity

/**
 * 孩子状况选中
 */
class ChildTypeSelected(activity: EditCardActivity) : Function1<Int, Unit> {
    val activity=activity
   override fun invoke(p1: Int) {
        // Key is child_type. ChildTypeSaved receives the same p1 that is sent here.
        activity.loveCardViewModel.setLoveCardData("child_type",p1, null, ChildTypeSaved(p1,activity))
    }

}
