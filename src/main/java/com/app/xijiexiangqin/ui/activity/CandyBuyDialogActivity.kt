/*
 * Shows a dialog-style screen for buying candy packages. It loads the packages into a three-column
 * grid, lets the user switch between two pay types and requires the agreement checkbox to be
 * ticked before ordering. A pay tap asks CandyViewModel for an order, and the resulting payData
 * starts either WxSdk or AliPay. Success reaches paySuccess either through the AliPay callback or
 * through a sticky PayResultEvent, and paySuccess then queries the order by its orderSn. When that
 * query reports a status above 1, the cached coin balance is increased and the screen closes.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityCandyBuyDialogBinding
import com.app.xijiexiangqin.models.entity.CoinPackageBean
import com.app.xijiexiangqin.models.entity.PayResultEvent
import com.app.xijiexiangqin.ui.adapter.CandyListAdapter
import com.app.xijiexiangqin.utils.AliPay
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.utils.WxSdk
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.CandyViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * toActivity builds this same path string, so the two must stay identical for navigation to
 * resolve.
 */
@Route(path = "/app/candy_buy_dialog")
class CandyBuyDialogActivity : BaseActivity<ActivityCandyBuyDialogBinding>() {
    private val candyViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(CandyViewModel::class.java)
    }
    private val listData: List<CoinPackageBean> by lazy { arrayListOf() }

    // 0：微信 1：支付宝
    private var currentPayType = 0
    /**
     * Snapshot of currentPayType taken when an order is requested. The payData observer reads this
     * value, so switching pay types after ordering does not change which SDK handles the reply.
     */
    private var orderPayType = 0

    companion object {
        /**
         * payfor travels as an int extra and is passed unchanged to candyBuy. The zero transitions
         * open the screen without an animation.
         */
        fun toActivity(context: Context, payfor: Int) {
            ARouter.getInstance().build("/app/candy_buy_dialog")
                .withInt("payfor", payfor)
                .withTransition(0, 0)
                .navigation(context)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnClose.setOnClickListener { finish() }
        // Uses 13 when the screen is started without a payfor extra.
        val payfor = intent.getIntExtra("payfor", 13)
        binding.rlvList.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                AutoSizeUtils.dp2px(this, 8f),
                AutoSizeUtils.dp2px(this, 2f),
                false
            )
        )
        // The adapter and the candyListLiveData observer share this list, which is refilled in
        // place. Replacing the instance would leave the adapter showing stale data.
        val dataList = arrayListOf<CoinPackageBean>()
        val adapter = CandyListAdapter(dataList)
        binding.rlvList.adapter = adapter
        binding.btnPayType.setOnClickListener {
            // 切换支付方式
            if (currentPayType == 0) {
                currentPayType = 1
                binding.tvPayType.helper.setIconNormalLeft(
                    getDrawable(R.mipmap.ic_purchase_pay_type_alipay)
                )
                binding.tvPayType.text = "支付宝"
            } else {
                currentPayType = 0
                binding.tvPayType.text = "微信支付"
                binding.tvPayType.helper.setIconNormalLeft(
                    getDrawable(R.mipmap.ic_purchase_pay_type_wechat)
                )
            }
        }
        // 余额
        getUserViewModel().userData.observe(this, { user ->
            binding.tvCount.text =
                Html.fromHtml("余额：${user?.account?.coins}颗喜糖")
        })

        val agreeView = SpannableStringBuilder("支付即表示同意《示例相亲充值协议》")
        val start = agreeView.indexOf("《示例相亲充值协议》", 0, false)
        // The span runs from start to start + 10, which covers exactly the ten characters of
        // 《示例相亲充值协议》: both brackets plus the eight characters between them.
        agreeView.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(
                    this@CandyBuyDialogActivity,
                    "https://www.matchmaking-app.example/agreement/recharge.html",
                    "示例相亲充值协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2C3645")
            }
        }, start, start + 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the ClickableSpan receives no taps. The transparent highlight
        // hides the press colour.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgree.highlightColor = Color.TRANSPARENT
        binding.tvAgree.text = agreeView

        // 订单信息
        candyViewModel.payData.observe(this, Observer {
            if (it != null) {
                val pay = it.pay
                val pays = it.pays
                // The payload is chosen by the pay type at the moment the order was requested.
                if (orderPayType == 0 && pay != null) {
                    WxSdk.wxPay(pay)
                } else if (orderPayType == 1 && pays != null) {
                    // Only the status string "9000" goes on to the order query. Any other status
                    // just shows the memo text.
                    AliPay.pay(this, pays) { resultStatus, memo ->
                        if (resultStatus == "9000") {
                            paySuccess()
                        } else {
                            ToastUtil.show(memo)
                        }
                    }
                }
            }
        })
        candyViewModel.queryOrderData.observe(this, Observer {
            if (it != null && it.status > 1) {
                ToastUtil.show("支付成功")
                // The selected package's coins and bonus are added to the cached balance, with
                // null counting as 0. For example, 100 + 60 + 6 = 166. If the cached coins are
                // null, they stay null.
                getUserViewModel().userData.value?.account?.coins =
                    getUserViewModel().userData.value?.account?.coins?.plus(adapter.selectedItem.coins ?: 0)
                    ?.plus(adapter.selectedItem.bonus ?: 0)
                getUserViewModel().updateUserInfo(getUserViewModel().userData.value?.account)
                finish()
            }
        })
        // This local value is captured by the click lambda. It is updated before the agreement
        // check, so a tap rejected for the checkbox still starts a new 500 ms window.
        var lastClickTime = 0L
        binding.btnPay.setOnClickListener {
            // 避免快速点击
            if (System.currentTimeMillis() - lastClickTime < 500) {
                return@setOnClickListener
            }
            lastClickTime = System.currentTimeMillis()
            // 未勾选协议时提示
            if (!binding.cbAgree.isChecked) {
                ToastUtil.show("支付即表示同意《示例相亲充值协议》")
                return@setOnClickListener
            }
            // Falls back to the first package's id when the selected item has none.
            val id = adapter.selectedItem.id ?: dataList[0].id!!
            orderPayType = currentPayType
            candyViewModel.candyBuy(id, currentPayType, payfor)
        }
        candyViewModel.candyListLiveData.observe(this, Observer {
            dataList.clear()
            dataList.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        })
        candyViewModel.getCandyList()
    }

    /**
     * The event is sticky, so removing it stops the same result from being delivered again on a
     * later subscription.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPayResult(event: PayResultEvent) {
        // 支付结果查询
        EventBus.getDefault().removeStickyEvent(event)
        if (event.result == 1) {
            paySuccess()
        }
    }

    /**
     * Reads the orderSn from the latest payData. Without one it cannot confirm the purchase, so it
     * only shows a notice.
     */
    private fun paySuccess() {
        val orderSn = candyViewModel.payData.value?.order?.orderSn
        if (orderSn == null) {
            ToastUtil.show("订单信息获取失败，请稍后查看充值结果")
            return
        }
        candyViewModel.queryOrder(candyViewModel.payData.value?.order?.orderSn!!)
    }
}
