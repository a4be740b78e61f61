/*
 * Shows a success dialog over transparent system bars and plays a one-time burst on the background
 * image. The image grows from nothing to three times its size around its center while fading out
 * over 1.5 seconds, and is then hidden. Tapping either the close button or the dialog layout ends
 * the activity.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityGuideSuccessDialogBinding
import com.gyf.immersionbar.ImmersionBar

@Route(path = "/app/guide/success")
class GuideSuccessDialogActivity : BaseActivity<ActivityGuideSuccessDialogBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).transparentBar().init()

        // 缩放动画
        val scaleAnimation = ScaleAnimation(
            0f,
            3f,
            0f,
            3f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // 透明度动画
        val alphaAnimation = AlphaAnimation(
            1f,
            0f
        )

        // 组合动画
        val animationSet = AnimationSet(true)
        // The set was built with a shared interpolator, so the accelerating curve set below drives
        // both the scale and the fade together.
        animationSet.apply {
            addAnimation(scaleAnimation)
            addAnimation(alphaAnimation)
            duration = 1500L
            repeatMode = Animation.REVERSE
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                // Without fillAfter, the view would return to full size and opacity once the
                // animation ends, so it is hidden to keep the burst from reappearing.
                override fun onAnimationEnd(animation: Animation?) {
                    binding.ivDialogBg.visibility = View.INVISIBLE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            // Zero repeats means the set plays once, so the reverse repeat mode has no effect.
            repeatCount = 0
            interpolator = AccelerateInterpolator()
        }

        binding.ivDialogBg.startAnimation(animationSet)
        binding.btnClose.setOnClickListener { finish() }
        binding.layoutDialog.setOnClickListener { finish() }
    }

}
