/*
 * Guide step where the user picks a birth year. It reads gender from the activity-scoped
 * GuideViewModel shared by the guide steps, builds the year list from it, and preselects the year
 * from the current user's stored birthday. Confirming saves the year through LoveCardViewModel,
 * then records it in the guide data and moves to the next step.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep2Binding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.adapter.GuideAgeAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel

class GuideStepAgeFragment : BaseFragment<FragmentGuideStep2Binding>() {
    lateinit var guideViewModel: GuideViewModel

    companion object {
        fun newInstance(): GuideStepAgeFragment {
            return GuideStepAgeFragment()
        }
    }

    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[LoveCardViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity, so this fragment sees the same guide data as the other steps.
        guideViewModel =
            ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[GuideViewModel::class.java]
        var gender = guideViewModel.getGuideData().value?.gender ?: AppConfig.Gender.BOY
        var data = DateUtil.getAgeYears(gender)
        var birthday = UserManager.currentUser?.account?.loveCard?.birthday
        var selectedItem: Int? =
            if (!birthday.isNullOrEmpty())
                birthday.substring(0,4).toInt()
            else
                null
        // The callback gets the tapped year or null, and the confirm button stays enabled only
        // while a year is chosen.
        val adapter = GuideAgeAdapter(data, birthday) {
            selectedItem = it
            binding.btnConfirm.isEnabled = it!=null
        }

        // Enabled from the start when a stored birthday already supplies a year.
        binding.btnConfirm.isEnabled = selectedItem != null
        guideViewModel.getGuideData().observe(this) {
            // The year list depends on gender, so it is rebuilt whenever the shared guide data
            // changes; a gender left unset (step skipped) keeps the one in use.
            gender = it.gender ?: gender
             data = DateUtil.getAgeYears(gender)
            adapter.setNewInstance(data)
            binding.tvTitle.text = Html.fromHtml(
                when(it.relationType) {
                    4 -> "您"
                    5 -> "您朋友"
                    else -> "孩子"
                } + "是<font color='#FF3F70'>哪年出生</font>的？"
            )
        }

        binding.tvSubTitle.text = Html.fromHtml("请根据真实情况填写,确认后<font color='#DB9A02'>不可修改</font>")
        binding.rvAge.adapter = adapter
        binding.btnConfirm.setOnClickListener {

            if (selectedItem ==null ){
                ToastUtil.show("请选择出生年份")
                return@setOnClickListener
            }
            // The guide data is updated and the step advanced only inside the callback passed to
            // setLoveCardData.
            loveCardViewModel.setLoveCardData("birthday", selectedItem!!, 3,{
                guideViewModel.setBirthday(selectedItem!!)

                guideViewModel.nextStep()
            })

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer registered in initView with this fragment as owner.
        if (guideViewModel.getGuideData().hasActiveObservers()) {
            guideViewModel.getGuideData().removeObservers(this)
        }
    }
}
