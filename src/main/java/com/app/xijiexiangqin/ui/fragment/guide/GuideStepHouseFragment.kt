/*
 * Shows a guide step that asks whether there is a house, with a title worded by relation type and
 * a list of house types from the app config. Picking an item enables confirm; confirming saves it
 * through LoveCardViewModel as step 8, and the save callback records the house type in the
 * activity-shared GuideViewModel, then advances.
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

class GuideStepHouseFragment : BaseFragment<FragmentGuideStep4Binding>() {

    lateinit var guideViewModel: GuideViewModel

    /**
     * Scoped to this fragment and built only on first use, which is the first save.
     */
    private val loveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        ).get(LoveCardViewModel::class.java)
    }

    companion object {
        fun newInstance() = GuideStepHouseFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Obtained from the activity so every guide step shares guideData and the step position.
        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                GuideViewModel::class.java
            )

        // relationType 4 gives "您", 5 gives "您朋友", and any other value gives "孩子"; Html.fromHtml
        // colours the phrase inside the font tag.
        guideViewModel.guideData.observe(this) { guideInfo ->
            binding.tvTitle.text = Html.fromHtml("${
                when (guideInfo.relationType) {
                    4 -> "您"
                    5 -> "您朋友"
                    else -> "孩子"
                }
            }是否<font color='#FF3F70'>有房产</font>？")
        }

        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(
                GuideViewModel::class.java
            )
        val currentUser = UserManager.getCurrentUser()
        val houseType = currentUser?.account?.loveCard?.houseType
        // Enabled only when a saved house type exists and is not 0; for example, null or 0 keeps
        // confirm disabled until a pick.
        binding.btnConfirm.isEnabled = !(houseType == null || houseType == 0)
        // toMutableList makes a copy, so appending the skip entry leaves the config list
        // untouched; a missing config yields null.
        val houseList = AppConfig.getConfig()?.houseType?.toMutableList()

        // type 为 1 时不提供“稍后再填”选项
        if ((activity as GuideActivity).type != 1) {
            houseList?.add(NameValue("稍后再填", -99))
        }

        val adapter = GuideDegreeOrRevenueAdapter(houseList, houseType) {
            // The adapter reports -1 for no selection, which disables confirm.
            binding.btnConfirm.isEnabled = it > -1
            // Picking the appended "稍后再填" entry saves with step 8 and advances at once, without
            // the confirm button; the index check guards the -1 "no selection" value before
            // indexing.
            if (it >= 0 && houseList!![it].value == -99) {
                //保存数据
                loveCardViewModel.setLoveCardData(
                    null,
                    null,
                    8
                ) {
                    guideViewModel.nextStep()
                }
            }
        }
        binding.rvDegree.adapter = adapter

        guideViewModel.guideData.observe(this) {

        }

        binding.btnConfirm.setOnClickListener {

            val selectItem = adapter.getSelectItem()
            if (selectItem == null) ToastUtil.show("请选择是否有房产")
            else {
                // The skip entry saves with a null key and a null value.
                val selectValue = if (selectItem.value == -99) {
                    null
                } else {
                    "house_type"
                }
                //保存数据
                loveCardViewModel.setLoveCardData(
                    selectValue,
                    if (selectItem.value == -99) {
                        null
                    } else {
                        selectItem.value
                    },
                    8
                ) {
                    // The skip entry reaches here with -99, so GuideViewModel records -99 rather
                    // than null.
                    guideViewModel.setHouseType(selectItem.value!!)
                    guideViewModel.nextStep()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops every guideData observer owned by this fragment, but only while some are active.
        if (guideViewModel.guideData.hasActiveObservers())
            guideViewModel.guideData.removeObservers(this)
    }
}
