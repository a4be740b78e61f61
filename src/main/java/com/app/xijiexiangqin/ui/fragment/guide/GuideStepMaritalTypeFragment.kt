/*
 * Guide step that asks for marriage status: it lists options from the app config, preselects the
 * current user's stored value, and on confirm saves the choice and advances the guide.
 * GuideViewModel is taken from the activity, so this step shares guide data and progress with the
 * other steps. Its guideData sets the title wording. The adapter callback turns the confirm button
 * on or off and can press it itself.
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

/*
 * 引导页：选择婚姻状况
 */
class GuideStepMaritalTypeFragment : BaseFragment<FragmentGuideStep4Binding>() {

    /**
     * Assigned in initView and read again in onDestroy to drop this fragment's observers.
     */
    lateinit var guideViewModel:GuideViewModel

    /**
     * Scoped to this fragment and built on first use, which is the confirm click.
     */
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[LoveCardViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {

        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[GuideViewModel::class.java]
        guideViewModel.guideData.observe(this) {
            // A relationType of 4 addresses the user and 5 a friend. Any other value addresses a
            // child. The status words are shown in pink.
            binding.tvTitle.text = Html.fromHtml("${if (it.relationType == 4) "您" else if (it.relationType == 5) "您朋友" else "孩子"}的<font color='#FF3F70'>婚姻状况</font>是？")
        }

        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[GuideViewModel::class.java]
        val marriageType: Int? = UserManager.getCurrentUser()?.account?.loveCard?.marriageType

        // -1 表示未选中；-99 表示选中后直接提交
        val adapter = GuideDegreeOrRevenueAdapter(AppConfig.getConfig()?.marriageType?.toMutableList(), marriageType){isShowBtn ->
            binding.btnConfirm.setEnabled(isShowBtn != -1)
            // -99 means the item submits at once, so the confirm handler runs without a tap.
            if (isShowBtn == -99){
                binding.btnConfirm.performClick()
            }
        }

        // Starts enabled only for a stored nonzero type, so null or 0 stays disabled until a pick.
        binding.btnConfirm.isEnabled = (marriageType != null && marriageType != 0)

        binding.rvDegree.adapter = adapter

        guideViewModel.guideData.observe(this) {

        }

        //事件
        binding.btnConfirm.setOnClickListener {
            val selectItem = adapter.getSelectItem() ?: return@setOnClickListener ToastUtil.show("请选择选婚姻状况")
            // A -99 item sends null field and value, and any other item sends "marriage_type" with
            // its value. The callback records the type and steps forward.
            loveCardViewModel.setLoveCardData(if (selectItem.value != -99) "marriage_type" else null, if (selectItem.value != -99) selectItem.value else null, 11){
                guideViewModel.setMarriageType(selectItem.value!!)
                guideViewModel.nextStep()
            }

        }
    }

    companion object{
        fun newInstance() = GuideStepMaritalTypeFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        //清除guideData数据监听
        if (guideViewModel.guideData.hasActiveObservers()) guideViewModel.guideData.removeObservers(this)
    }

}
