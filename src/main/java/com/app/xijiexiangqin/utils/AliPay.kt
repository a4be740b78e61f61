package com.app.xijiexiangqin.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.alipay.sdk.app.PayTask

object AliPay {

    fun pay(activity: Activity, orderInfo: String, onPayCallback: (code: String, msg: String) -> Unit) {
        if (orderInfo.startsWith("alipays://")) {
            val alipayIntent = Intent()
            alipayIntent.action = Intent.ACTION_VIEW
            alipayIntent.data = Uri.parse(orderInfo)

            if (alipayIntent.resolveActivity(activity.packageManager) != null) {
                activity.startActivityForResult(alipayIntent, 123123)
            } else {
                Toast.makeText(activity, "未安装支付宝App", Toast.LENGTH_SHORT).show()
            }
        } else {
            Thread {
                val alipay = PayTask(activity)
                alipay.showLoading()
                val result = alipay.payV2(orderInfo, true)
                val resultStatus = result["resultStatus"];
                // The callback runs only when the SDK result has both a resultStatus and a memo.
                if (resultStatus != null) {
                    alipay.dismissLoading()
                    activity.runOnUiThread {
                        result["memo"]?.let { onPayCallback(resultStatus, it) }
                    }
                }
            }.start()
        }

    }
}
