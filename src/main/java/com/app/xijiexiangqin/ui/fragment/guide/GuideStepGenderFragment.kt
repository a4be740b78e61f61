/*
 * Shows the first onboarding step, where the user picks a gender by tapping one of two option
 * layouts. The title and both option layouts are repainted from the activity-scoped
 * GuideViewModel's guideData. A tap highlights its option at once, then saves the choice through
 * LoveCardViewModel. Only when that save's callback runs does it record the gender and advance the
 * guide.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep1Binding
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

/**
 * 引导第一步
 * 选择性别
 */
class GuideStepGenderFragment :
    BaseFragment<FragmentGuideStep1Binding>() {

    companion object {
        fun newInstance(): GuideStepGenderFragment {
            return GuideStepGenderFragment()
        }
    }
    /**
     * Lives in the activity, so the other guide steps share this instance; it is assigned in
     * initView and read again in onDestroy.
     */
    private lateinit var guideViewModel: GuideViewModel
    /**
     * Scoped to this fragment and built lazily, on the first tap of either option.
     */
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        ).get(LoveCardViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // requireActivity() throws if the fragment is not attached when initView runs.
        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                GuideViewModel::class.java
            )

        // Each emission repaints both options, highlighting the one matching the stored gender and
        // resetting the other.
        guideViewModel.guideData.observe(this,{

            binding.layoutBoy.helper.backgroundColorNormal = Color.parseColor(if(it.gender == AppConfig.Gender.BOY) "#FFEBF2FF" else "#FFFFFFFF")
            binding.layoutGirl.helper.backgroundColorNormal = Color.parseColor(if(it.gender == AppConfig.Gender.GIRL) "#FFFFE0E9" else "#FFFFFFFF")

            binding.layoutBoy.helper.borderColorNormal = Color.parseColor(if(it.gender == AppConfig.Gender.BOY) "#FF7AA9FF" else "#FFFFFFFF")
            binding.layoutGirl.helper.borderColorNormal = Color.parseColor(if(it.gender == AppConfig.Gender.GIRL) "#FFFF668C" else "#FFFFFFFF")

            // relationType 4 gives "您", 5 gives "您朋友", any other value gives "孩子"; for example 1
            // renders "孩子的性别是？" with "性别" colored.
            binding.tvTitle.text = Html.fromHtml("${if(it.relationType == 4) "您" else if ( it.relationType == 5 ) "您朋友" else "孩子" }的" +"<font color='#FF3F70'>性别</font>是？")

        })

        // The highlight is applied before the save, so the visual choice changes even if the save
        // never calls back.
        binding.layoutBoy.setOnClickListener {

            binding.layoutBoy.helper.backgroundColorNormal = Color.parseColor("#FFEBF2FF")
            binding.layoutGirl.helper.backgroundColorNormal = Color.parseColor("#FFFFFFFF")


            binding.layoutBoy.helper.borderColorNormal = Color.parseColor("#FF7AA9FF")
            binding.layoutGirl.helper.borderColorNormal = Color.parseColor("#FFFFFF")

            // gender and nextStep change only inside the callback, so the guide stays on this step
            // until setLoveCardData invokes it.
            loveCardViewModel.setLoveCardData("gander", AppConfig.Gender.BOY, 2) {
                guideViewModel.gender = AppConfig.Gender.BOY
                guideViewModel.nextStep()
            }

        }


        binding.layoutGirl.setOnClickListener {

            binding.layoutBoy.helper.backgroundColorNormal = Color.parseColor("#FFFFFFFF")
            binding.layoutGirl.helper.backgroundColorNormal = Color.parseColor("#FFFFE0E9")

            binding.layoutGirl.helper.borderColorNormal = Color.parseColor("#FFFF668C")
            binding.layoutBoy.helper.borderColorNormal = Color.parseColor("#FFFFFF")


            loveCardViewModel.setLoveCardData("gander", AppConfig.Gender.GIRL, 2) {
                guideViewModel.gender = AppConfig.Gender.GIRL
                guideViewModel.nextStep()
            }

        }


    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops all guideData observers owned by this fragment, but only when any are active.
        if (guideViewModel.guideData.hasActiveObservers()) {
            guideViewModel.guideData.removeObservers(this)
        }

    }

}
