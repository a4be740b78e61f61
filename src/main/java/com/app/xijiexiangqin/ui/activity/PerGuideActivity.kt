/*
 * Plays a staged fade-in intro, revealing three items and then a start button, and leaves for the
 * guide screen when the button is tapped. Back presses are swallowed, so the button is the only
 * way forward.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityPerGuideBinding

@Route(path = "/app/per_guide")
class PerGuideActivity : BaseActivity<ActivityPerGuideBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        // Every step is posted through layoutItem1's handler. The first item appears after 500 ms
        // and fades in over 1000 ms.
        binding.layoutItem1.postDelayed({
            AlphaAnimation(0f, 1f).apply {
                duration = 1000
            }.apply {
                binding.layoutItem1.visibility = View.VISIBLE
                binding.layoutItem1.startAnimation(this)
                // Nested inside the first step, so the second item starts at 500 + 1000 = 1500 ms.
                binding.layoutItem1.postDelayed({
                    AlphaAnimation(0f, 1f).apply {
                        duration = 1000
                    }.apply {
                        binding.layoutItem2.visibility = View.VISIBLE
                        binding.layoutItem2.startAnimation(this)
                    }

                    // Posted right after the second item starts, so the third item and the button
                    // appear at 1500 + 1000 = 2500 ms.
                    binding.layoutItem1.postDelayed({
                        AlphaAnimation(0f, 1f).apply {
                            duration = 1000
                        }.apply {
                            binding.layoutItem3.visibility = View.VISIBLE
                            binding.btnStart.visibility = View.VISIBLE
                            binding.layoutItem3.startAnimation(this)
                            // One AlphaAnimation instance drives both views, so they fade in
                            // together.
                            binding.btnStart.startAnimation(this)
                        }
                    }, 1000)
                }, 1000)
            }
        }, 500)

        // Finishing after navigation removes this intro from the back stack, so returning from the
        // guide does not show it again.
        binding.btnStart.setOnClickListener {
            ARouter.getInstance().build("/app/guide").navigation(this)
            finish()
        }
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }

}
