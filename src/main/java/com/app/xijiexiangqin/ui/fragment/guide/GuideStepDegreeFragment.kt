/*
 * Shows the education-level step of the guide flow as a selectable list and saves the choice. The
 * step list comes from the app config, plus a "稍后再填" entry valued -99 outside edit mode. A choice
 * is saved through LoveCardViewModel first, and only its callback moves the activity-scoped
 * GuideViewModel to the next step.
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

class GuideStepDegreeFragment : BaseFragment<FragmentGuideStep4Binding>() {
    /**
     * Shared with the other guide steps because it is scoped to the activity; it is assigned in
     * initView, so reading it earlier throws.
     */
    lateinit var guideViewModel: GuideViewModel
    private val loveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[LoveCardViewModel::class.java]
    }

    companion object {
        fun newInstance() = GuideStepDegreeFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        guideViewModel = ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        )[GuideViewModel::class.java]
        guideViewModel.guideData.observe(this) {
            // The title wording depends on relationType: 4, 5, or any other value.
            binding.tvTitle.text =
                Html.fromHtml("${if (it.relationType == 4) "您" else if (it.relationType == 5) "您朋友" else "孩子"}的<font color='#FF3F70'>学历</font>？")
        }
        val degree = UserManager.getCurrentUser()?.account?.loveCard?.degreeType
        // Confirm starts enabled only when the stored degree is neither null nor 0.
        binding.btnConfirm.isEnabled = degree != null && degree != 0
        val list = AppConfig.config?.degreeType?.toMutableList()
        val isEdit = (activity as GuideActivity).type == 1
        // Edit mode is GuideActivity.type == 1; only outside it is the -99 skip entry appended.
        if (!isEdit && list != null) {
            list.add(NameValue("稍后再填", -99))
        }
        val adapter = GuideDegreeOrRevenueAdapter(list, degree) {
            // The callback gets the selected index, and -1 disables confirm.
            binding.btnConfirm.isEnabled = it > -1
            // Picking the skip entry saves at once and advances, without waiting for confirm.
            if (it >= 0 && list!![it].value == -99) {
                loveCardViewModel.setLoveCardData(null, null, 6) {
                    guideViewModel.nextStep()
                }
            }
        }
        if (isEdit) {
            binding.btnConfirm.text = "完成"
        }
        binding.rvDegree.adapter = adapter
        binding.btnConfirm.setOnClickListener {
            val selectItem = adapter.getSelectItem()
            if (selectItem == null) {
                ToastUtil.show("请选择学历")
                return@setOnClickListener
            }
            // The skip entry sends null for both field and value; otherwise "degree_type" and the
            // chosen value. Both pass 6.
            loveCardViewModel.setLoveCardData(
                if (selectItem.value == -99) null else "degree_type",
                if (selectItem.value == -99) null else selectItem.value,
                6
            ) {
                // The degree is stored and the step advances only after the save callback runs.
                guideViewModel.setDegree(selectItem)
                guideViewModel.nextStep()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
