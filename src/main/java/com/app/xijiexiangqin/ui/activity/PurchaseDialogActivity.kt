/*
 * Shows a VIP purchase sheet that slides up from the bottom. It is opened through ARouter with a
 * payFor code, which picks the title and is sent along with the order. The product fetch fills the
 * package list and picks a default package; picking a package, or tapping one, updates the pay
 * method, the pay button, the banner and the agreement text. The pay button calls buyVip. The
 * resulting order starts a WeChat or Alipay payment, and success from either path leads to
 * paySuccess and queryOrder. A queried status above 1 closes the screen. The steps share
 * currentVipBean, payType and orderPayType.
 */
package com.app.xijiexiangqin.ui.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.TranslateAnimation
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityPurchaseDialogBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.PayResultEvent
import com.app.xijiexiangqin.models.entity.VipBean
import com.app.xijiexiangqin.ui.adapter.PurchaseDialogInfoAdapter
import com.app.xijiexiangqin.ui.adapter.PurchaseListAdapter
import com.app.xijiexiangqin.ui.adapter.PurchasingBannerAdapter
import com.app.xijiexiangqin.utils.AliPay
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.viewmodel.PurchaseViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The path must match the string built in both start overloads, or navigation finds no target.
 */
@Route(path = "/app/purchase_dialog")
class PurchaseDialogActivity : BaseActivity<ActivityPurchaseDialogBinding>() {

    companion object {
        /**
         * withTransition(0, 0) turns off the window transition, so the slide-up in initView is the
         * only entry motion.
         */
        fun start(context: Context, payFor: Int) {
            ARouter.getInstance().build("/app/purchase_dialog").withInt("payFor", payFor).withTransition(0, 0).navigation(context)
        }
        /**
         * This overload passes requestCode so the calling Activity can receive a result.
         */
        fun start(context: Activity, payFor: Int, requestCode: Int) {
            ARouter.getInstance().build("/app/purchase_dialog").withInt("payFor", payFor).withTransition(0, 0).navigation(context, requestCode)
        }
    }

    /**
     * Index of the buyer row that the auto-scroll last moved to. Only startScroll advances or
     * resets it.
     */
    private var currentInfoPos = 0
    private var currentVipBean: VipBean? = null
    /**
     * Toggled by btnPayType and forced to 1 whenever a package with isSubscribe == 1 becomes
     * current.
     */
    private var payType = 0 //0微信支付， 1支付宝支付
    /**
     * Copied from payType when pay is clicked, so the order observer uses the method the order was
     * placed with, even if the toggle changes later.
     */
    private var orderPayType = 0
    private val dataList = ArrayList<VipBean>()
    /**
     * Falls back to 1 when the intent carries no payFor extra.
     */
    private var payFor = 1
    private val purchaseViewModel : PurchaseViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[PurchaseViewModel::class.java]
    }
    private val userInfoViewModel : UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[UserInfoViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        payFor = intent.getIntExtra("payFor", 1)
        // The listener runs once before the first draw, when the height is known. The root starts
        // one full height down and moves to 0 over 300 ms.
        OneShotPreDrawListener.add(binding.layoutRoot) {
            val anim = TranslateAnimation(0F, 0F, binding.layoutRoot.height.toFloat(), 0F)
            anim.duration = 300
            binding.layoutRoot.startAnimation(anim)
        }
        // Codes with no branch here, such as 4, leave the title empty.
        binding.tvTitle.text = when(payFor) {
            1 -> "多3张相亲卡"
            2 -> "查看照片"
            3 -> "不限次联系"
            5 -> "让更多心仪对象看见你"
            6 -> "谁看过我"
            7 -> "更多条件精准查找"
            8 -> "不错过任何缘分"
            9 -> "无需等待直接联系"
            10 -> "开启免打扰"
            16 -> "查看对我有意向的人"
            17 -> "无需等待快速沟通"

            else -> ""
        }
        // The adapter calls this on each package tap. Subscribe packages switch the method to
        // Alipay. The three calls then refresh the button and banner, the method label and the
        // agreement text for the new currentVipBean and payType.
        val adapter = PurchaseListAdapter(dataList, true) {
            if (it.isSubscribe == 1) {
                binding.tvSubscribeDesc.visibility = View.VISIBLE
                payType = 1
            } else {
                binding.tvSubscribeDesc.visibility = View.INVISIBLE
            }
            binding.tvSubscribeDesc.text = it.subscription

            currentVipBean = it
            itemSelected()
            initPayType()
            initProtocol()
        }
        binding.rlvList.adapter = adapter
        binding.btnPayType.setOnClickListener {
            // Flips between 0 and 1 only.
            payType = if (payType == 0) 1 else 0
            initPayType()
            initProtocol()
        }

        purchaseViewModel.vipProductLiveData.observe(this) {
            if (!it.vipList.isNullOrEmpty()) {
                // Prefers the package with isMain == 1. For example, with [A(isMain 0), B(isMain
                // 1)] it picks B, and with none marked it picks A.
                val vipData = it.vipList.firstOrNull { vip -> vip.isMain == 1 } ?: it.vipList[0]
                if (vipData.isSubscribe == 1) {
                    payType = 1
                    binding.tvSubscribeDesc.visibility = View.VISIBLE
                } else {
                    binding.tvSubscribeDesc.visibility = View.INVISIBLE
                }
                binding.tvSubscribeDesc.text = vipData.subscription
                currentVipBean = vipData
                initPayType()
                itemSelected()
                initProtocol()
            }
            // The list is replaced even when vipList is null or empty. In that case currentVipBean
            // keeps its previous value.
            dataList.clear()
            dataList.addAll(it.vipList ?: ArrayList())
            // Highlights in the list the same bean that was picked as the default above.
            currentVipBean?.let { data -> adapter.setCurrentItem(data) }
            adapter.notifyDataSetChanged()

            //购买记录列表
            val list = if (!it.buyers.isNullOrEmpty()) ArrayList(it.buyers) else ArrayList()
            val recordAdapter = PurchaseDialogInfoAdapter(list)
            binding.rlvInfo.adapter = recordAdapter
            // Returning true consumes every touch, so only the timed auto-scroll moves this list.
            binding.rlvInfo.setOnTouchListener { _, _ -> true }
            // Starts a loop that runs every 1.5 s.
            binding.rlvInfo.postDelayed({ startScroll() }, 1500)
        }
        purchaseViewModel.queryOrderData.observe(this) {
            // Only a status above 1 counts as paid. Lower values leave the sheet open without a
            // message.
            if (it.status > 1) {
                ToastUtil.show("支付成功")
                // Marks the cached user as VIP right away, before the refreshed profile arrives.
                UserManager.currentUser?.account?.memberVip = 1
                userViewModel.updateUserInfo()
                userInfoViewModel.getUserInfo(false)
                finish()
            }
        }

        // The response drives the vipProductLiveData observer above.
        purchaseViewModel.getVipProduct("pop_mp")

        purchaseViewModel.orderLiveData.observe(this) {
            if (it != null) {
                // Each method reads its own payload, pay for WeChat and pays for Alipay. If the
                // matching payload is null, nothing happens.
                if (orderPayType == 0 && it.pay != null) {
                    WxSdk.wxPay(it.pay)
                } else if (orderPayType == 1 && it.pays != null) {
                    // Only result code "9000" leads to paySuccess. Any other code shows msg.
                    AliPay.pay(this, it.pays) { code, msg -> if (code == "9000") { paySuccess() } else { ToastUtil.show(msg) } }
                }
            }
        }

        // Captured by the click lambda, so it keeps its value across clicks. A tap within 500 ms
        // of the last accepted tap is ignored.
        var lastClickTime = 0L
        binding.btnPay.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime < 500) return@setOnClickListener
            lastClickTime = currentTime
            if (currentVipBean == null) {
                ToastUtil.show("请选择会员套餐")
                return@setOnClickListener
            }
            // The checkbox is required only for a subscribe package paid by Alipay. That is the
            // same case in which initProtocol makes cbProtocol visible.
            if (!binding.cbProtocol.isChecked && (currentVipBean?.isSubscribe ?: 0) == 1 && payType == 1) {
                ToastUtil.show("请阅读并同意《会员协议》、《续费协议》")
                return@setOnClickListener
            }
            orderPayType = payType
            purchaseViewModel.buyVip(currentVipBean!!.packageId!!, payType, payFor)
        }

        binding.btnClose.setOnClickListener { finish() }
    }

    /**
     * Must be called after every payType change, or the label and icon will show the old method.
     */
    private fun initPayType() {
        if (payType == 1) {
            binding.tvPayType.text = "支付宝"
            binding.tvPayType.helper.setIconNormalLeft(getDrawable(R.mipmap.ic_purchase_pay_type_alipay))
        } else {
            binding.tvPayType.text = "微信支付"
            binding.tvPayType.helper.setIconNormalLeft(getDrawable(R.mipmap.ic_purchase_pay_type_wechat))
        }
    }

    /**
     * Rebuilds the whole text on each call. The checkbox starts hidden and is shown only for a
     * subscribe package with Alipay.
     */
    private fun initProtocol() {
        binding.cbProtocol.visibility = View.INVISIBLE
        val isSubscribe = currentVipBean?.isSubscribe
        val memberAgreement = "《会员协议》"
        val renewalAgreement = "《续费协议》"
        val text = if (currentVipBean != null && isSubscribe != null && isSubscribe == 1) {
            if (payType == 1) {
                binding.cbProtocol.visibility = View.VISIBLE
                "请阅读并同意《会员协议》、《续费协议》 "
            } else {
                "支付即表示已阅读并同意《会员协议》"
            }
        } else { "支付即表示已阅读并同意《会员协议》" }
        val spanStr = SpannableStringBuilder(text)
        // Every branch's text contains 《会员协议》, so this index is always found.
        var nameStart = spanStr.indexOf(memberAgreement)
        val click: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(this@PurchaseDialogActivity,
                    "https://www.datingapp.example/agreement/member.html","会员协议")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2C3645")
            }
        }
        spanStr.setSpan(click, nameStart, nameStart + memberAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        nameStart = spanStr.indexOf(renewalAgreement)
        // Only the subscribe-plus-Alipay text contains 《续费协议》. Elsewhere indexOf returns -1 and no
        // second span is added.
        if (nameStart > 0) {
            val click1: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.toActivity(this@PurchaseDialogActivity,
                        "https://www.datingapp.example/agreement/renewal.html","续费协议")
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#2C3645")
                }
            }
            spanStr.setSpan(click1, nameStart, nameStart + renewalAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        binding.tvProtocol.movementMethod = LinkMovementMethod.getInstance()
        binding.tvProtocol.highlightColor = Color.TRANSPARENT //设置点击后的颜色为透明
        binding.tvProtocol.text = spanStr
    }

    /**
     * With 3 rows, the position goes 1, then 2, then 3, which exceeds 2 and resets to 0. The reset
     * jumps instantly instead of scrolling back.
     */
    private fun startScroll() {
        currentInfoPos++
        if (currentInfoPos > (binding.rlvInfo.adapter?.itemCount ?: 0) - 1) {
            currentInfoPos = 0
            binding.rlvInfo.scrollToPosition(currentInfoPos)
        } else {
            smoothScrollToPosition(currentInfoPos)
        }
        // Reposts itself, so the loop keeps running every 1.5 s.
        binding.rlvInfo.postDelayed({ startScroll() }, 1500)
    }

    private fun smoothScrollToPosition(position: Int) {
        val layoutManager = binding.rlvInfo.layoutManager as LinearLayoutManager
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(this) {
            // One millisecond per pixel, so a 100 px row takes about 100 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return 1.0f
            }
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * As a sticky event, a result posted earlier is still delivered. Removing it stops the same
     * result from being handled again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPayResult(event: PayResultEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Only result 1 starts the order query.
        if (event.result == 1) {
            paySuccess()
        }
    }

    /**
     * Relies on the order stored by buyVip. Without an orderSn it only shows a toast.
     */
    fun paySuccess() {
        val orderSn = purchaseViewModel.orderLiveData.value?.order?.orderSn
        if (orderSn == null) {
            ToastUtil.show("订单信息获取失败，请稍后查看充值结果")
            return
        }
        purchaseViewModel.queryOrder(purchaseViewModel.orderLiveData.value?.order?.orderSn!!)
    }

    private fun itemSelected() {
        // For a price of 30, the button reads "支付30元开通会员".
        binding.btnPay.text = "支付" + (currentVipBean?.price) + "元开通会员"
        val banner = binding.banner
        // The indicator and adapter are replaced on every selection, so the banner shows only the
        // current package's rightsImages.
        banner.setIndicator(RectangleIndicator(this))
        val banList = currentVipBean?.rightsImages ?: ArrayList()
        banner.setAdapter(PurchasingBannerAdapter(banList))
    }
}
