/*
 * Behaves as a DrawerLayout, except that an Exception thrown during touch interception is caught.
 * It is then treated as "do not intercept", so the event goes on to the children.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.drawerlayout.widget.DrawerLayout

class HackyProblematicViewGroup : DrawerLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            false
        }
    }
}
