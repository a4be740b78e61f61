/*
 * Gives each item left and right insets based on its column so columns share the gaps evenly, plus
 * a fixed bottom gap and no top gap.
 */
package com.app.xijiexiangqin.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount:Int,//列数
    private val spacing:Int,//间隔
    private val vertical:Int,//item 底部的间隔
    private val includeEdge: Boolean//是否包含两侧边缘间隔
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemPosition = parent.getChildAdapterPosition(view)//获取第几项
        val column = itemPosition % spanCount //列下标从0开始
        // Example with 3 columns and spacing 30: with edges, left/right come out 30/10, 20/20 and
        // 10/30, so every gap and both edges are 30. Without edges they are 0/20, 10/10 and 20/0,
        // giving 30 between columns and nothing at the edges.
        if(includeEdge){
            val left = spacing*column/spanCount
            val right =spacing*(column+1)/spanCount
            outRect.left = spacing - left
            outRect.right = right
        }else{
            outRect.left = spacing*column/spanCount
            outRect.right = spacing-spacing*(column+1)/spanCount
        }
        outRect.bottom=vertical
    }
}
