/*
 * Draws and drives a scrolling wheel picker. All motion goes through scrollByPx, which keeps the
 * centred index in position and the sub-item remainder in offset. Drags call it directly, while
 * flings and snaps run a Scroller that computeScroll replays frame by frame. settling tells
 * onScrollEnd whether the motion that ended was a fling, which then snaps to the nearest item, or
 * a snap, which normalises position and reports. onDraw only reads position and offset, so any
 * change to them must be followed by invalidate.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 滚轮选择器：居中的一项为选中项，可拖动、惯性滑动、点击上下的项滚到该项，可循环滚动。
 * 每次滚动停稳后通过 OnItemSelectedListener 报出选中项；代码设置 currentItem 时不报。
 */
class MyWheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    enum class ACTION { CLICK, FLING, DAGGLE }

    /**
     * Items and their count come only from this adapter; with no adapter or zero items, drawing
     * and custom touch handling are skipped.
     */
    private var wheelAdapter: WheelAdapter<*>? = null
    private var listener: OnItemSelectedListener? = null

    private val outPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var textColorOut = Color.GRAY
    private var textColorCenter = Color.BLACK

    private var visibleCount = 5
    private var lineSpacingMultiplier = 2f
    private var cyclic = true
    private var alphaGradient = false
    private var centerLabel = true
    private var label: String? = null
    private var textXOffset = 0
    /**
     * The fling speed is multiplied by velocityFling / DEFAULT_VELOCITY_FLING, so the default
     * leaves it unchanged.
     */
    private var velocityFling = DEFAULT_VELOCITY_FLING

    // The centred item (on a cyclic wheel it may run past the item count) and how far, in px, the
    // wheel has moved on from it.
    private var position = 0
    private var offset = 0f

    private val scroller = Scroller(context)
    /**
     * Each Scroller run starts at 0; lastScrollerY holds the last value seen, so computeScroll can
     * pass per-frame deltas.
     */
    private var lastScrollerY = 0
    /**
     * True while a snap is running; false during a fling or when idle.
     */
    private var settling = false
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchY = 0f
    private var downY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val minFlingVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    init {
        dividerPaint.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics)
        dividerPaint.color = Color.LTGRAY
        setTextSize(16f)
        setTextSizeOut(16f)
    }

    var currentItem: Int
        get() {
            val count = itemsCount()
            // mod keeps the result in 0 until count even for a negative position: position -1 with
            // 10 items reads as 9.
            return if (count == 0) 0 else position.mod(count)
        }
        set(value) {
            // Stopping any motion first means a running fling cannot overwrite the value set from
            // code, and no selection is reported.
            scroller.forceFinished(true)
            settling = false
            // Clamped to a real index; with no items, position becomes 0.
            position = value.coerceIn(0, maxOf(itemsCount() - 1, 0))
            offset = 0f
            invalidate()
        }

    fun setAdapter(adapter: WheelAdapter<*>?) {
        wheelAdapter = adapter
        // Reassigning currentItem clamps the old position to the new item count. For example,
        // position 7 becomes 4 with 5 items when not cyclic, while a cyclic wheel first wraps it:
        // 7 mod 5 = 2.
        currentItem = if (cyclic) currentItem else position
        requestLayout()
    }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener?) {
        this.listener = listener
    }

    /** 把当前选中项报给监听器 */
    fun onItemSelected() {
        listener?.onItemSelected(currentItem)
    }

    fun setDividerColor(color: Int) {
        dividerPaint.color = color
        invalidate()
    }

    fun setTextColorOut(color: Int) {
        textColorOut = color
        invalidate()
    }

    fun setTextColorCenter(color: Int) {
        textColorCenter = color
        invalidate()
    }

    fun setItemsVisibleCount(count: Int) {
        visibleCount = maxOf(count, 1)
        requestLayout()
    }

    fun setTypeface(typeface: Typeface) {
        outPaint.typeface = typeface
        requestLayout()
    }

    fun setCenterTypeface(typeface: Typeface) {
        centerPaint.typeface = typeface
        requestLayout()
    }

    fun setAlphaGradient(alphaGradient: Boolean) {
        this.alphaGradient = alphaGradient
        invalidate()
    }

    fun setCyclic(cyclic: Boolean) {
        this.cyclic = cyclic
        // Turning cycling off re-clamps a position that had run past the item range.
        if (!cyclic) currentItem = currentItem
        invalidate()
    }

    /** true：单位只在选中行右侧画一次；false：每一项文字后都带单位 */
    fun isCenterLabel(centerLabel: Boolean) {
        this.centerLabel = centerLabel
        requestLayout()
    }

    /** 选中项的文字大小（sp） */
    fun setTextSize(size: Float) {
        centerPaint.textSize = sp(size)
        requestLayout()
    }

    /** 非选中项的文字大小（sp） */
    fun setTextSizeOut(size: Float) {
        outPaint.textSize = sp(size)
        requestLayout()
    }

    fun setLabel(label: String) {
        this.label = label
        requestLayout()
    }

    /** 条目高度 = 文字大小 × 倍数 */
    fun setLineSpacingMultiplier(multiplier: Float) {
        lineSpacingMultiplier = multiplier
        requestLayout()
    }

    fun setTextXOffset(offset: Int) {
        textXOffset = offset
        invalidate()
    }

    /** 惯性滑动的快慢，默认 5，越大滑得越远 */
    fun setVELOCITY_FLING(velocity: Int) {
        velocityFling = velocity
    }

    /** 停下滚动并对齐到最近的一项，停稳后报出选中项 */
    fun smoothScroll(action: ACTION) {
        scroller.forceFinished(true)
        // -offset is the distance back to the centred item, because scrollByPx keeps offset within
        // half an item.
        startSettle(-offset)
    }

    private fun itemsCount(): Int = wheelAdapter?.getItemsCount() ?: 0

    private fun itemText(index: Int): String {
        val text = wheelAdapter?.getItem(index)?.toString() ?: ""
        // When the label is not drawn once beside the centre row, it is appended to every item,
        // which also widens the measured text.
        return if (!centerLabel && label != null) text + label else text
    }

    private fun sp(size: Float) =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, resources.displayMetrics)

    private fun naturalItemHeight() = maxOf(centerPaint.textSize, outPaint.textSize) * lineSpacingMultiplier

    // Shrinks when the layout gives less height than the visible items need.
    private fun itemHeight(): Float {
        val inner = height - paddingTop - paddingBottom
        // Example: 48 px text × 2 gives a natural height of 96 px; 400 px of inner height over 5
        // rows gives 80 px, so 80 px is used. Before layout the height is 0, and the natural size
        // applies.
        return if (inner > 0) minOf(naturalItemHeight(), inner.toFloat() / visibleCount) else naturalItemHeight()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var textWidth = 0f
        for (i in 0 until itemsCount()) {
            textWidth = maxOf(textWidth, centerPaint.measureText(itemText(i)), outPaint.measureText(itemText(i)))
        }
        // The label width is added twice so the centred text keeps equal room on both sides.
        if (centerLabel && label != null) textWidth += 2 * centerPaint.measureText(label)
        val wantWidth = textWidth.roundToInt() + abs(textXOffset) * 2 + paddingLeft + paddingRight
        val wantHeight = (naturalItemHeight() * visibleCount).roundToInt() + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(maxOf(wantWidth, suggestedMinimumWidth), widthMeasureSpec),
            resolveSize(maxOf(wantHeight, suggestedMinimumHeight), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val count = itemsCount()
        if (count == 0) return
        val itemHeight = itemHeight()
        val centerY = (paddingTop + height - paddingBottom) / 2f
        val centerX = (paddingLeft + width - paddingRight) / 2f + textXOffset
        // With 5 visible rows, reach is 3.0 and half is 3, so rows -3..3 are tried and any whose
        // centre is more than 3 item heights from the middle is skipped; this covers rows partly
        // scrolled into view at the edges.
        val reach = visibleCount / 2f + 0.5f
        val half = visibleCount / 2 + 1
        for (i in -half..half) {
            val index = position + i
            if (!cyclic && (index < 0 || index >= count)) continue
            val y = centerY + i * itemHeight - offset
            val distance = abs(y - centerY) / itemHeight
            if (distance > reach) continue
            val paint = if (distance < 0.5f) centerPaint else outPaint
            // The colour is set on every row because setting it also resets alpha, so the gradient
            // below always starts from the colour's own alpha.
            paint.color = if (distance < 0.5f) textColorCenter else textColorOut
            if (alphaGradient) {
                // Alpha falls linearly with distance: full at distance 0, and at distance 3 with
                // reach 3.0 it is 1 - 3/3.5, about 14% of the colour's alpha.
                paint.alpha = (Color.alpha(paint.color) * (1f - distance / (reach + 0.5f))).roundToInt().coerceIn(0, 255)
            }
            val text = itemText(index.mod(count))
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(text, centerX - paint.measureText(text) / 2, y - (paint.ascent() + paint.descent()) / 2, paint)
        }
        if (centerLabel && label != null) {
            centerPaint.color = textColorCenter
            // The label sits a quarter of the text size to the right of the centred item's text.
            val x = centerX + centerPaint.measureText(itemText(currentItem)) / 2 + centerPaint.textSize / 4
            canvas.drawText(label!!, x, centerY - (centerPaint.ascent() + centerPaint.descent()) / 2, centerPaint)
        }
        canvas.drawLine(0f, centerY - itemHeight / 2, width.toFloat(), centerY - itemHeight / 2, dividerPaint)
        canvas.drawLine(0f, centerY + itemHeight / 2, width.toFloat(), centerY + itemHeight / 2, dividerPaint)
    }

    /** Moves the wheel by dy px; false when a non-cyclic wheel stopped at its first or last item. */
    private fun scrollByPx(dy: Float): Boolean {
        val count = itemsCount()
        val itemHeight = itemHeight()
        if (count == 0 || itemHeight <= 0f) return false
        offset += dy
        // Keeps offset within half an item. With 40 px items, offset 15 + dy 10 = 25 exceeds 20,
        // so position goes up by one and offset becomes -15.
        while (offset > itemHeight / 2) {
            position++
            offset -= itemHeight
        }
        while (offset < -itemHeight / 2) {
            position--
            offset += itemHeight
        }
        invalidate()
        if (!cyclic) {
            // Position 0 with a negative offset means the wheel was pulled past the first item.
            // Both ends snap back to offset 0 and return false, so computeScroll stops the
            // scroller.
            if (position < 0 || (position == 0 && offset < 0)) {
                position = 0
                offset = 0f
                return false
            }
            if (position > count - 1 || (position == count - 1 && offset > 0)) {
                position = count - 1
                offset = 0f
                return false
            }
        }
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (itemsCount() == 0) return super.onTouchEvent(event)
        // The tracker is created on the first touch and recycled on UP or CANCEL, so one exists
        // only during a gesture.
        val tracker = velocityTracker ?: VelocityTracker.obtain().also { velocityTracker = it }
        tracker.addMovement(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                scroller.forceFinished(true)
                // A touch stops any fling or snap without reporting a selection.
                settling = false
                lastTouchY = event.y
                downY = event.y
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // A finger moving up gives a positive dy, which raises position, so the items
                // follow the finger.
                scrollByPx(lastTouchY - event.y)
                lastTouchY = event.y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tracker.computeCurrentVelocity(1000)
                val velocity = tracker.yVelocity
                tracker.recycle()
                velocityTracker = null
                parent?.requestDisallowInterceptTouchEvent(false)
                if (event.actionMasked == MotionEvent.ACTION_UP && abs(event.y - downY) < touchSlop) {
                    // 点击：滚到点中的那一项
                    val itemHeight = itemHeight()
                    val centerY = (paddingTop + height - paddingBottom) / 2f
                    // Example: centre at 100, 40 px items, offset 0, tap at 185 gives 85/40 = 2.1,
                    // rounded to 2, so the wheel snaps 80 px to the item two rows below.
                    val steps = ((event.y - centerY + offset) / itemHeight).roundToInt()
                    startSettle(steps * itemHeight - offset)
                } else if (abs(velocity) > minFlingVelocity) {
                    settling = false
                    lastScrollerY = 0
                    // The velocity is negated to match the drag direction; with velocityFling 10,
                    // a finger speed of -2000 px/s becomes a scroller velocity of 4000.
                    val v = (-velocity * velocityFling / DEFAULT_VELOCITY_FLING).roundToInt()
                    // The bounds are effectively unlimited; the ends of a non-cyclic wheel are
                    // enforced by scrollByPx returning false.
                    scroller.fling(0, 0, 0, v, 0, 0, Int.MIN_VALUE / 2, Int.MAX_VALUE / 2)
                    postInvalidateOnAnimation()
                } else {
                    smoothScroll(ACTION.DAGGLE)
                }
            }
        }
        return true
    }

    private fun startSettle(distance: Float) {
        settling = true
        lastScrollerY = 0
        val d = distance.roundToInt()
        // A distance that rounds to 0 skips the animation and reports straight away, because
        // settling is already true.
        if (d == 0) {
            onScrollEnd()
            return
        }
        scroller.startScroll(0, 0, 0, d, SETTLE_DURATION)
        postInvalidateOnAnimation()
    }

    override fun computeScroll() {
        if (!scroller.computeScrollOffset()) return
        val y = scroller.currY
        // Stopping the scroller at a blocked end makes isFinished true, so the motion ends on this
        // frame.
        if (!scrollByPx((y - lastScrollerY).toFloat())) scroller.forceFinished(true)
        lastScrollerY = y
        if (scroller.isFinished) onScrollEnd() else postInvalidateOnAnimation()
    }

    // A fling that ends is followed by a settle; a settle that ends reports the selection.
    private fun onScrollEnd() {
        if (!settling) {
            startSettle(-offset)
            return
        }
        settling = false
        // Clearing offset drops the rounding remainder of the snap, and rewriting position through
        // currentItem folds a cyclic wheel's position back into 0 until count.
        offset = 0f
        position = currentItem
        invalidate()
        onItemSelected()
    }

    companion object {
        private const val DEFAULT_VELOCITY_FLING = 5
        private const val SETTLE_DURATION = 200
    }
}
