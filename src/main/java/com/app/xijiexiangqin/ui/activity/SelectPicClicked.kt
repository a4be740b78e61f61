/*
 * A no-argument callback that only forwards to the activity's selectPic.
 */
package com.app.xijiexiangqin.ui.activity

/**
 * 选择图片点击
 */
class SelectPicClicked(val activity:EditCardActivity):Function0<Unit> {

   override fun invoke() {
        activity.selectPic()
   }

}
