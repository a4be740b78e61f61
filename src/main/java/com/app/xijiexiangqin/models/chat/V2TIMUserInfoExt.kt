/*
 * Sets a V2TIMUserInfo's user ID, nickname or face URL by reflection: each function looks up the
 * declared one-argument String setter, makes it accessible and invokes it.
 */
package com.app.xijiexiangqin.models.chat

import com.tencent.imsdk.v2.V2TIMUserInfo
import java.lang.reflect.Method

fun V2TIMUserInfo.SetUserID(userId: String) {
    val method: Method =
        javaClass.getDeclaredMethod("setUserID", String::class.java).apply {
            this.isAccessible = true
        }
    method.invoke(this, userId)
}

fun V2TIMUserInfo.SetNickName(nickName: String) {
    val method: Method =
        javaClass.getDeclaredMethod("setNickName", String::class.java).apply {
            this.isAccessible = true
        }
    method.invoke(this, nickName)
}

fun V2TIMUserInfo.SetFaceUrl(faceUrl: String) {
    val method: Method =
        javaClass.getDeclaredMethod("setFaceUrl", String::class.java).apply {
            this.isAccessible = true
        }
    method.invoke(this, faceUrl)
}
