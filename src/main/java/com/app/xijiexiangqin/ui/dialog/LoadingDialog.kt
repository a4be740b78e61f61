/*
 * Transparent, undimmed dialog that shows the loading layout. Back presses and outside taps cannot
 * cancel it, so the code that shows it must also dismiss it.
 */
package com.app.xijiexiangqin.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.app.xijiexiangqin.R

class LoadingDialog(
   context: Context
):Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setDimAmount(0f)

        setContentView(R.layout.dialog_loading)
        setCancelable(false)
        setCanceledOnTouchOutside(false)


    }
}
