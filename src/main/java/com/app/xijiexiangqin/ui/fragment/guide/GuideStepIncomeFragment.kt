/*
 * Guide step that asks for a monthly income, lists the configured income options and saves the
 * choice through the love card view model before moving the shared guide flow forward. The title
 * wording follows the relation type held in the activity-scoped guide data. For guide types other
 * than 1, an extra entry with value -99 lets the user skip. The step is saved in the callback of
 * setLoveCardData, and the guide advances only after that save.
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

//选择收入页面
class GuideStepIncomeFragment : BaseFragment<FragmentGuideStep4Binding>() {
    lateinit var guideViewModel: GuideViewModel
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[LoveCardViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Scoped to the activity, so this instance is shared with the other guide steps; it is
        // assigned before the observer and callbacks below use it.
        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory)[GuideViewModel::class.java]
        // Relation type 4 addresses the user, 5 the user's friend, and any other value a child.
        guideViewModel.guideData.observe(this) { card ->
            binding.tvTitle.text = Html.fromHtml(
                "${
                    when (card.relationType) {
                        4 -> "您"
                        5 -> "您朋友"
                        else -> "孩子"
                    }
                }的<font color='#FF3F70'>月收入</font>？"
            )
        }


        val incomeType = UserManager.currentUser?.account?.loveCard?.incomeType
        // A stored income of null or 0 counts as not chosen, so confirm starts disabled.
        binding.btnConfirm.isEnabled = (incomeType != null && incomeType != 0)
        val list = AppConfig.config?.incomeType?.toMutableList()
        // Guide type 1 gets no skip entry and, below, a "完成" button label.
        if ((activity as GuideActivity).type != 1 && list != null) {
            list.add(NameValue("稍后再填", -99))
        }
        // A negative index disables confirm.
        val revenueAdapter = GuideDegreeOrRevenueAdapter(list, incomeType) { i ->
            binding.btnConfirm.isEnabled = i > -1
            // Tapping the -99 "later" entry saves nothing and advances at once with step 7,
            // without waiting for the confirm button.
            if(i>=0 && list!![i].value==-99){
                loveCardViewModel.setLoveCardData(null, null, 7) {
                    guideViewModel.nextStep()
                }
            }
        }
        binding.rvDegree.adapter = revenueAdapter
        if ((activity as GuideActivity).type == 1) {
            binding.btnConfirm.text="完成"
        }

        binding.btnConfirm.setOnClickListener {
            val selectItem = revenueAdapter.getSelectItem()
            if (selectItem == null) {
                ToastUtil.show("请选择收入")
                return@setOnClickListener
            }
            // Choosing the -99 entry sends a null field and value, so no income is written.
            val field = if(selectItem.value==-99) null else "income_type"
            val valueIncome = if(selectItem.value==-99) null else selectItem.value!!

            // The confirm path passes step 7, as the "later" tap does.
            loveCardViewModel.setLoveCardData(field, valueIncome, 7) {
                // The selection is recorded in the guide model only after the save callback runs.
                guideViewModel.setIncome(selectItem)
                guideViewModel.nextStep()
            }
        }


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        fun newInstance() = GuideStepIncomeFragment()
    }
}
