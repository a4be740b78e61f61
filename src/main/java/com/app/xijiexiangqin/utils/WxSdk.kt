/*
 * Wraps the WeChat open SDK for login, payment and customer-service chat. The IWXAPI is created
 * and registered in init, or lazily by getApi on first use. Every request goes through getApi,
 * which stops with a toast when WeChat is not installed.
 */
package com.app.xijiexiangqin.utils

import android.content.Context
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.models.entity.Pay
import com.app.xijiexiangqin.models.event.WxLoginEvent
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信SDK：登录、支付、客服。结果由 wxapi.WXEntryActivity 收到。
 */
object WxSdk {
    private const val APP_ID = "YOUR_WX_APP_ID"

    // 企业微信客服
    private const val CORP_ID = "YOUR_WX_CORP_ID"
    private const val CUSTOMER_SERVICE_URL = "https://work.weixin.qq.com/kfid/YOUR_KF_ID"

    private var api: IWXAPI? = null

    fun init(context: Context) {
        api = WXAPIFactory.createWXAPI(context.applicationContext, APP_ID, true).apply {
            registerApp(APP_ID)
        }
    }

    private fun getApi(): IWXAPI? {
        if (api == null) {
            init(MyApplication.application)
        }
        // A null api counts as not installed, because the check compares against true.
        if (api?.isWXAppInstalled != true) {
            ToastUtil.show("您还未安装微信客户端")
            return null
        }
        return api
    }

    /**
     * 微信授权登录；未安装微信时按用户取消处理（WxLoginEvent 不带 code）
     */
    fun doLogin() {
        val api = getApi()
        if (api == null) {
            // Posted as sticky, so a subscriber that registers after this call still receives the
            // empty result.
            EventBus.getDefault().postSticky(WxLoginEvent(null))
            return
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // WeChat returns the state value unchanged in the auth response.
        req.state = "wx_login"
        api.sendReq(req)
    }

    fun wxPay(pay: Pay?) {
        // A null order is ignored without any toast.
        pay ?: return
        val api = getApi() ?: return
        val req = PayReq()
        // Every field is copied unchanged from Pay; nothing is computed or signed on the client.
        req.appId = pay.appId
        req.partnerId = pay.partnerId
        req.prepayId = pay.prepayId
        req.packageValue = pay.packageValue
        req.nonceStr = pay.nonceStr
        req.timeStamp = pay.timeStamp
        req.sign = pay.sign
        api.sendReq(req)
    }

    fun wxCustomerService() {
        val api = getApi() ?: return
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = CORP_ID
        req.url = CUSTOMER_SERVICE_URL
        api.sendReq(req)
    }
}
