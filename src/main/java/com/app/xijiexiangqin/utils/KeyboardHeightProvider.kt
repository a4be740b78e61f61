/*
 * Measures the soft keyboard's height with an invisible popup window laid over the activity, and
 * reports it to a listener on every layout pass. The popup is zero pixels wide and full height,
 * and it resizes for the input method, so its visible frame shrinks by the keyboard's height. The
 * layout listener turns that shrink into a pixel height. The popup is shown only after the parent
 * view is posted, and it is dismissed when the activity is destroyed.
 */
package com.app.xijiexiangqin.utils

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardHeightProvider(
    activity: FragmentActivity,
    parentView: View,
    listener: KeyboardHeightListener?,
    ignoreStatusBarHeight: Boolean = false
) : PopupWindow(activity) {
    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(
            keyboardHeight: Int,
            keyboardOpen: Boolean,
            isLandscape: Boolean
        )
    }

    init {
        try {
            val popupView =
                LinearLayout(activity).apply {
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT
                        )
                }

            popupView.viewTreeObserver.addOnGlobalLayoutListener {
                val screenSize = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(
                    screenSize
                )

                val rect = Rect()
                popupView.getWindowVisibleDisplayFrame(rect)

                // Example: a screen height of 2340 with a visible frame from top 80 to bottom 1500
                // gives 2340 - 1500 + 80 = 920, and removing an 80-pixel status bar leaves 840.
                var keyboardHeight = screenSize.heightPixels - rect.bottom + rect.top
                val resourceId =
                    activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (resourceId > 0)
                    if(!ignoreStatusBarHeight)
                        keyboardHeight -= activity.resources.getDimensionPixelSize(resourceId)

                // Heights under 100 pixels count as closed, so small leftovers such as bars are
                // reported as 0 and keyboardOpen stays false.
                if (keyboardHeight < 100) keyboardHeight = 0
                val isLandscape = screenSize.widthPixels > screenSize.heightPixels
                listener?.onKeyboardHeightChanged(keyboardHeight, keyboardHeight > 0, isLandscape)
            }

            contentView = popupView
            softInputMode =
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            inputMethodMode = INPUT_METHOD_NEEDED
            width = 0
            height = WindowManager.LayoutParams.MATCH_PARENT
            setBackgroundDrawable(ColorDrawable(0))

            // Posting waits until parentView is attached, since showAtLocation needs its window.
            parentView.post { this.showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0) }

            activity.lifecycle.addObserver(object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {

                    dismiss()
                }
            })

        } catch (e: Exception) {
        }
    }
}
