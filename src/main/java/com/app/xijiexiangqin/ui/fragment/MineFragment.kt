/*
 * Shows the signed-in user's own profile screen: avatar and counters, verification state,
 * love-card details, a picture grid and a VIP card, and sends taps on to editing, settings,
 * purchase and other screens. initView wires every click listener and then observes
 * userViewModel.userData with one Observer, so each emission redraws the whole screen from that
 * UserBean. picList is shared by reference between the observer and MinePicAdapter: the observer
 * rewrites it in place and then notifies the adapter. The refresh button runs UnlockCardDialog,
 * then refreshCard, then adjusts the account locally and passes it to updateUserInfo.
 */
package com.app.xijiexiangqin.ui.fragment

import android.graphics.Color
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseResponse
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentMineBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.models.event.MainPosEvent
import com.app.xijiexiangqin.ui.activity.AboutUsActivity
import com.app.xijiexiangqin.ui.activity.AuthenticateActivity
import com.app.xijiexiangqin.ui.activity.CandyBuyActivity
import com.app.xijiexiangqin.ui.activity.CandyBuyDialogActivity
import com.app.xijiexiangqin.ui.activity.PurchaseActivity
import com.app.xijiexiangqin.ui.adapter.MinePicAdapter
import com.app.xijiexiangqin.ui.dialog.RefreshSuccessDialog
import com.app.xijiexiangqin.ui.dialog.UnlockCardDialog
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.viewmodel.CommonViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.model.AspectRatio
import org.greenrobot.eventbus.EventBus

class MineFragment :
    BaseFragment<FragmentMineBinding>() {
    companion object {

        /**
         * Builds the fragment with an empty arguments Bundle. Nothing is passed in, so everything
         * shown comes from userViewModel and UserManager.
         */
        fun newInstance(
        ): MineFragment {
            val args = Bundle()
            val fragment =
                MineFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var clickPos: Int = 0
    /**
     * Starts with one null entry, so the grid shows a single empty slot before any user data
     * arrives. A null entry always stands for the add-picture slot.
     */
    private val picList =
        mutableListOf<AuditBean?>(null)

    /**
     * Holds the same list object as picList, so the grid only changes when picList is changed in
     * place and the adapter is notified.
     */
    private val minePicAdapter =
        MinePicAdapter(
            picList)
    /**
     * Created on first access and scoped to this fragment through BaseViewModelFactory. In this
     * file it is only used for refreshCard in the refresh flow.
     */
    val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[UserInfoViewModel::class.java]
    }
    private val loveCardViewModel: LoveCardViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[LoveCardViewModel::class.java]
    }
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[CommonViewModel::class.java]
    }

    /**
     * Redraws the screen in three steps: love-card fields, account fields, then the VIP card. A
     * null user or account skips the first two steps. The VIP step always runs and reads
     * UserManager, not the emitted value.
     */
    private val observer =
        Observer<UserBean?> {
            LogUtil.e("当前用户信息: ${Gson().toJson(it)}")
            // Inside this block `it` is the love card. A null card leaves all card views as they
            // were.
            it?.account?.loveCard?.let {
                it.stOtherImages?.let {
                    // Replaces the contents only when stOtherImages is non-null; otherwise the
                    // previous pictures stay. For example, 2 images give [a, b, null], and 3 or
                    // more give just the images with no empty slot.
                    picList.clear()
                    picList.addAll(
                        0,
                        it
                    )
                    // keep an empty slot for adding a picture while fewer than 3 are shown
                    if (picList.size < 3) {
                        picList.add(
                            null
                        )
                    }
                    minePicAdapter.notifyDataSetChanged()
                }
                // Sits outside the stOtherImages block, so the tip also appears when the image
                // list is null.
                binding.tvPicTip.isVisible =
                    it.stOtherImages.isNullOrEmpty()
                binding.tvGender.text =
                    if (it.gender == AppConfig.Gender.BOY) {
                        "男生"
                    } else {
                        "女生"
                    }
                // Keeps the last two digits of the year: "1995-06-01" gives "95年". A null or empty
                // birthday (card not filled yet) gives just "年".
                binding.tvYear.text =
                    (it.birthday?.takeIf { it.isNotEmpty() }?.let {
                        it.split("-")[0].substring(
                            2,
                            4
                        )
                    }
                        ?: "") + "年"

                binding.tvDegree.text = it.degreeTypeTxt
                // A null height shows just "cm".
                binding.tvHeight.text = "${it.height ?: ""}cm"
                binding.tvRevenue.text = it.incomeTypeTxt
                binding.tvJob.text = it.occupation
                binding.tvHometown.text =
                    it.homeRegionTxt

                binding.tvPlace.text =
                    it.liveRegionTxt
                // A null fillPercent counts as 0, so the progress row is shown. For example, 85
                // shows the row with "85%", while 100 or more hides it.
                binding.layoutInfoProgress.isVisible =
                    (it.fillPercent
                        ?: 0) < 100
                binding.tvInfoProgress.text =
                    "资料完整度只有${it.fillPercent ?: 0}%，完善资料更易脱单"
                // Set again on every emission; each new listener replaces the previous one.
                binding.layoutInfoProgress.setOnClickListener {
                    ARouter.getInstance()
                        .build("/app/edit_card")
                        .navigation(requireActivity())
                }
            }

            // From here `it` is the account. Every counter falls back to 0 when null.
            it?.account?.let {
                // Glide.with(this) ties the load to the fragment's lifecycle. The placeholder
                // stays until the avatar loads.
                Glide.with(this)
                    .load(it.avatar)
                    .placeholder(R.mipmap.ic_default_avatar_mine)
                    .circleCrop()
                    .into(binding.ivAvatar)
                binding.tvName.text =
                    it.nickname
                binding.tvCommunicated.text =
                    "${it.chattedNum ?: 0}"
                binding.tvCollect.text =
                    "${it.collectNum ?: 0}"
                binding.tvLooked.text =
                    "${it.seeOtherNum ?: 0}"
                binding.tvAwaitReply.text =
                    "${it.waitingNum ?: 0}"
                // Only isVerified == 1 counts as verified. Any other value, including null, gives
                // the unverified text and icon. The same check drives the three views that follow.
                binding.tvVerifyState.text =
                    if (it.isVerified == 1) "已实名认证" else "认证后更容易被联系哦"
                binding.tvVerifyTag.text =
                    if (it.isVerified == 1) "已实名认证" else "未实名认证"
                binding.tvVerifyTag.helper.iconNormalLeft =
                    if (it.isVerified == 1) requireContext().getDrawable(
                        R.mipmap.ic_home_list_verify_tag
                    ) else requireContext().getDrawable(
                        R.mipmap.ic_home_list_no_verify_tag
                    )

            }
            // The VIP state comes from UserManager at the moment of emission, not from the
            // UserBean passed to the observer.
            if (UserManager.isVip()) {
                binding.layoutVipCard.helper.backgroundDrawableNormal =
                    requireContext().getDrawable(R.mipmap.mine_vip_card_bg_vip)
                binding.tvVipCardTitle.text =
                    "您好，尊贵的VIP会员"
                binding.ivVipCardIcon.setImageResource(R.mipmap.ic_mine_vip_card_vip)
                // expiredAt is in seconds
                binding.tvVipCardDesc.text =
                    "${
                        SimpleDateFormat("yyyy年MM月dd日").format(
                            (UserManager.currentUser?.account?.expiredAt
                                ?: 0L) * 1000
                        )
                    }到期"
                binding.btnVip.text =
                    "查看会员"
                binding.btnVip.helper.textColorNormal =
                    Color.parseColor("#FF904F12")
            } else {
                // Non-VIP state. It resets every VIP-specific view, so a user who loses VIP status
                // sees the plain card after the next emission.
                binding.layoutVipCard.helper.backgroundDrawableNormal =
                    requireContext().getDrawable(R.drawable.mine_vip_card_bg)
                binding.tvVipCardTitle.text =
                    "开通会员, 查看更多相亲卡"
                binding.tvVipCardDesc.text =
                    "开通会员，解锁全部功能"
                binding.ivVipCardIcon.setImageResource(R.mipmap.ic_mine_vip_card)
                binding.btnVip.text =
                    "开通会员"
                binding.btnVip.helper.textColorNormal =
                    Color.parseColor("#FFFF3F70")
            }

        }


    /**
     * Attaches all listeners and the adapter first and registers the observer last. The observer
     * uses this fragment as lifecycle owner, so it only receives updates while the fragment is
     * active, and LiveData hands it the current value when it becomes active.
     */
    override fun initView(
        savedInstanceState: Bundle?
    ) {


        // Opens the card editor in upload mode with the tapped index. This includes the index of
        // the trailing empty slot.
        minePicAdapter.setOnItemClickListener { _, view, position ->
            ARouter.getInstance()
                .build("/app/edit_card")
                .withBoolean("showUpload", true)
                .withInt("clickPos", position)
                .navigation(requireContext())
        }
        // The adapter is attached here, after the click listener is set on it.
        binding.rvPic.adapter =
            minePicAdapter

        binding.layoutCollect.setOnClickListener {
            ARouter.getInstance()
                .build("/app/collect")
                .navigation(requireContext())
        }
        binding.layoutViewed.setOnClickListener {
            ARouter.getInstance()
                .build("/app/me_viewed")
                .navigation(requireContext())
        }

        binding.btnEdit.setOnClickListener {
            ARouter.getInstance()
                .build("/app/edit_card")
                .navigation(requireContext())
        }
        binding.btnCardSetting.setOnClickListener {
            ARouter.getInstance()
                .build("/app/card_setting")
                .navigation(requireActivity())
        }
        binding.btnSetting.setOnClickListener {
            ARouter.getInstance()
                .build("/app/setting")
                .navigation(requireActivity())
        }
        // Opens customer service through WxSdk instead of a screen in this app.
        binding.btnService.setOnClickListener {
            WxSdk.wxCustomerService()
        }
        binding.btnVerify.setOnClickListener {
            AuthenticateActivity.toActivity(
                requireContext()
            )
        }
        binding.btnVip.setOnClickListener {
            PurchaseActivity.toActivity(
                requireContext(), 1
            )
        }

        binding.btnAboutUs.setOnClickListener {
            AboutUsActivity.toActivity(
                requireContext()
            )
        }
        binding.btnCandyBuy.setOnClickListener {
            CandyBuyActivity.toActivity(
                requireContext()
            )
        }
        binding.layoutUserInfo.setOnClickListener {
            ARouter.getInstance()
                .build("/app/edit_user_info")
                .navigation(requireContext())
        }
        // The confirm callback of UnlockCardDialog starts refreshCard with a success lambda and a
        // failure lambda. Nothing is charged or changed locally until the success lambda runs.
        binding.btnRefresh.setOnClickListener {
            UnlockCardDialog(
                requireContext(),
                0
            ) {
                userInfoViewModel.refreshCard(
                    {
                        RefreshSuccessDialog(
                            requireContext()
                        ).show()
                        // use a free refresh if any is left, otherwise pay with coins
                        if ((UserManager.currentUser?.account?.freeKeyRefreshTimes
                                ?: 0) > 0
                        ) {
                            // The check reads UserManager.currentUser, but the decrement is made
                            // on userViewModel.userData. For example, 2 free refreshes become 1
                            // and coins stay the same.
                            userViewModel.userData.value?.account?.freeKeyRefreshTimes =
                                userViewModel.userData.value?.account?.freeKeyRefreshTimes?.minus(
                                    1
                                )
                        } else {
                            // This branch runs when no free refresh is left. For example, 50 coins
                            // with a cost of 10 become 40. A null config means nothing is
                            // deducted, and null coins stay null.
                            userViewModel.userData.value?.account?.coins =
                                userViewModel.userData.value?.account?.coins?.let {
                                    it - (AppConfig.config?.cardRefreshCostCoins
                                        ?: 0)
                                }
                        }
                        // Changes the LiveData's current account object in place without setting a
                        // new value. updateUserInfo is what hands the changed account on.
                        userViewModel.userData.value?.account?.cardRefreshStatus =
                            1
                        userViewModel.updateUserInfo(
                            userViewModel.userData.value?.account
                        )
                    },
                    { code, msg ->
                        if (code == BaseResponse.ResponseCode.COIN_NOT_ENOUGH.code) {
                            // A coin shortage shows the fixed tip and opens the candy purchase
                            // dialog activity with 11. Any other code shows the server message.
                            ToastUtil.show(BaseResponse.ResponseCode.COIN_NOT_ENOUGH.tipMsg)
                            CandyBuyDialogActivity.toActivity(
                                requireContext(),
                                11
                            )
                        } else {
                            ToastUtil.show(msg)
                        }
                    }
                )
            }.show()
        }

        // Posts MainPosEvent(2) to the default EventBus instead of opening a screen. The event
        // carries only the index 2.
        binding.layoutAwaitReply.setOnClickListener {
            EventBus.getDefault()
                .post(MainPosEvent(2))
        }

        binding.layoutChatted.setOnClickListener {
            ARouter.getInstance()
                .build("/app/contacted")
                .navigation(requireContext())
        }

        // Registered once per initView. Each emission runs the full redraw in observer.
        userViewModel.userData.observe(
            this,
            observer
        )
    }

    /**
     * Only calls super; no extra refresh happens on resume.
     */
    override fun onResume() {
        super.onResume()
    }

    /**
     * Builds uCrop options with a single aspect-ratio preset labelled "4:3" that passes 3 and 4 as
     * its ratio values. It also sets a black status bar, hides the bottom controls so the crop is
     * confirmed from the top bar, and turns the crop grid off.
     */
    private fun buildOptions(): UCrop.Options {
        val options =
            UCrop.Options()
        options.setAspectRatioOptions(
            0, AspectRatio(
                "4:3", 3F, 4F
            )
        )

        //UI设置。
        //状态栏颜色
        options.setStatusBarColor(Color.BLACK)
        //隐藏底部工具，可以直接点击右上角完成裁剪
        options.setHideBottomControls(true)
        //图片编辑网格
        options.setShowCropGrid(false)
        return options
    }

    /**
     * Only calls super; the observer is not removed here, since LiveData pauses it through the
     * lifecycle.
     */
    override fun onStop() {
        super.onStop()
    }

}
