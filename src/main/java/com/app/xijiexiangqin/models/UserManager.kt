/*
 * In-memory holder for the signed-in user, mirrored to MMKVUtil on every login, updateLocalUser
 * and logout. The read helpers derive everything from currentUser alone, and logout also leaves IM
 * and restarts the task at the login route.
 */
package com.app.xijiexiangqin.models

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.utils.MMKVUtil
import com.tencent.imsdk.v2.V2TIMManager

/**
 * 当前登录用户。MyApplication.onCreate 从 MMKV 读出上次保存的用户，重启后仍是登录状态。
 */
object UserManager {

    /**
     * Renaming the getter to currentUser keeps it from clashing on the JVM with the explicit
     * getCurrentUser function.
     */
    @get:JvmName("currentUser")
    var currentUser: UserBean? = null

    fun getCurrentUser(): UserBean? = currentUser

    /**
     * memberVip 大于 0 即为会员
     */
    @get:JvmName("isVipValue")
    val isVip: Boolean
        get() = (currentUser?.account?.memberVip ?: 0) > 0

    /**
     * Goes with the isVipValue JvmName on the property, so the property getter and this function
     * don't share a JVM name.
     */
    fun isVip(): Boolean = isVip

    fun isLogin(): Boolean = currentUser != null

    fun login(user: UserBean?) {
        currentUser = user
        MMKVUtil.saveUser(user)
    }

    /**
     * 保存对 currentUser 的修改
     */
    fun updateLocalUser() {
        MMKVUtil.saveUser(currentUser)
    }

    /**
     * 清除本地用户，退出IM，回到登录页
     */
    fun logout() {
        currentUser = null
        MMKVUtil.saveUser(null)
        V2TIMManager.getInstance().logout(null)
        // NEW_TASK is needed because the navigation starts from the application context.
        // CLEAR_TASK drops the signed-in screens so Back cannot return to them.
        ARouter.getInstance()
            .build("/app/login_auth")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(MyApplication.application)
    }

    /**
     * IM 账号 ugNo 以用户 id 的数字结尾（如 "ug10001" 为用户 10001）
     */
    fun getUserIdByUgNo(ugNo: String?): Int {
        // Keeps only the trailing run of digits. For example, "ab12x" gives "" and then 0, a null
        // ugNo gives 0, and a run too long for Int fails toIntOrNull and also gives 0.
        return ugNo?.takeLastWhile { it.isDigit() }?.toIntOrNull() ?: 0
    }
}
