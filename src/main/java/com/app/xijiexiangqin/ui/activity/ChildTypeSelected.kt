package com.app.xijiexiangqin.ui.activity

/**
 * 孩子状况选中
 */
class ChildTypeSelected(activity: EditCardActivity) : Function1<Int, Unit> {
    val activity=activity
   override fun invoke(value: Int) {
        // Key is child_type. ChildTypeSaved receives the same value that is sent here.
        activity.loveCardViewModel.setLoveCardData("child_type",value, null, ChildTypeSaved(value,activity))
    }

}
