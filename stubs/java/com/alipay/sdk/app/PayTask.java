// Stand-in for the Alipay SDK's PayTask (billing). No payment can be made here: payV2 always
// answers unpaid, as a payment the user cancelled (resultStatus 6001); it never reports success.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.ProgressDialog;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;
    private ProgressDialog loading;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** The result map: resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }

    public void showLoading() {
        activity.runOnUiThread(() -> {
            if (loading == null && !activity.isFinishing()) {
                loading = ProgressDialog.show(activity, null, "支付中…", true, false);
            }
        });
    }

    public void dismissLoading() {
        activity.runOnUiThread(() -> {
            if (loading != null) {
                if (loading.isShowing() && !activity.isFinishing()) {
                    loading.dismiss();
                }
                loading = null;
            }
        });
    }
}
