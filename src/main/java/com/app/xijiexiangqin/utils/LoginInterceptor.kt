/*
 * Routes a navigation to the login page when the user is not logged in and the target path is not
 * in RoutePath.unnecessaryLoginRouters; all other navigation continues unchanged.
 */
package com.app.xijiexiangqin.utils

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.constant.RoutePath
import com.app.xijiexiangqin.models.UserManager

/**
 * 路由拦截：未登录时，需要登录的页面改为打开登录页
 */
class LoginInterceptor : IInterceptor {

    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        if (!UserManager.isLogin() && postcard.path !in RoutePath.unnecessaryLoginRouters) {
            // Each branch calls exactly one of onInterrupt and onContinue, which ARouter waits
            // for. RoutePath.LoginAuth must be in the exempt list, or this navigation would be
            // intercepted as well.
            callback.onInterrupt(null)
            ARouter.getInstance()
                .build(RoutePath.LoginAuth)
                .navigation(postcard.context)
            return
        }
        callback.onContinue(postcard)
    }
}
