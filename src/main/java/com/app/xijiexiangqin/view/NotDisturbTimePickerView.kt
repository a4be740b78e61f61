/*
 * Two cyclic wheels let the user pick an hour from 00 to 23 and a minute of 00 or 30. The
 * constructor inflates the layout, gives both wheels the same styling and binds the string lists
 * to them. A wheel's position indexes straight into its list, so getSelect and the listener
 * callbacks read hoursList[hours.currentItem] and minuteList[minute.currentItem].
 * setOnTimeSelectListener must be called before setDefaultTime for the default to be reported,
 * because setDefaultTime only invokes a listener that is already stored.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.app.xijiexiangqin.R
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.contrarywind.listener.OnItemSelectedListener

/*
* 防止打扰
* */
class NotDisturbTimePickerView: LinearLayout {
    private val hoursList = arrayListOf(
        "00",
        "01",
        "02",
        "03",
        "04",
        "05",
        "06",
        "07",
        "08",
        "09",
        "10",
        "11",
        "12",
        "13",
        "14",
        "15",
        "16",
        "17",
        "18",
        "19",
        "20",
        "21",
        "22",
        "23"
    )
    /**
     * Wheel positions index this list, so minute position 0 means "00" and 1 means "30".
     */
    private val minuteList = arrayListOf("00","30")
    private lateinit var hours:MyWheelView
    private lateinit var minute:MyWheelView
    private var listener:((hour:String,minute:String)->Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_not_disturb_time_picker, this)
        hours = findViewById(R.id.hours)
        minute = findViewById(R.id.minute)
        changeWheelView(hours)
        changeWheelView(minute)
        hours.setAdapter(ArrayWheelAdapter(hoursList))
        minute.setAdapter(ArrayWheelAdapter(minuteList))
    }
    /**
     * Applied to both wheels: transparent divider, three visible rows, bold 24 text in the centre
     * and 18 outside, and cyclic scrolling so 23 wraps round to 00.
     */
    private fun changeWheelView(wheelView: MyWheelView){
        wheelView.setDividerColor(Color.TRANSPARENT);
        wheelView.setTextColorOut(Color.parseColor("#7787A2"));
        wheelView.setTextColorCenter(Color.parseColor("#FF3F70"));
        wheelView.setItemsVisibleCount(3);
        wheelView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        wheelView.setCenterTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        wheelView.setAlphaGradient(true);
        wheelView.setCyclic(true);
        wheelView.isCenterLabel(false)
        wheelView.setTextSizeOut(18f);
        wheelView.setTextSize(24f);

        wheelView.setLineSpacingMultiplier(3.35f)
    }
    /**
     * For example, with the hour wheel at 7 and the minute wheel at 1 this returns "07:30".
     */
    fun getSelect(): String {
        return "${hoursList[hours.currentItem]}:${minuteList[minute.currentItem]}"
    }

    /**
     * Whichever wheel settles, the callback gets both current values, so the caller always
     * receives a full hour and minute pair.
     */
    fun setOnTimeSelectListener(listener:(hour:String,minute:String)->Unit){
        this.listener = listener;
        hours.setOnItemSelectedListener(OnItemSelectedListener{
           listener.invoke(hoursList[hours.currentItem],minuteList[minute.currentItem])
        })
        minute.setOnItemSelectedListener(OnItemSelectedListener{
            listener.invoke(hoursList[hours.currentItem],minuteList[minute.currentItem])
        })
    }
    /**
     * An hour position equals its hour, so setDefaultTime(22) shows 22:00.
     */
    fun setDefaultTime(hourPos: Int,minutePos: Int = 0){
        hours.currentItem = hourPos;
        minute.currentItem = minutePos;
        listener?.invoke(hoursList[hours.currentItem],minuteList[minute.currentItem])
    }

}
