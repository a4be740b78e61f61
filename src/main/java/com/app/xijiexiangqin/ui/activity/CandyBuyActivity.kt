/*
 * Shows coin packages in a grid, lets the user switch between two pay types, and asks
 * CandyViewModel for an order once the agreement box is ticked. The order reply in payData goes to
 * WxSdk or AliPay. Success comes either from the AliPay callback or from a PayResultEvent, and
 * both lead to paySuccess. paySuccess queries the order by its orderSn, and a paid result adds the
 * package's coins to the cached account.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityCandyBuyBinding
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
 * Must match the path built in toActivity, or navigation finds no target.
 */
@Route(path = "/app/candy/buy")
class CandyBuyActivity : BaseActivity<ActivityCandyBuyBinding>() {

    companion object {
        fun toActivity(context: Context) {
            ARouter.getInstance().build("/app/candy/buy").navigation(context)
        }
    }

    private val candyViewModel by lazy {
        ViewModelProvider(
            this, BaseViewModel.BaseViewModelFactory(this)
        ).get(CandyViewModel::class.java)
    }

    /**
     * The adapter holds this same list instance, so it is refilled in place and the adapter is
     * then notified.
     */
    private val listData by lazy {
        mutableListOf<CoinPackageBean>()
    }

    //    0 微信  1支付宝
    private var currentPayType = 0
    /**
     * Copies currentPayType when an order is requested, so toggling the pay type while the order
     * is in flight doesn't change which SDK gets the reply.
     */
    private var orderPayType = 0


    override fun initView(savedInstanceState: Bundle?) {
        binding.rlvList.addItemDecoration(
            GridSpacingItemDecoration(
                3, AutoSizeUtils.dp2px(this, 8f), AutoSizeUtils.dp2px(this, 8f), false
            )
        )
        val adapter = CandyListAdapter(listData)
        binding.rlvList.adapter = adapter
        getUserViewModel().userData.observe(this) {
            binding.tvCount.text = it?.account?.coins.toString()
        }
        // Flips between 0 and 1 and swaps the label and icon with it.
        binding.btnPayType.setOnClickListener {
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
        candyViewModel.payData.observe(this) {
            // Null replies are ignored.
            it ?: return@observe
            // The branch follows the pay type chosen when the order was requested, and each branch
            // needs its own field (pay or pays) to be non-null, or nothing happens.
            if (orderPayType == 0 && it.pay != null) {
                WxSdk.wxPay(it.pay)
            } else if (orderPayType == 1 && it.pays != null) {
                AliPay.pay(this, it.pays) { resultStatus, msg ->
                    if (resultStatus == "9000") {
                        paySuccess()
                    } else {
                        ToastUtil.show(msg)
                    }
                }
            }
        }
        candyViewModel.queryOrderData.observe(this) {
            // Only a status above 1 counts as paid, so null or lower statuses leave the balance
            // unchanged.
            if (it == null || it.status <= 1) return@observe
            ToastUtil.show("支付成功")
            // Local balance update: for example, 100 coins plus a package of 60 with bonus 6 gives
            // 166. A missing coins or bonus counts as 0, and a null balance stays null.
            getUserViewModel().userData.value?.account?.coins =
                getUserViewModel().userData.value?.account?.coins?.plus(adapter.selectedItem.coins ?: 0)?.plus(adapter.selectedItem.bonus ?: 0)
            getUserViewModel().updateUserInfo(getUserViewModel().userData.value?.account)
        }
        // Kept outside the listener so it persists between clicks; a click within 500 ms of the
        // last accepted one is dropped.
        var lastClickTime: Long = 0
        binding.btnPay.setOnClickListener {
            if (System.currentTimeMillis() - lastClickTime < 500) return@setOnClickListener
            lastClickTime = System.currentTimeMillis()
            if (!binding.cbAgree.isChecked){
                ToastUtil.show("支付即表示同意《示例应用充值协议》")
                return@setOnClickListener
            }
            orderPayType = currentPayType
            // Falls back to the first package when the selection has no id, which needs the list
            // to be non-empty.
            candyViewModel.candyBuy(adapter.selectedItem.id ?: listData[0].id!!, currentPayType,13)
        }
        binding.btnHistory.setOnClickListener {
            CandyHistoryActivity.toActivity(this)
        }
        val agreementStr = "支付即表示同意《示例应用充值协议》"
        val builder = SpannableStringBuilder(agreementStr)
        // The span range comes from indexOf, so it covers exactly the bracketed title within the
        // sentence.
        val startIndex = agreementStr.indexOf("《示例应用充值协议》")

        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.toActivity(
                    this@CandyBuyActivity,
                    "https://www.app.example/agreement/recharge.html",
                    "示例应用充值协议"
                )
            }

            // Sets only the colour and does not call super, so the default link styling isn't
            // applied.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#2C3645")
            }
        }, startIndex, startIndex + "《示例应用充值协议》".length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan only receives taps with this movement method, and highlightColor 0 removes
        // the tap highlight.
        binding.tvAgree.movementMethod = LinkMovementMethod.getInstance();
        binding.tvAgree.highlightColor = 0
        binding.tvAgree.text = builder
        candyViewModel.candyListLiveData.observe(this) {
            listData.clear()
            listData.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
        // Requested after all observers are registered, so the first result is handled.
        candyViewModel.getCandyList()
    }

    /**
     * Sticky, so an event posted before this subscriber registers is still delivered; removing it
     * stops it from being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onPayResult(event: PayResultEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        // Any result other than 1 is ignored here.
        if (event.result == 1) {
            paySuccess()
        }
    }

    /**
     * Relies on payData still holding the last order; without an orderSn it can't confirm the
     * payment and only shows a notice.
     */
    private fun paySuccess() {
        if (candyViewModel.payData.value?.order?.orderSn == null) {
            ToastUtil.show("订单信息获取失败，请稍后查看充值结果")
            return
        }
        candyViewModel.queryOrder(candyViewModel.payData.value?.order!!.orderSn!!)
    }
}
