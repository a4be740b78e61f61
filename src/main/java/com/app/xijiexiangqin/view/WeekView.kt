/*
 * Lists the days from DateUtil.getSevenDaysBeforeCalendar(pos) in a RecyclerView and highlights
 * the day that matches currentDate. The constructor builds the list once and hands a copy to the
 * inner WeekAdapter. It routes item clicks back to the caller through onDaySelectedListen with the
 * tapped Calendar. setCurrentDate changes which day is highlighted and rebinds every row. The
 * adapter reads currentDate from the enclosing view because it is an inner class.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.utils.DateUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RLinearLayout
import java.util.Calendar
import me.jessyan.autosize.utils.AutoSizeUtils

class WeekView : LinearLayout {

    private lateinit var weekAdapter: WeekAdapter
    private lateinit var currentDate: Calendar
    /**
     * Stays null until setOnDaySelectedListen is called; clicks before that do nothing.
     */
    private var onDaySelectedListen: ((Calendar) -> Unit)? = null

    constructor(
        context: Context,
        pos: Int,
        currentDate: Calendar
    ) : this(context, null, pos, currentDate)

    constructor(
        context: Context, attrs: AttributeSet?,
        pos: Int, _currentDate: Calendar
    ) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_week, this)
        val rvWeek = findViewById<RecyclerView>(R.id.rv_week)
        val weekList = DateUtil.getSevenDaysBeforeCalendar(pos)
        currentDate = _currentDate
        // toMutableList makes a copy, so the click handler reads weekList while the adapter binds
        // its own list; they match as long as the adapter's data isn't changed.
        weekAdapter = WeekAdapter(weekList.toMutableList())
        rvWeek.adapter = weekAdapter
        weekAdapter.setOnItemClickListener { adapter, view, position ->
            onDaySelectedListen?.invoke(weekList[position])
        }

    }

    fun setOnDaySelectedListen(listen: (Calendar) -> Unit) {
        onDaySelectedListen = listen
    }

    /**
     * The listed dates stay the same; only the highlight and the text colours change on rebind.
     */
    fun setCurrentDate(currentDate: Calendar) {
        this.currentDate = currentDate
        weekAdapter.notifyDataSetChanged()
    }

    inner class WeekAdapter(data: MutableList<Calendar>) :
        BaseQuickAdapter<Calendar, BaseViewHolder>(R.layout.item_week, data) {
        override fun getItemCount(): Int {
            return super.getItemCount()
        }

        override fun convert(holder: BaseViewHolder, item: Calendar) {
            // The last position gets the fixed label 昨天 instead of the weekday name.
            if (holder.layoutPosition == data.size - 1) {
                holder.setText(R.id.tv_week, "昨天")
            } else {
                holder.setText(R.id.tv_week, DateUtil.getWeekFormCalendar(item).toString())
            }
            holder.setText(R.id.tv_day, item.get(Calendar.DATE).toString())
            val root = holder.getView<FrameLayout>(R.id.root)
            val layoutRoot = holder.getView<RLinearLayout>(R.id.layout_root)
            // Assumes the root's layout params are MarginLayoutParams; every bind sets a 4dp
            // margin on each side.
            val params = root.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = AutoSizeUtils.dp2px(context, 4f)
            params.rightMargin = AutoSizeUtils.dp2px(context, 4f)
            // Both branches set the background and the dot, so a recycled row never keeps the
            // previous day's highlight; GONE also removes the dot's space.
            if (DateUtil.isSameDay(item, currentDate)) {
                layoutRoot.helper.setBackgroundDrawableNormal(
                    context.getDrawable(R.drawable.bg_select_week))
                holder.getView<View>(R.id.iv_dot).visibility = View.VISIBLE

            } else {
                layoutRoot.helper.setBackgroundColorNormal(Color.parseColor("#00000000"))
                holder.getView<View>(R.id.iv_dot).visibility = View.GONE
            }

            // Repeats the same-day check for the text colours: white on the selected day, two
            // greys otherwise.
            if (DateUtil.isSameDay(item, currentDate)) {
                holder.setTextColor(R.id.tv_day, Color.parseColor("#ffffff"))
                holder.setTextColor(R.id.tv_week, Color.parseColor("#ffffff"))
            } else {
                holder.setTextColor(R.id.tv_day, Color.parseColor("#2C3645"))
                holder.setTextColor(R.id.tv_week, Color.parseColor("#97A3B7"))
            }

        }

    }


}
