/*
 * Guide step where the user picks a city and saves it to their love card: normally the city where
 * they work or live, or the hometown when the host GuideActivity's cityType is 1. GuideViewModel's
 * guideData sets the title wording. The hot-city grid and the city picker view update each other
 * through their callbacks. A region already on the current user's love card preselects a city. On
 * confirm, the chosen city id is saved through LoveCardViewModel under a key picked from the
 * activity's type and cityType, then the guide moves to the next step.
 */
package com.app.xijiexiangqin.ui.fragment.guide

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentGuideStep3Binding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.adapter.GuideHotCityAdapter
import com.app.xijiexiangqin.ui.dialog.CityChangeTipDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.GuideViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 第三步-选择在哪个城市工作（需要城市选择器）
 */
class GuideStepWorkCityFragment : BaseFragment<FragmentGuideStep3Binding>() {
    companion object {
        fun newInstance() = GuideStepWorkCityFragment()
    }

    /**
     * Scoped to the activity, so all guide steps share guideData and step progress. It is assigned
     * at the start of initView and must not be read before that.
     */
    private lateinit var guideViewModel: GuideViewModel
    /**
     * Scoped to this fragment and created only on first use, which here is the confirm click.
     */
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoveCardViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        guideViewModel = ViewModelProvider(requireActivity(), defaultViewModelProviderFactory).get(GuideViewModel::class.java)

        val act = activity as GuideActivity
        // Runs on every guideData change and rebuilds both texts from relationType: 4 uses 您
        // (you), 5 uses 您朋友 (your friend), and any other value uses 孩子 (child). So relationType 5
        // asks where your friend works.
        guideViewModel.guideData.observe(this) {
            binding.tvTitle.text = Html.fromHtml(
                "${when (it.relationType) {
                    4 -> "您"
                    5 -> "您朋友"
                    else -> "孩子"
                }}<font color='#FF3F70'>在哪个城市工作</font>？")
            binding.tvSubTitle.text = Html.fromHtml("将根据${when (it.relationType) {
                4 -> "您"
                5 -> "您朋友"
                else -> "孩子"
            }}的工作城市推荐相亲卡")

            // For the hometown variant, this replaces the title just set and hides the subtitle;
            // INVISIBLE keeps the subtitle's space in the layout.
            if(act.cityType==1) {
                binding.tvTitle.text = Html.fromHtml(
                    "${when (it.relationType) {
                        4 -> "您"
                        5 -> "您朋友"
                        else -> "孩子"
                }}的<font color='#FF3F70'>家乡在哪</font>？")

                binding.tvSubTitle.visibility=View.INVISIBLE
            }
        }

        // 热门城市
        binding.rvHotCity.addItemDecoration(GridSpacingItemDecoration(3,
                AutoSizeUtils.dp2px(requireContext(), 11f),
                AutoSizeUtils.dp2px(requireContext(), 12f), false))

        // Tapping a hot city sets it on cityView. The confirm button is then enabled from
        // cityView's own selection, not from the tapped item.
        val adapter = GuideHotCityAdapter(AppConfig.config?.hotRegion?.toMutableList()) {
            binding.cityView.setSelectCity(it)
            // A null city or a null id counts as 0, so the label shows; only a negative id hides
            // it.
            binding.layoutSelectLocation.visibility = if ((it?.id ?: 0) >= 0) View.VISIBLE else View.INVISIBLE
            binding.tvSelectLocation.text = Html.fromHtml("［${it?.name ?: ""}］")
            binding.btnConfirm.isEnabled = binding.cityView.getSelectedCity() != null
        }
        binding.rvHotCity.adapter = adapter

        guideViewModel.guideData.observe(this) {
        }
        // Works the opposite way from the adapter callback: a pick in the full selector highlights
        // the matching hot city.
        binding.cityView.setOnItemSelectedListener {
            adapter.setCity(it)
            binding.layoutSelectLocation.visibility = if ((it?.id ?: 0) >= 0) View.VISIBLE else View.INVISIBLE
            binding.tvSelectLocation.text = Html.fromHtml("［${it?.name ?: ""}］")
            binding.btnConfirm.isEnabled = binding.cityView.getSelectedCity() != null
        }
        // 初始化其他数据
        UserManager.getCurrentUser()?.account?.loveCard?.let {
            // Preselects liveRegionId, or homeRegionId in the hometown variant. Nothing is
            // preselected if the card, the id or the AppConfig city lookup is null.
            var regionId=it.liveRegionId
            if(act.cityType==1){
                regionId=it.homeRegionId
            }
            regionId?.let {
                AppConfig.getCity(it)?.let { city ->
                    adapter.setCity(city)
                    binding.cityView.setSelectCity(city)
                    binding.layoutSelectLocation.visibility = if ((city.id ?: 0) >= 0) View.VISIBLE else View.INVISIBLE
                    binding.tvSelectLocation.text = Html.fromHtml("［${city.name ?: ""}］")
                    // Enabled directly because a resolved city has just been set on cityView.
                    binding.btnConfirm.isEnabled = true
                }
            }

        }

        // Type 1 labels the button 完成 (finish).
        if ((activity as GuideActivity).type == 1) {
            binding.btnConfirm.text = "完成"
        }

        binding.btnConfirm.setOnClickListener {
            val city = binding.cityView.getSelectedCity()
            if (city == null) {
                ToastUtil.show("请选择城市")
                return@setOnClickListener
            }
            // Type 0 always saves live_region_id whatever cityType is. cityType is only checked
            // when type is not 0.
            if (act.type == 0) {
                loveCardViewModel.setLoveCardData("live_region_id", city.id!!, null) {
                    // 更新本地卡片信息
                    UserManager.getCurrentUser()?.account?.loveCard?.liveRegionId = city.id
                    userViewModel.updateUserInfo()
                    guideViewModel.nextStep()
                }
            }else if(act.cityType==1){
                loveCardViewModel.setLoveCardData("home_region_id", city.id!!, null) {
                    // 更新本地卡片信息
                    UserManager.getCurrentUser()?.account?.loveCard?.homeRegionId = city.id
                    userViewModel.updateUserInfo()
                    guideViewModel.nextStep()
                }
            }else {
                // This branch acts only when the card already has a liveRegionId. An unchanged
                // city just advances the step.
                if (UserManager.getCurrentUser()?.account?.loveCard?.liveRegionId != null) {
                    if (UserManager.getCurrentUser()?.account?.loveCard?.liveRegionId != city.id) {
                        // 提示是否修改城市
                        CityChangeTipDialog(requireContext(), city.name!!) {
                            // Only dialog result 1 saves the change. It passes 4 as the extra
                            // argument and stores the city in the shared GuideViewModel before
                            // advancing.
                            if (it == 1) {
                                // 真正修改城市（1.设置属性；2.更新本地数据）
                                loveCardViewModel.setLoveCardData("live_region_id", city.id!!, 4) {
                                    // 更新工作城市
                                    guideViewModel.setWorkCity(city)
                                    guideViewModel.nextStep()
                                }
                            }
                        }.show()
                    } else {
                        guideViewModel.nextStep()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
