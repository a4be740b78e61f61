/*
 * Shows up to three items of a data list as a rotated, offset stack of cards and advances the
 * stack every two seconds on the main thread. setData replaces the data, resets to the first item
 * and rebuilds the cards on a later main-thread pass through post. showCards removes all children
 * and inflates new cards starting from currentIndex. The auto-play runnable reposts itself through
 * the shared handler while isAutoPlaying is set. Visibility changes, detaching and setData start
 * or stop it. Every child is measured and laid out over the full bounds, so the stack shape comes
 * only from the translation, scale and rotation set on each card.
 */
package com.app.xijiexiangqin.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.priredor.imui.utils.DisplayUtil
import com.app.xijiexiangqin.R
import com.jason.myapplication.CardData

class StackCardLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the same cards as the children added in showCards, in the same order.
     */
    private var cardViews = mutableListOf<LinearLayout>()
    private var cardDataList = mutableListOf<CardData>()
    /**
     * Index in cardDataList of the first card built; it wraps modulo the list size.
     */
    private var currentIndex = 0
    private var leftRotate = -4F
    private var rightRotate = 4F
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false
    private val SWIPE_THRESHOLD = 200f // 滑动阈值

    // 自动播放相关
    private var isAutoPlaying = false
    private val handler = Handler(Looper.getMainLooper())
    private val AUTO_PLAY_DELAY = 2000L // 2秒
    /**
     * Reposts itself only while all three conditions hold; once one fails the chain ends until
     * startAutoPlay posts it again. Example: with 4 items and currentIndex 3, the next run sets it
     * to 0.
     */
    private val autoPlayRunnable = object : Runnable {
        override fun run() {
            if (isAutoPlaying && !isDragging && cardDataList.isNotEmpty()) {
                currentIndex = (currentIndex + 1) % cardDataList.size
                showCards()
                handler.postDelayed(this, AUTO_PLAY_DELAY)
            }
        }
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Android also calls this when an ancestor's visibility changes, passing that visibility, so
     * hiding a parent pauses auto-play too.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        Log.d("StackCardLayout", "onVisibilityChanged: visibility = $visibility")
        when (visibility) {
            View.VISIBLE -> {
                if (cardDataList.isNotEmpty()) {
                    startAutoPlay()
                }
            }

            View.GONE, View.INVISIBLE -> {
                stopAutoPlay()
            }
        }
    }

    /**
     * Building waits for post, so inflation runs after the current main-thread work. Auto-play
     * starts here only if this view itself is VISIBLE; otherwise onVisibilityChanged starts it
     * later.
     */
    fun setData(data: List<CardData>) {
        cardDataList.clear()
        cardDataList.addAll(data)
        currentIndex = 0
        post {
            showCards()
        }
        if (visibility == View.VISIBLE) {
            startAutoPlay()
        }
    }

    /**
     * Removing any pending run before posting keeps a single chain alive, so repeated calls from
     * setData and onVisibilityChanged don't speed up the rotation.
     */
    private fun startAutoPlay() {
        isAutoPlaying = true
        handler.removeCallbacks(autoPlayRunnable)
        handler.postDelayed(autoPlayRunnable, AUTO_PLAY_DELAY)
    }

    private fun stopAutoPlay() {
        isAutoPlaying = false
        handler.removeCallbacks(autoPlayRunnable)
    }

    /**
     * Without this, posted runs would keep rebuilding cards after the view has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    /**
     * Rebuilds every card from scratch on each call instead of reusing the ones in cardViews.
     */
    private fun showCards() {
        removeAllViews()
        cardViews.clear()

        // 显示顶部信息卡片
        val cardsToShow = minOf(3, cardDataList.size)
        // With fewer than three items only that many cards are built, and an empty list skips the
        // loop, so the modulo below never divides by zero.
        for (i in 0 until cardsToShow) {
            val cardView = LayoutInflater.from(context).inflate(
                R.layout.item_card, this, false
            ) as LinearLayout

            // 设置居中显示
            cardView.gravity = Gravity.CENTER_HORIZONTAL

            val image = cardView.findViewById<ImageView>(R.id.card_image)
            val text = cardView.findViewById<TextView>(R.id.card_text)

            // Example: with 5 items and currentIndex 4, the three cards show items 4, 0 and 1.
            val dataIndex = (currentIndex + i) % cardDataList.size
            val data = cardDataList[dataIndex]
            image.setImageResource(data.imageRes)
            text.text = data.info

            // 设置层叠效果
            when (i) {
                0 -> { // 底部卡片
                    cardView.rotation = rightRotate
                    cardView.translationX = DisplayUtil.dp2px(context, 33f).toFloat()
                    cardView.translationY = 10f
                    cardView.scaleX = 0.95f
                    cardView.scaleY = 0.95f
                    cardView.elevation = 1f
                }
                1 -> { // 中间卡片
                    cardView.rotation = leftRotate
                    cardView.translationX = -DisplayUtil.dp2px(context, 5f).toFloat()
                    cardView.translationY = 5f
                    cardView.scaleX = 0.98f
                    cardView.scaleY = 0.98f
                    cardView.elevation = 2f
                }
                2 -> { // 顶部卡片
                    cardView.rotation = leftRotate
                    cardView.translationX = -DisplayUtil.dp2px(context, 35f).toFloat()
                    cardView.translationY = 0f
                    cardView.scaleX = 1f
                    cardView.scaleY = 1f
                    cardView.elevation = 3f
                }
            }

            cardView.layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )

            addView(cardView)
            cardViews.add(cardView)
        }

        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    measureChild(child, widthMeasureSpec, heightMeasureSpec)
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val childCount = childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child != null) {
                    // Every child fills the whole layout; the visible offsets come only from the
                    // transforms set in showCards.
                    child.layout(0, 0, right - left, bottom - top)
                }
            }
        }
    }
}
