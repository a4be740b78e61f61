/*
 * Backs a ViewPager with four WeekView pages that share one selected day. pages holds only the
 * pages the pager currently keeps alive, so a pick on one page is pushed to the others still
 * alive. Pages created later read currentDate instead.
 */
package com.app.xijiexiangqin.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.view.WeekView
import java.util.Calendar

/**
 * 历史推荐的周选择：每页一个 WeekView，第 0 页是到昨天为止的 7 天，往后每页早一周。
 * 默认选中昨天；点某天后各页都改为选中那天，并回调 onDaySelected。
 */
class HistoryRecommendWeekAdapter(private val onDaySelected: (Calendar) -> Unit) : PagerAdapter() {

    companion object {
        const val WEEK_COUNT = 4
    }

    private var currentDate: Calendar = DateUtil.getLastDayCalendar()
    private val pages = mutableMapOf<Int, WeekView>()

    override fun getCount(): Int = WEEK_COUNT

    /**
     * instantiateItem returns the view itself as the page key, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val weekView = WeekView(container.context, position, currentDate)
        weekView.setOnDaySelectedListen { day ->
            currentDate = day
            pages.values.forEach { it.setCurrentDate(day) }
            onDaySelected(day)
        }
        container.addView(weekView)
        pages[position] = weekView
        return weekView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
        // Removing the entry stops detached views from receiving later date updates.
        pages.remove(position)
    }
}
