/*
 * Shows an integer that counts toward a new value through a ValueAnimator, formatting every step
 * with an optional DecimalFormat. currentValue is what is on screen and changes every frame, while
 * targetValue is where the latest animation heads. The text reads "--" until something calls
 * updateText.
 */
package com.app.xijiexiangqin.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet

import java.text.DecimalFormat

/**
 * 支持数字动画的 TextView
 * 当数字发生变化时，会有平滑的动画效果
 */
class AnimatedNumberTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TitleFontTextView(context, attrs) {
    
    private var decimalFormat: DecimalFormat? = null
    private var currentValue: Int = 0
    private var targetValue: Int = 0
    private var animator: ValueAnimator? = null
    private var animationDuration: Long = 500
    private var useCommaSeparator: Boolean = false
    
    init {
        setText("--")
    }

    /**
     * 设置自定义的数字格式
     */
    fun setNumberFormat(pattern: String) {
        decimalFormat = DecimalFormat(pattern)
        updateText()
    }
    
    /**
     * 设置是否使用千分位逗号分隔符
     */
    fun setUseCommaSeparator(use: Boolean) {
        useCommaSeparator = use
        if (use) {
            // Groups thousands, e.g. 1234567 shows as 1,234,567 in the default locale. Turning it
            // off also drops any pattern set with setNumberFormat.
            decimalFormat = DecimalFormat("#,##0")
        } else {
            decimalFormat = null
        }
        updateText()
    }
    
    /**
     * 设置动画时长（毫秒）
     */
    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }
    
    /**
     * 设置数字（带动画）
     */
    fun setNumberWithAnimation(target: Int) {
        // A repeated target only redraws. Since targetValue starts at 0, a first call with 0 swaps
        // "--" for "0" without animating.
        if (target == targetValue){
            updateText()
            return
        }
        targetValue = target
        startAnimation()
    }

    /**
     * 设置数字（无动画）
     */
    fun setNumber(target: Int) {
        currentValue = target
        targetValue = target
        updateText()
    }
    
    private fun startAnimation() {
        // Cancelling first keeps two animators from writing currentValue at once. The new run
        // starts from wherever the old one stopped.
        animator?.cancel()
        
        animator = ValueAnimator.ofInt(currentValue, targetValue).apply {
            duration = animationDuration
            addUpdateListener { animation ->
                currentValue = animation.animatedValue as Int
                updateText()
            }
        }
        animator?.start()
    }
    
    private fun updateText() {
        val displayText = decimalFormat?.format(currentValue) ?: currentValue.toString()
        setText(displayText)
    }
    
    /**
     * 获取当前显示的数值
     */
    fun getCurrentValue(): Int = currentValue
    
    /**
     * 获取目标数值
     */
    fun getTargetValue(): Int = targetValue
    
    /**
     * 是否正在动画中
     */
    fun isAnimating(): Boolean = animator?.isRunning == true
    
    /**
     * 停止动画
     */
    fun stopAnimation() {
        animator?.cancel()
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates once the view leaves the window.
        animator?.cancel()
    }
}
