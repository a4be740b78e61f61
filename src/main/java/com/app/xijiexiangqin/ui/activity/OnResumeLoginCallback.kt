/*
 * Returns a new V2TIMCallback that only logs the IM login result, including the error code and
 * description, through LogUtil.tim.
 */
package com.app.xijiexiangqin.ui.activity

import com.app.xijiexiangqin.utils.LogUtil
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * 回到首页时 IM 登录的结果，只记日志
 */
fun onResumeLoginCallback(): V2TIMCallback = object : V2TIMCallback {
    override fun onSuccess() {
        LogUtil.tim("IM login success")
    }

    override fun onError(code: Int, desc: String?) {
        LogUtil.tim("IM login failed: $code $desc")
    }
}
