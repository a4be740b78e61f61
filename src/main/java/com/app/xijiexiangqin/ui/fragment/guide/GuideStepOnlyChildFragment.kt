/*
 * Shows the guide step that asks whether the subject is an only child. The title follows the
 * relation type in the activity-scoped GuideViewModel. The adapter lists the configured child-type
 * options and preselects the one stored on the current user's love card. Confirming saves the
 * choice through LoveCardViewModel, then records it in the guide and advances a step.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep4Binding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.adapter.GuideDegreeOrRevenueAdapter
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

class GuideStepOnlyChildFragment : BaseFragment<FragmentGuideStep4Binding>() {
    companion object {
        fun newInstance() = GuideStepOnlyChildFragment()
    }

    private lateinit var guideViewModel: GuideViewModel
    /**
     * Scoped to this fragment, while guideViewModel is taken from the activity so every guide step
     * shares the same guide data.
     */
    private val loveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[LoveCardViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {

        guideViewModel = ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[GuideViewModel::class.java]
        guideViewModel.guideData.observe(this) {
            binding.tvTitle.text = Html.fromHtml(
                when (it.relationType) {
                    4 -> "您"
                    5 -> "您朋友"
                    else -> "孩子"
                } + "是否是<font color='#FF3F70'>独生子女</font>？"
            )
        }
        guideViewModel = ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[GuideViewModel::class.java]
        val defaultChild = UserManager.getCurrentUser()?.account?.loveCard?.childType
        val adapter = GuideDegreeOrRevenueAdapter(
            AppConfig.getConfig()?.childType?.toMutableList(),
            defaultChild
        ) { position ->
            binding.btnConfirm.isEnabled = position != -1
            if (position == -99) {
                binding.btnConfirm.performClick()
            }
        }
        // A stored child type of null or 0 counts as unanswered, so confirm starts disabled until
        // a choice is made.
        binding.btnConfirm.isEnabled = defaultChild != null && defaultChild != 0
        binding.rvDegree.adapter = adapter
        guideViewModel.guideData.observe(this){
        }
        binding.btnConfirm.setOnClickListener {
            val selectItem = adapter.getSelectItem()
            if (selectItem == null) {
                ToastUtil.show("请选择是否独生子女")
                return@setOnClickListener
            }
            // For the -99 option both key and value are sent as null; the callback stores the
            // value and advances, and the !! throws if the item's value is null.
            loveCardViewModel.setLoveCardData(
                if (selectItem.value == -99) null else "child_type",
                if (selectItem.value == -99) null else selectItem.value,
                10
            ) {
                guideViewModel.setChildType(selectItem.value!!)
                guideViewModel.nextStep()

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The view model lives with the activity, so observers bound to this fragment are dropped
        // here.
        if (guideViewModel.guideData.hasActiveObservers()){
            guideViewModel.guideData.removeObservers(this)
        }
    }

}
