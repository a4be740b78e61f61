/*
 * Runs the guide step that asks when the user hopes to marry. Options come from the app config's
 * hope-married-at list, and a -99 "fill in later" entry is added unless the hosting
 * GuideActivity's type is 1. The user's saved love-card value is passed to the adapter as the
 * current choice. Confirming saves the choice through LoveCardViewModel and, once that call
 * completes, stores it in the activity-scoped GuideViewModel and advances to the next step.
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
import com.app.xijiexiangqin.models.entity.NameValue
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.adapter.GuideDegreeOrRevenueAdapter
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

class GuideStepMarriageTimeFragment : BaseFragment<FragmentGuideStep4Binding>() {
    companion object {
        fun newInstance() = GuideStepMarriageTimeFragment()
    }

    /**
     * Scoped to the activity, so other guide steps share it; onDestroy reads it, so initView must
     * have run first.
     */
    lateinit var guideViewModel: GuideViewModel

    private val loveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoveCardViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
            GuideViewModel::class.java
        )
        guideViewModel.guideData.observe(this) {
            binding.tvTitle.text = Html.fromHtml("希望<font color='#FF3F70'>何时结婚</font>？")
        }
        // The activity scope returns the same instance that was assigned above.
        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                GuideViewModel::class.java
            )
        val hopeMarriedAt = UserManager.currentUser?.account?.loveCard?.hopeMarriedAt
        val nullItem = AppConfig.getConfig()?.hopeMarriedAt
        // Null when no config is loaded, and the adapter then receives a null list.
        val boyList = nullItem?.toMutableList()
        val type = (activity as GuideActivity).type
        if (type != 1) {
            // -99 marks the "fill in later" option
            boyList?.add(NameValue("稍后再填", -99))
        }
        val adapter = GuideDegreeOrRevenueAdapter(boyList, hopeMarriedAt)  { position ->
            binding.btnConfirm.isEnabled = position > -1
            if (position >= 0) {
                // Picking "fill in later" saves with a null key and value and advances at once,
                // without pressing confirm.
                if (boyList!![position].value == -99) {
                    loveCardViewModel.setLoveCardData(null, null, 12) {
                        guideViewModel.nextStep()
                    }
                }
            }
        }
        // A saved value of 0 is treated as unset, so the button starts disabled.
        binding.btnConfirm.isEnabled = hopeMarriedAt != null && hopeMarriedAt != 0
        binding.rvDegree.adapter = adapter
        guideViewModel.guideData.observe(this) { }
        binding.btnConfirm.setOnClickListener {
            val selectItem = adapter.getSelectItem()
            if (selectItem == null) {
                ToastUtil.show("请选择希望何时结婚")
                return@setOnClickListener
            }
            // For -99 both the key and the value go out as null, yet setHopeMarriageAt below still
            // receives -99.
            val tagKey = if (selectItem.value == -99) null else "hope_married_at"
            loveCardViewModel.setLoveCardData(
                tagKey,
                if (selectItem.value == -99) null else selectItem.value,
                12
            ) {
                guideViewModel.setHopeMarriageAt(selectItem.value!!)
                guideViewModel.nextStep()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (guideViewModel.guideData.hasActiveObservers()) {
            guideViewModel.guideData.removeObservers(this)
        }
    }

}
