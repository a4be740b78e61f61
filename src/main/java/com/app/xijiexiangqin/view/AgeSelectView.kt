/*
 * Shows two year wheels for choosing the start and end of an age range, filled from
 * DateUtil.getAgeYearArray for the gender opposite the current user's (BOY when unknown). Both
 * wheels start on the user's birth year, on the last year when that year is not listed, or on 1990
 * when no birthday is set. Moving the start wheel cuts the end wheel's list down to the years from
 * the start onward, so getEnd never returns a year before getStart.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.DateUtil
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter

class AgeSelectView @JvmOverloads  constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) :
    LinearLayout(context, attributeSet) {
    /**
     * Full list behind the start wheel. It is null only until init fills it, and setItems replaces
     * it.
     */
    private  var items:ArrayList<String>?=null
    private  var hours:MyWheelView
    private  var minute:MyWheelView
    /**
     * List behind the end wheel. It starts as a copy of items, then holds the tail of items from
     * the start wheel's index on. getEnd indexes into this list, not into items.
     */
    private val endItems=ArrayList<String>()
    init {
        LayoutInflater.from(context).inflate(R.layout.view_age_select, this)
        hours=findViewById(R.id.start)
        minute=findViewById(R.id.end)
        changeWheelView(hours)
        changeWheelView(minute)
        val gender = UserManager.currentUser?.account?.loveCard?.gender ?: AppConfig.Gender.BOY
        items = DateUtil.getAgeYearArray(if (gender == AppConfig.Gender.BOY) AppConfig.Gender.GIRL else AppConfig.Gender.BOY)
        endItems.addAll(items!!)
        hours.setAdapter(ArrayWheelAdapter(items))
        minute.setAdapter(ArrayWheelAdapter(items))
        val birthday = UserManager.currentUser?.account?.loveCard?.birthday
        val birthdayParts = birthday?.split("-")
        if (!birthdayParts.isNullOrEmpty()) {
            // 按生日年份定位，找不到时选中最后一项
            val index = items?.indexOf(birthdayParts[0])?.takeIf { it != -1 }
            hours.currentItem = index ?: ((items?.size ?: 1) - 1)
            minute.currentItem = index ?: ((items?.size ?: 1) - 1)
        } else {
            // 没有生日时默认选中1990
            hours.currentItem = items?.indexOf("1990") ?: 0
            minute.currentItem = items?.indexOf("1990") ?: 0
        }

        // it is the new start index. The old end year is read before endItems is cleared, because
        // getEnd indexes endItems. Example with items 1980–1999: picking 1985 (index 5) leaves
        // endItems as 1985–1999. An end of 1990 stays selected at its new index 5, while an end of
        // 1983 falls before the start, so the end wheel jumps to index 0 (1985).
        hours.setOnItemSelectedListener {
            val currentItem = getEnd()
            endItems.clear()
            endItems.addAll(items!!.subList(it, items!!.size))
            minute.setAdapter(ArrayWheelAdapter(endItems))
            if (items!!.indexOf(currentItem)<it){
                minute.currentItem=0
            }else{
                minute.currentItem=endItems.indexOf(currentItem)
            }
        }
    }

    /**
     * 设置wheelView样式
     */
    private fun changeWheelView(wheelView: MyWheelView) {
        //设置滚轮滚动速度
        wheelView.setVELOCITY_FLING(3)
        //分隔线颜色
        wheelView.setDividerColor(0x00000000)
        //非中间选中的文字颜色
        wheelView.setTextColorOut(Color.parseColor("#FF4B5B76"))
        //中间选中的文字颜色
        wheelView.setTextColorCenter(Color.parseColor("#FFFF3F70"))
        //设置滚轮显示多少个item
        wheelView.setItemsVisibleCount(5)
        //字体样式
        wheelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        //中心条目的字体样式
        wheelView.setCenterTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        //设置渐变
        wheelView.setAlphaGradient(true)
        //标签后缀
        wheelView.setLabel("年")
        //设置不循环滚动
        wheelView.setCyclic(false)
        //设置label是否居中
        wheelView.isCenterLabel(false)
        //设置字体大小
        wheelView.setTextSize(18f)
        wheelView.setTextSizeOut(16f)
        //左右偏移
        wheelView.setTextXOffset(0)
        //设置手动触摸滑动样式
        wheelView.smoothScroll(MyWheelView.ACTION.DAGGLE)
        //设置条目间距
        wheelView.setLineSpacingMultiplier(3.25f)
    }

    fun getStart(): String {
       return items!![hours.currentItem]
    }

    fun getEnd(): String {
        return endItems[minute.currentItem]
    }

    val start: String
        @JvmName("startYear") get() = getStart()

    val end: String
        @JvmName("endYear") get() = getEnd()

    /**
     * 换成别的范围（如身高）：两个滚轮的列表和后缀一起换，选中居中项
     */
    fun setItems(list: List<String>, label: String) {
        items = ArrayList(list)
        endItems.clear()
        endItems.addAll(list)
        hours.setAdapter(ArrayWheelAdapter(items))
        minute.setAdapter(ArrayWheelAdapter(endItems))
        hours.setLabel(label)
        minute.setLabel(label)
        // Middle entry, e.g. index 3 of 7. Both lists are whole again, so the end wheel starts on
        // the same value as the start wheel.
        hours.currentItem = list.size / 2
        minute.currentItem = list.size / 2
    }

    /**
     * A null or empty value leaves that wheel unchanged, and a value not found selects index 0.
     * Both indexes are looked up in items, the full list.
     */
    fun setSelect(demandStartBirth: String?, demandEndBirth: String?) {
        if (!demandStartBirth.isNullOrEmpty()){
            hours.currentItem=items?.indexOf(demandStartBirth)?.takeIf { it != -1 } ?:0
        }
        if (!demandEndBirth.isNullOrEmpty()){
            minute.currentItem=items?.indexOf(demandEndBirth)?.takeIf { it != -1 } ?:0
        }
    }


}
