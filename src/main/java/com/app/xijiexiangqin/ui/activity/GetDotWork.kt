/*
 * Writes unread counts from a DotBean into the badge views on MainActivity's tabs 1 and 2,
 * treating null counts as 0.
 */
package com.app.xijiexiangqin.ui.activity

import android.view.View
import android.widget.TextView
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.entity.DotBean

/**
 * 红点：新增对我有意向的人数标在“有意向”tab，新增访客标在“消息”tab（访客入口在消息页）。
 * 正在看“有意向”tab 时不标。
 */
fun getDotWork(activity: MainActivity, dot: DotBean) {
    setTabDot(activity, 1, if (activity.currentPos == 1) 0 else dot.newIntentNum ?: 0)
    setTabDot(activity, 2, dot.visitedByNewNum ?: 0)
}

private fun setTabDot(activity: MainActivity, pos: Int, num: Int) {
    // Tabs without a tv_unread view are skipped.
    val tv = activity.binding.tabLayout.getTabAt(pos)?.view?.findViewById<TextView>(R.id.tv_unread)
        ?: return
    // Example: 150 shows "99+", and 0 hides the badge.
    tv.text = if (num > 99) "99+" else num.toString()
    tv.visibility = if (num > 0) View.VISIBLE else View.GONE
}
