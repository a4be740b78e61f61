/*
 * Shows the membership purchase screen: it loads package lists from PurchaseViewModel, lets the
 * user pick a package and a payment channel, and places an order whose payload goes to the WeChat
 * or Alipay SDK. The selected VipBean, payType and orderPayType are shared state that the package
 * list, the pay-type button, the back dialog and the order observer all read and write. Each
 * selection change reruns initPayType, itemSelected and initProtocol, so the channel button,
 * privilege grid, pay button and agreement text stay in step. A payment reported by the Alipay
 * callback or by a sticky PayResultEvent goes through paySuccess, which confirms the order with
 * the server before refreshing user data.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityPurchaseBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.PayResultEvent
import com.app.xijiexiangqin.models.entity.VipBean
import com.app.xijiexiangqin.ui.adapter.PurchaseListAdapter
import com.app.xijiexiangqin.ui.adapter.PurchasePrivilegeAdapter
import com.app.xijiexiangqin.ui.dialog.PurchaseBackDialog
import com.app.xijiexiangqin.utils.AliPay
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.PurchaseViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/purchase")
class PurchaseActivity :
    BaseActivity<ActivityPurchaseBinding>() {
    //0微信支付，1支付宝
    private var payType = 0
    /**
     * Copy of payType taken when an order is requested, so the order observer launches the channel
     * the order was placed with even if the user toggles payType while the request is pending.
     */
    private var orderPayType = 0

    private lateinit var purchasePrivilegeAdapter: PurchasePrivilegeAdapter

    //数据
    private val purchaseViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))
            .get(PurchaseViewModel::class.java)
    }

    companion object {
        /**
         * The payfor extra is attached to the route here but is never read in this class.
         */
        fun toActivity(context: Context, payfor: Int) {
            ARouter.getInstance().build("/app/purchase")
                .withInt("payfor", payfor)
                .navigation(context)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar()
        // Re-renders the header whenever user data changes, including after paySuccess refreshes
        // it, so the VIP styling and expiry date follow the account state.
        userViewModel.userData.observe(this) {
            initTopUi()
        }
        //初始化列表
        val purchaseListAdapter = PurchaseListAdapter(dataList) {
            // A subscription package forces Alipay (payType 1) and shows its description. Choosing
            // a non-subscription package afterwards only hides the description and leaves payType
            // as it was.
            if (it.isSubscribe == 1) {
                binding.tvSubscribeDesc.visibility = View.VISIBLE
                payType = 1
                initPayType()
            } else {
                binding.tvSubscribeDesc.visibility = View.GONE
            }
            binding.tvSubscribeDesc.text = it.subscription
            currentVipBean = it
            itemSelected()
            initProtocol()
        }
        binding.rvList.adapter = purchaseListAdapter
        //初始化支付方式
        binding.btnPayType.setOnClickListener {
            //用微信支付
            if (payType == 0) {
                payType = 1
                initPayType()
            } else {
                payType = 0
                initPayType()
            }
            // The subscription description and the agreement checkbox only apply to a subscription
            // package paid through Alipay, so both are re-evaluated on every toggle.
            if (currentVipBean?.isSubscribe == 1 && payType == 1) {
                binding.tvSubscribeDesc.visibility = View.VISIBLE
            } else {
                binding.tvSubscribeDesc.visibility = View.GONE
            }
            initProtocol()
        }
        //初始化权益列表
        purchasePrivilegeAdapter = PurchasePrivilegeAdapter(PrivilegelistData)
        // Three-column grid with 9dp spacing on both axes, converted to pixels through
        // AutoSizeUtils.
        binding.rlvPrivilege.addItemDecoration(
            GridSpacingItemDecoration(
                3, AutoSizeUtils.dp2px(this, 9f),
                AutoSizeUtils.dp2px(this, 9f),
                true
            )
        )
        binding.rlvPrivilege.adapter = purchasePrivilegeAdapter
        //会员类型数据
        purchaseViewModel.vipProductLiveData.observe(this) {
            val vipList = it.vipList
            if (!vipList.isNullOrEmpty()) {
                //默认选中主推套餐，没有则选第一个
                val selectVip = vipList.firstOrNull { vip -> vip.isMain == 1 }
                    ?: vipList[0]
                if (selectVip.isSubscribe == 1) {
                    payType = 1
                    initPayType()
                    binding.tvSubscribeDesc.visibility = View.VISIBLE
                } else {
                    binding.tvSubscribeDesc.visibility = View.GONE
                }
                binding.tvSubscribeDesc.text = selectVip.subscription
                currentVipBean = selectVip
                initProtocol()
                itemSelected()
            }
            // The list is replaced even when the response is empty. In that case the previous
            // currentVipBean stays selected and is highlighted only if the adapter still holds it.
            dataList.clear()
            dataList.addAll(it.vipList ?: ArrayList())
            currentVipBean?.let { v ->
                purchaseListAdapter.setCurrentItem(v)
            }
            purchaseListAdapter.notifyDataSetChanged()
        }
        //返回弹窗会员类型数据
        purchaseViewModel.backVipProductLiveData.observe(this) {
            val vipList = it.vipList
            if (!vipList.isNullOrEmpty()) {
                // Only the first package of the back-dialog list is kept. While it stays null,
                // onBackPressed skips the dialog.
                backVip = vipList[0]
            }
        }
        purchaseViewModel.getVipProduct("android")
        purchaseViewModel.getBackVipProduct("pop_fix")
        //订单数据
        purchaseViewModel.orderLiveData.observe(this) {
            // Each channel has its own payload field. If the field for the order's pay type is
            // null, nothing is launched.
            it?.run {
                // Each channel has its own payload field. If the field for the pay type of the
                // order is null, nothing is launched.
                if (orderPayType == 0 && this.pay != null) {
                    WxSdk.wxPay(this.pay)
                } else if (orderPayType == 1 && this.pays != null) {
                    AliPay.pay(
                        this@PurchaseActivity,
                        this.pays
                    ) { code, msg ->
                        if (code == "9000") {//支付成功
                            paySuccess()
                        } else {
                            ToastUtil.show(msg)
                        }
                    }
                }
            }
        }
        //初始化协议
        initProtocol()
        // Local to initView, so the debounce state lives in the click listener's closure. Taps
        // within 500 ms of the previous accepted tap are dropped.
        var lastClickTime = 0L
        binding.btnPay.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            if (currentVipBean == null) {
                ToastUtil.show("请选择会员套餐")
                return@setOnClickListener
            }
            // The checkbox is only enforced for a subscription paid through Alipay. That is the
            // only case where initProtocol shows the checkbox; in every other case paying implies
            // consent.
            if (binding.cbProtocol.isChecked().not()) {
                val isSubscribe = currentVipBean?.isSubscribe ?: 0
                if (isSubscribe == 1 && payType == 1) {
                    ToastUtil.show("请阅读并同意《会员协议》、《续费协议》")
                    return@setOnClickListener
                }
            }

            orderPayType = payType
            // Both packageId and currentVipBean are force-unwrapped. currentVipBean was
            // null-checked above, but a null packageId throws here.
            purchaseViewModel.buyVip(currentVipBean!!.packageId!!, payType)
        }
    }

    private fun initPayType() {
        if (payType == 1) {
            binding.btnPayType.text = "支付宝"
            binding.btnPayType.helper.iconNormalLeft = getDrawable(R.mipmap.ic_purchase_pay_type_alipay)
        } else {
            binding.btnPayType.text = "微信支付"
            binding.btnPayType.helper.iconNormalLeft = getDrawable(R.mipmap.ic_purchase_pay_type_wechat)
        }
    }

    /**
     * Rebuilds the agreement text from scratch using the current package and payType. It must run
     * after any change to either, otherwise the checkbox and links describe the previous
     * selection.
     */
    private fun initProtocol() {
        binding.cbProtocol.visibility = View.GONE
        var protocolStr = "支付即表示已阅读并同意《会员协议》"
        if (currentVipBean?.isSubscribe == 1 && payType == 1) {
            binding.cbProtocol.visibility = View.VISIBLE
            protocolStr = "请阅读并同意《会员协议》、《续费协议》 "
        }
        val spannable = SpannableStringBuilder(protocolStr)

        // Both link titles are 6 characters long. In the default text the membership title starts
        // at index 11, so the span covers 11 to 17, the end of the string.
        val start = protocolStr.indexOf("《会员协议》")
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(
                    this@PurchaseActivity,
                    "https://www.app-agreement.example/agreement/member.html", "会员协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2C3645")
            }
        }, start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // In the subscription text the renewal title starts at index 13, giving the span 13 to 19
        // before the trailing space. In the default text indexOf returns -1, so the start1 > 0
        // check skips this span.
        val start1 = protocolStr.indexOf("《续费协议》")
        val end = start1 + 6
        if (start1 > 0) {
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toActivity(
                        this@PurchaseActivity,
                        "https://www.app-agreement.example/agreement/renewal.html", "续费协议"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2C3645")
                }
            }, start1, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // LinkMovementMethod is required for ClickableSpan clicks to reach onClick. A highlight
        // color of 0 removes the tap highlight.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.highlightColor = 0
        binding.tvProtocol.text = spannable
    }

    /**
     * The order number comes from the latest order emitted by orderLiveData, so it refers to the
     * most recent buyVip call.
     */
    fun paySuccess() {
        val orderSn = purchaseViewModel.orderLiveData.value?.order?.orderSn
        if (orderSn == null) {
            ToastUtil.show("订单信息获取失败，请稍后查看充值结果")
            return
        }
        purchaseViewModel.queryOrder(purchaseViewModel.orderLiveData.value?.order?.orderSn!!) {
            if (it == null) return@queryOrder
            // Only a status above 1 counts as paid. Lower statuses and a null result are ignored
            // without any message.
            if (it.status > 1) {
                ToastUtil.show("支付成功")
                // The local user is marked VIP at once, before the refreshed user info arrives, so
                // UI reading UserManager changes immediately.
                UserManager.currentUser?.account?.memberVip = 1
                userViewModel.updateUserInfo()
                userInfoViewModel.getUserInfo(false)
            }
        }
    }

    /**
     * Privilege keys shown in the grid. The adapter receives this same list, so itemSelected
     * changes it in place and then notifies.
     */
    private val PrivilegelistData = mutableListOf("1", "2", "3", "4", "5", "6", "7", "10")
    private fun itemSelected() {
        //处理特权
        val count = this.currentVipBean?.keyRefreshTimes ?: 0
        // Both conditional keys are inserted at index 0, so the one added later comes first.
        // Starting from the default list with both counts positive, the list becomes 9, 8, 1, 2
        // and onward.
        if (count > 0) {
            // The count is stored in the adapter's map under the same key that is inserted into
            // the list.
            purchasePrivilegeAdapter.listCountMap["8"] = count
            if (PrivilegelistData.contains("8").not()) {
                PrivilegelistData.add(0, "8")
            }
        } else {
            purchasePrivilegeAdapter.listCountMap.remove("8")
            PrivilegelistData.remove("8")
        }
        val exactUnlockTimes = this.currentVipBean?.exactUnlockTimes ?: 0
        if (exactUnlockTimes > 0) {
            purchasePrivilegeAdapter.listCountMap["9"] = exactUnlockTimes
            if (PrivilegelistData.contains("9").not()) {
                PrivilegelistData.add(0, "9")
            }
        } else {
            purchasePrivilegeAdapter.listCountMap.remove("9")
            PrivilegelistData.remove("9")
        }
        purchasePrivilegeAdapter.notifyDataSetChanged()

        // With no package selected, the price interpolates as the text "null".
        binding.btnPay.text = "支付${currentVipBean?.price}元开通会员"
    }

    private var backVip: VipBean? = null
    private var currentVipBean: VipBean? = null

    //注册订单状态通知
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent) {
        // The sticky event is removed on receipt so it is not delivered again when a subscriber
        // registers later.
        EventBus.getDefault().removeStickyEvent(event)
        if (event.result == 1) {
            paySuccess()
        }
    }

    private val dataList =
        ArrayList<VipBean>()
    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(UserInfoViewModel::class.java)
    }

    private fun initTopUi() {
        binding.tvName.text = UserManager.currentUser?.account?.loveCard?.relationNickname
        Glide.with(this).load(UserManager.currentUser?.account?.avatar).centerCrop()
            .placeholder(if (UserManager.isVip) R.mipmap.ic_default_avatar_vip else R.mipmap.ic_card_default_avatar)
            .into(binding.ivAvatar)
        if (UserManager.isVip) {
            binding.tvState.helper.iconNormalLeft = getDrawable(R.mipmap.ic_purchase_vip_flag)
            Glide.with(this).load(R.mipmap.ic_purchase_top_bg_vip).into(binding.ivTopBg)
            binding.tvName.setTextColor(Color.WHITE)
            binding.tvState.setTextColor(Color.parseColor("#80FFFFFF"))
            binding.tvTitle.setTextColor(Color.parseColor("#FFFFFF"))
            binding.btnBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
            binding.collapseLayout.statusBarScrim = ColorDrawable(Color.parseColor("#FF120005"));
            binding.collapseLayout.contentScrim = ColorDrawable(Color.parseColor("#FF120005"));
            // expiredAt is treated as seconds and multiplied by 1000 for milliseconds. A missing
            // value falls back to 0.
            binding.tvState.text = "有效期至 ${
                SimpleDateFormat("yyyy.MM.dd").format(
                    (UserManager.currentUser?.account?.expiredAt
                        ?: 0) * 1000
                )
            }"
        } else {
            binding.tvState.helper.iconNormalLeft = null
            Glide.with(this).load(R.mipmap.ic_purchase_top_bg_no_vip).into(binding.ivTopBg)
            binding.tvName.setTextColor(Color.parseColor("#ff2c3645"))
            binding.tvState.setTextColor(Color.parseColor("#ff97a3b7"))
            binding.tvTitle.setTextColor(Color.parseColor("#ff2c3645"))
            binding.btnBack.imageTintList = null
            binding.collapseLayout.statusBarScrim = ColorDrawable(Color.parseColor("#F6F6F6"));
            binding.collapseLayout.contentScrim = ColorDrawable(Color.parseColor("#F6F6F6"));
            binding.tvState.text = "开通会员，解锁升级权益"
        }
    }


    private fun initStatusBar() {
        (binding.layoutTitle.layoutParams as FrameLayout.LayoutParams).apply {
            // Adds the status bar height to the title bar's existing layout height and pushes the
            // title and back button down by the same amount. Each call adds the height again, so
            // it runs once, from initView.
            height += ImmersionBar.getStatusBarHeight(this@PurchaseActivity)
        }
        (binding.tvTitle.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ImmersionBar.getStatusBarHeight(this)
        (binding.btnBack.layoutParams as RelativeLayout.LayoutParams).topMargin =
            ImmersionBar.getStatusBarHeight(this)
    }

    /**
     * Set the first time the dialog opens and never reset here, so the dialog appears at most once
     * per activity instance; later back presses exit directly.
     */
    private var backDialogIsShow = false
    override fun onBackPressed() {
        // The dialog is offered only to non-VIP users, and only after the back-dialog package has
        // loaded.
        if (!backDialogIsShow && !UserManager.isVip&&backVip!=null) {
            backDialogIsShow = true
            PurchaseBackDialog(this) {
                if (it == 0) {
                    super.onBackPressed()
                } else {
                    // A subscription back package forces Alipay, the same rule the package list
                    // applies. orderPayType is then copied so the order observer launches that
                    // channel.
                    if (backVip?.isSubscribe == 1) {
                        payType = 1
                        initPayType()
                    }
                    orderPayType = payType
                    purchaseViewModel.buyVip(backVip!!.packageId!!, payType)
                }
            }.show()
        } else {
            super.onBackPressed()
        }

    }
}
