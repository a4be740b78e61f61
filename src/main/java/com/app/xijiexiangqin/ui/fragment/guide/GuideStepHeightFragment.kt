/*
 * Shows one step of a guide flow in which the user picks a height from a grouped list and saves
 * it. The title is rebuilt from the activity-scoped GuideViewModel's guideData each time it
 * changes. The confirm button is enabled or disabled by the adapter's selection callback. On
 * confirm, the checked height is saved through LoveCardViewModel, and only in that call's callback
 * is it stored in GuideViewModel and the flow advanced.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.os.Bundle
import android.text.Html
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep6Binding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.adapter.GuideHeightAdapter
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

class GuideStepHeightFragment : BaseFragment<FragmentGuideStep6Binding>() {

    companion object {
        fun newInstance(): GuideStepHeightFragment {
            return GuideStepHeightFragment()
        }
    }

    lateinit var guideViewModel: GuideViewModel
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoveCardViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity so every guide step shares the same guideData, height and step
        // state.
        guideViewModel = ViewModelProvider(
            requireActivity(),
            defaultViewModelProviderFactory
        ).get(GuideViewModel::class.java)

        guideViewModel.guideData.observe(this@GuideStepHeightFragment) {
            val relationType = it.relationType
            // relationType 4 and 5 pick their own subject word; any other value, including an
            // absent one, falls to the last word.
            val who = if (relationType == 4) "您" else if (relationType == 5) "您朋友" else "孩子"
            binding.tvTitle.text =
                Html.fromHtml(
                    "${who}的<font color='#FF3F70'>身高是</font>？"
                )
        }

        var height = UserManager.getCurrentUser()?.account?.loveCard?.height
        // Confirm starts enabled only when the current user already has a non-empty stored height.
        binding.btnConfirm.isEnabled = !height.isNullOrEmpty()

        binding.rvDegree.itemAnimator = null

        // Eight groups of ten values each cover 130 to 209; the callback re-enables confirm only
        // for a non-null, non-zero pick.
        binding.rvDegree.adapter = GuideHeightAdapter(
            arrayListOf(
                "130" to (130..139).toList(),
                "140" to (140..149).toList(),
                "150" to (150..159).toList(),
                "160" to (160..169).toList(),
                "170" to (170..179).toList(),
                "180" to (180..189).toList(),
                "190" to (190..199).toList(),
                "200" to (200..209).toList(),
            ), height
        ) {
            binding.btnConfirm.isEnabled = it != null && it != 0
        }

        val type = (activity as GuideActivity).type

        if(type == 1){
            binding.btnConfirm.text = "完成"
        }

        // Index 3 is the 160 group and index 2 the 150 group; if guideData has no value yet, the
        // gender check fails and index 2 is used.
        binding.rvDegree.scrollToPosition(if (guideViewModel.guideData.value?.gender == AppConfig.Gender.BOY) 3 else 2)
        binding.rvDegree.postDelayed({
            binding.rvDegree.scrollBy(0, AutoSizeUtils.dp2px(context, 150f))
        }, 100)

        binding.btnConfirm.setOnClickListener {
            val degreeAdapter = binding.rvDegree.adapter as GuideHeightAdapter
            // The stored height is replaced by the adapter's pick, so a prefilled value with no
            // pick turns into null here and shows the toast.
            height = degreeAdapter.checkedHeight?.toString()
            if (height != null) {
                loveCardViewModel.setLoveCardData("height", height.toString(), 5) {
                    guideViewModel.height = height!!.toInt()
                    guideViewModel.nextStep()
                }
            } else {
                ToastUtil.show("请选择身高")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
