/*
 * Receives WeChat SDK callbacks for login and payment, turns each response into a sticky EventBus
 * event, and closes itself at once. onCreate and onNewIntent hand the incoming intent to the
 * IWXAPI instance, which calls back into onResp. Posting sticky lets a screen that subscribes
 * after this activity has closed still receive the outcome.
 */
package com.app.xijiexiangqin.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityWxEntryBinding
import com.app.xijiexiangqin.models.entity.PayResultEvent
import com.app.xijiexiangqin.models.event.WxLoginEvent
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : BaseActivity<ActivityWxEntryBinding>(), IWXAPIEventHandler {

    var api: IWXAPI? = null

    private val loginViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoginViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // api is created here, before handleIntent below; onNewIntent uses the same instance and
        // skips handling while it is null.
        api = WXAPIFactory.createWXAPI(
            this,
            "YOUR_WX_APP_ID",
            false
        )
        // Errors from handleIntent are printed rather than thrown.
        try {
            val intent = intent
            api?.handleIntent(intent, this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the reply being handled when
        // the activity is reused.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onReq(req: BaseReq?) {
    }

    override fun onResp(resp: BaseResp?) {
        if (resp == null) {
            finish()
            return
        }
        Log.e(TAG, "onResp: " + resp.type)
        when (resp.type) {
            // Type 1 is read as an auth reply: the cast to SendAuth.Resp gives the code carried in
            // WxLoginEvent.
            1 -> {
                val code = (resp as SendAuth.Resp).code
                EventBus.getDefault().postSticky(WxLoginEvent(code))
            }
            // Type 5 is handled as a payment reply; the first PayResultEvent argument is 1 on
            // ERR_OK and -1 for any other error code.
            5 -> {
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    EventBus.getDefault().postSticky(PayResultEvent(1, 0))
                } else {
                    val msg: String
                    // Cancel, denied or unsupported, and all other codes each get their own toast
                    // text; the last two append the numeric errCode.
                    when (resp.errCode) {
                        BaseResp.ErrCode.ERR_USER_CANCEL -> msg = "取消支付"
                        BaseResp.ErrCode.ERR_AUTH_DENIED, BaseResp.ErrCode.ERR_UNSUPPORT ->
                            msg = "支付失败，请联系客服:" + resp.errCode

                        else -> msg = "支付失败，请稍后重试:" + resp.errCode
                    }
                    EventBus.getDefault().postSticky(PayResultEvent(-1, 0))
                    ToastUtil.show(msg)
                }
            }
        }
        // Every path, including unlisted response types, ends here; overridePendingTransition(0,
        // 0) removes the close animation.
        finish()
        overridePendingTransition(0, 0)
    }
}
