/*
 * Asks whether the user has a car during the guide and saves the answer to the love card. The
 * title follows relationType from guideData in the activity-scoped GuideViewModel. Options come
 * from AppConfig carType, plus a -99 "later" entry unless the hosting GuideActivity's type is 1.
 * Picking -99 saves at once, while other picks need the confirm button; both save with step 9 and
 * call nextStep only inside the save callback.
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

/*@Description 是否有车介绍
 */
class GuideStepCarFragment: BaseFragment<FragmentGuideStep4Binding>() {

    companion object {
        fun newInstance() = GuideStepCarFragment()
    }

    lateinit var guideViewModel: GuideViewModel

    /**
     * Scoped to this fragment, not the activity, and built only on first use.
     */
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoveCardViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Taken from the activity's store, so guide state is shared beyond this fragment.
        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(GuideViewModel::class.java)
        guideViewModel.guideData.observe(this) {
            binding.tvTitle.text = Html.fromHtml("${
                when(it.relationType){
                    4 ->"您"
                    5 ->"您朋友"
                    else ->"孩子"
                }}是否<font color='#FF3F70'>有车</font>？")
        }

        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(GuideViewModel::class.java)
        var currentlevel =  UserManager.currentUser?.account?.loveCard?.carType
        var config = AppConfig.getConfig()?.carType?.toMutableList()
        // Confirm starts enabled only for a stored nonzero car type; a null or 0 carType leaves it
        // disabled.
        binding.btnConfirm.isEnabled = !(currentlevel == null || currentlevel==0)
        // The cast requires the fragment to be hosted by GuideActivity.
        if ((activity as GuideActivity).type != 1) config?.add(NameValue(name = "稍后再填",value = -99))
        var degreeAdapter = GuideDegreeOrRevenueAdapter(config, currentlevel) {
            // A negative position disables confirm and returns before any save.
            binding.btnConfirm.isEnabled = it > -1
            if (it < 0) return@GuideDegreeOrRevenueAdapter
            // Choosing the -99 entry saves at once with a null field and step 9 and moves on, so
            // the confirm button is not needed for it.
            if (config!![it].value == -99){//稍后填写
                loveCardViewModel.setLoveCardData(null, null, 9) {//保存数据
                    guideViewModel.nextStep()
                }
            }
        }
        binding.rvDegree.adapter = degreeAdapter

        guideViewModel.guideData.observe(this) {

        }

        binding.btnConfirm.setOnClickListener {
            val selectItem = degreeAdapter.getSelectItem()
            if (selectItem==null){
                ToastUtil.show("请选择是否有车")
                return@setOnClickListener
            }

            // For -99 both field and value are sent as null, so nothing is written to car_type.
            loveCardViewModel.setLoveCardData(if (selectItem.value == -99) null else "car_type",
                    if (selectItem.value == -99) null else selectItem.value,
                    9) {//保存数据
                // The raw value goes to GuideViewModel, so -99 is stored here even when null was
                // saved.
                guideViewModel.setCarType(selectItem.value!!)
                guideViewModel.nextStep()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (guideViewModel.guideData.hasActiveObservers()){
            guideViewModel.guideData.removeObservers(this)
        }
    }

}
