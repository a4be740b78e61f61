/*
 * Makes a ViewPager2 draw neighbouring pages smaller, fainter and pulled toward the centred page.
 */
package com.app.xijiexiangqin.view

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import cn.priredor.imui.utils.DisplayUtil

import kotlin.math.abs

  class GalleryPageTransformer(val viewPager: ViewPager2) :
    ViewPager2.PageTransformer {
    val pageMarginPx: Int = DisplayUtil.dp2px(viewPager.context, 22f)
    val offsetPx: Int = DisplayUtil.dp2px(viewPager.context, 6f)
    override fun transformPage(page: View, position: Float) {
        // Position 0 is the centred page and ±1 are its neighbours. Each unit of position moves a
        // page 28dp (22 + 6) toward the centre, with the sign flipped for right-to-left layout.
        val myOffset = position * -(offsetPx + pageMarginPx)

        //将左右page缩小
        val scaleFactor = 0.15f * (1 - abs(position)) + 0.85f
        // Scale runs from 1.0 at position 0 to 0.85 at ±1. Alpha below likewise runs from 1.0 to
        // 0.6.
        page.scaleX = scaleFactor
        page.scaleY = scaleFactor

        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            if (viewPager.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                page.translationX = -myOffset
            } else {
                page.translationX = myOffset
            }
        } else {
            page.translationY = myOffset
        }
        //将左右page变透明
        page.alpha = 0.4f * (1 - abs(position)) + 0.6f
    }
}
