/*
 * Runs a step-by-step onboarding flow on a pager that cannot be swiped, driven by the step value
 * held in GuideViewModel. Launch extras choose the mode. Type 0 walks through every page and
 * resumes at the step saved on the user's love card. Type 1 opens the single page at "pos" and
 * closes once the step moves past it. Every step change updates the progress bar, and in type 0 it
 * also moves the page and shows or hides the back button. A step of 100 ends the guide and opens
 * the main screen with a success flag.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityGuideBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.adapter.GuidePageAdapter
import com.app.xijiexiangqin.viewmodel.ConfigViewModel
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

/**
 * 引导页
 *
 * @constructor Create empty Guide activity
 */
@Route(path = "/app/guide")
class GuideActivity : BaseActivity<ActivityGuideBinding>() {

    private lateinit var guidePageAdapter: GuidePageAdapter
    lateinit var guideViewModel: GuideViewModel
    /**
     * Read once from the "type" extra; only 0 gets the full walkthrough, and any other value takes
     * the single-page branches in the observer and in back handling.
     */
    var type: Int = 0
        private set
    var cityType = 0
        private set

    private val loveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))
            .get(LoveCardViewModel::class.java)
    }
    private val configViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))
            .get(ConfigViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        configViewModel.getConfig()
        guideViewModel = ViewModelProvider(this).get(GuideViewModel::class.java)
        type = intent.getIntExtra("type", 0)
        cityType = intent.getIntExtra("city_type", 0)
        val pos = intent.getIntExtra("pos", 0)
        // Falls back to 0 when there is no user, account or love card, so the guide starts at the
        // first page.
        val savedStep = UserManager.currentUser?.account?.loveCard?.step ?: 0
        if (savedStep > 0 && type == 0) {
            binding.vpGuide.setCurrentItem(savedStep, false)
            guideViewModel.setCurrentStep(
                savedStep
            )
        }
        binding.layoutIndicator.visibility = if (type == 0) View.VISIBLE else View.INVISIBLE
        guidePageAdapter = GuidePageAdapter(this)
        binding.vpGuide.adapter = guidePageAdapter
        // Swiping is off, so pages change only through step updates from the view model.
        binding.vpGuide.isUserInputEnabled = false
        // Progress is one-based: a pos of 2 shows 3 of itemCount.
        binding.progress.progress = pos + 1
        binding.progress.max = guidePageAdapter.itemCount
        if (type == 1) {
            binding.tvSkip.visibility = View.GONE
            binding.vpGuide.setCurrentItem(pos, false)
            guideViewModel.setCurrentStep(pos)
        }
        guideViewModel.getCurrentStepData().observe(this, {
            binding.progress.progress = it + 1
            if (type == 0) {
                binding.vpGuide.setCurrentItem(it, false)
                binding.btnBack.visibility = if (it == 0) View.GONE else View.VISIBLE
                if (it == 100) {
                    //引导结束
                    ARouter.getInstance().build("/app/main")
                        .withBoolean("showSuccess", true)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .navigation(this)
                    finish()
                }
            } else {
                // Single-page mode is done once the step passes the opened page; for example, with
                // pos 3 it saves and closes when the step reaches 4.
                if (it > pos) {
                    userViewModel.updateUserInfo(_userViewModel.getUserData().value?.account)
                    finish()
                }
            }
        })
        binding.tvSkip.setOnClickListener {
            // Stores the current step plus one on the love card, or null if no step is set yet,
            // and advances only in the completion callback.
            loveCardViewModel.setLoveCardData(null, null, guideViewModel.getCurrentStepData().value?.plus(1)) {
                guideViewModel.nextStep()
            }
        }
    }


    override fun onBackPressed() {
        // In the full walkthrough, back moves one step back instead of closing, and the observer
        // then moves the pager.
        if (type == 0) {
            //上一步
            guideViewModel.lastStep()
        } else {
            finish()
        }
    }

}
