/*
 * Keeps app settings, the signed-in user and the app config in MMKV's default store under fixed
 * string keys. init must run before any other method, since each of them reads or writes
 * MMKV.defaultMMKV(). It places the store in an mmkv folder under the app's files directory. Flags
 * read as false until their save method writes true, and nothing here sets them back.
 */
package com.app.xijiexiangqin.utils

import android.content.Context
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.ConfigBean
import com.app.xijiexiangqin.models.entity.UserBean
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel

object MMKVUtil {
    fun init(context: Context) {
        MMKV.initialize(
            context,
            context.filesDir.absolutePath + "/mmkv",
            MMKVLogLevel.LevelDebug
        )
    }

    fun privacyPolicyAgree() : Boolean {
        return MMKV.defaultMMKV().decodeBool("privacyPolicyAgree", false)
    }
    fun privacyPolicyAgree(agree: Boolean) {
       MMKV.defaultMMKV().encode("privacyPolicyAgree", agree)
    }

    fun saveUser(user: UserBean?) {
        MMKV.defaultMMKV().encode("user", user)
    }

    fun getUser() : UserBean? {
        return MMKV.defaultMMKV().decodeParcelable("user", UserBean::class.java)
    }

    fun getAppConfig(): ConfigBean? {
        return MMKV.defaultMMKV().decodeParcelable("app_config", ConfigBean::class.java)
    }
    fun saveAppConfig(item: ConfigBean?) {
        MMKV.defaultMMKV().encode("app_config", item)
    }
    fun cardDetailGuideIsShow() : Boolean {
        return MMKV.defaultMMKV().decodeBool("card_detail_guide_is_show", false)
    }
    fun saveCardDetailGuideIsShow() {
        MMKV.defaultMMKV().encode("card_detail_guide_is_show", true)
    }
    /**
     * Reading also writes: when no time is stored for this user, or the stored time isn't today,
     * today's time is saved and false is returned. So the first call of a day gives false and
     * later calls that day give true; with no user, the key uses id 0.
     */
    fun nonageIsShowToday(): Boolean {
        val id = UserManager.getCurrentUser()?.account?.id_2 ?: 0
        val time = MMKV.defaultMMKV().decodeLong("nonage_show_date_$id", 0L)
        if (time == 0L || !DateUtil.isToday(time)) {
            MMKV.defaultMMKV().encode("nonage_show_date_$id", System.currentTimeMillis())
            return false
        }
        return true
    }
    fun homeDemandTipIsShow() : Boolean {
        return MMKV.defaultMMKV().decodeBool("home_demand_tip_is_show", false)
    }
    fun saveHomeDemandTipIsShow() {
        MMKV.defaultMMKV().encode("home_demand_tip_is_show", true)
    }
}
