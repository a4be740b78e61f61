/*
 * Turns push extras into an ARouter navigation: the url picks the route, and each param is added
 * with the type named by valueType before navigating from the given context. Null extras or a null
 * url end the call without navigating.
 */
package com.app.xijiexiangqin.utils

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.models.entity.PushExtras

object PushUtil {
    fun handlePush(context: Context, pushExtras: PushExtras?) {
        if (pushExtras == null || pushExtras.url == null) {
            return;
        }
        val postcard = ARouter.getInstance().build(pushExtras.url)
        if (pushExtras.url == "/app/main") {
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        for (param in pushExtras.params ?: emptyList()) {
            // A param of type "int" with value "42" is added as the int 42. Unknown types go in as
            // strings, and the numeric types need numeric text, since toInt and its kin throw
            // otherwise.
            when (param.valueType) {
                "int" -> {
                    postcard.withInt(param.key, param.value!!.toInt())
                }

                "long" -> {
                    postcard.withLong(param.key, param.value!!.toLong())
                }

                "float" -> {
                    postcard.withFloat(param.key, param.value!!.toFloat())
                }

                "double" -> {
                    postcard.withDouble(param.key, param.value!!.toDouble())
                }

                else -> {
                    postcard.withString(param.key, param.value)
                }
            }
        }
        postcard.navigation(context)
    }
}
