// Stand-in for the one-click login SDK's PhoneNumberAuthHelper (sign-in through the carrier's
// gateway). No carrier gateway is reachable here, so the environment check and every token request
// answer, through the listener on the main thread, that one-click login is unavailable: the app
// then offers its other ways to sign in. No token is ever issued.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.mobile.auth.gatewayauth.model.TokenRet;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static PhoneNumberAuthHelper instance;

    private Context context;
    private TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** The scheme key of the console; nothing to check here. */
    public void setAuthSDKInfo(String secretInfo) {
    }

    /** Answers through onTokenFailed: one-click login is unavailable. */
    public void checkEnvAvailable(int serviceType) {
        fail();
    }

    /** Would open the carrier's sign-in page; answers through onTokenFailed instead. */
    public void getLoginToken(Context context, int timeout) {
        fail();
    }

    public void quitLoginPage() {
    }

    private void fail() {
        TokenRet ret = new TokenRet();
        if (!hasSim()) {
            ret.setCode(ResultCode.CODE_ERROR_NO_SIM_FAIL);
            ret.setMsg("未检测到sim卡");
        } else {
            ret.setCode(ResultCode.CODE_ERROR_FUNCTION_DEMOTE);
            ret.setMsg("本机号码一键登录不可用");
        }
        final String json = ret.toJsonString();
        final TokenResultListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onTokenFailed(json));
        }
    }

    private boolean hasSim() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}
