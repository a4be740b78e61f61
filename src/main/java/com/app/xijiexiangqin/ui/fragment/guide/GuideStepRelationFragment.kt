/*
 * Shows the guide step that asks how the user is related to the matchmaking candidate, as a list
 * preselected from the current user's love card. Options come from the app config, or from a fixed
 * list when no config or relation types exist. Confirming saves the chosen value to the love card,
 * stores it in the shared guide state and moves the guide on; with nothing selected, a toast asks
 * for a choice.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep4Binding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.NameValue
import com.app.xijiexiangqin.ui.adapter.GuideDegreeOrRevenueAdapter
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

/**
 * 引导流程：关系step
 */
class GuideStepRelationFragment : BaseFragment<FragmentGuideStep4Binding>(){

    companion object {
        fun newInstance() = GuideStepRelationFragment()
    }

    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[LoveCardViewModel::class.java]
    }

    private lateinit var guideViewModel: GuideViewModel

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvTitle.text = Html.fromHtml("您和相亲者的<font color='#FF3F70'>关系</font>？")
        binding.tvSubTitle.visibility = View.VISIBLE
        // Scoped to the host activity, so this state outlives the fragment; onDestroy reads it, so
        // initView must run first.
        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[GuideViewModel::class.java]

        val currentUser = UserManager.currentUser
        val selectType = currentUser?.account?.loveCard?.relationType
        val adapter = GuideDegreeOrRevenueAdapter(
            AppConfig.getConfig()?.relationType?.toMutableList() ?: mutableListOf(
                NameValue("妈妈", 2),
                NameValue("爸爸", 1),
                NameValue("其他亲属", 3),
                NameValue("朋友", 5),
                NameValue("本人", 4)
            ), selectType
        ) {
            // The adapter reports -1 when nothing is selected, which keeps confirm disabled.
            binding.btnConfirm.isEnabled = it != -1
        }
        // A stored relation type of null or 0 counts as unselected.
        binding.btnConfirm.isEnabled = (selectType != null && selectType != 0)
        binding.rvDegree.adapter = adapter

        val requestUserInfoData = guideViewModel.guideData
        requestUserInfoData.observe(this){

        }

        binding.btnConfirm.setOnClickListener {
            // A null selection falls through to the toast.
            adapter.getSelectItem()?.run {
                loveCardViewModel.setLoveCardData("relation_type",this.value,1){
                }
                guideViewModel.setRelationType(value!!)
                guideViewModel.nextStep()
            }?:
            ToastUtil.show("请选择关系")

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only observers registered with this fragment as owner are removed.
        if(guideViewModel.guideData.hasActiveObservers()){
            guideViewModel.guideData.removeObservers(this)
        }
    }

}
