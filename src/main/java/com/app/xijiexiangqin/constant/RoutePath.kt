/*
 * Route path strings that identify each screen, all under /app. A sub-screen nests under its
 * parent's path, for example /app/setting/destroy under /app/setting.
 */
package com.app.xijiexiangqin.constant

object RoutePath {
    const val Splash = "/app/splash"
    const val Main = "/app/main"
    const val EditCard = "/app/edit_card"
    /**
     * This route sits under EditCard's path, so it reads as a sub-screen of card editing.
     */
    const val LastName = "/app/edit_card/last_name"
    const val Web = "/app/web"
    const val LoginAuth = "/app/login_auth"
    const val Guide = "/app/guide"
    const val CandyBuy = "/app/candy/buy"
    const val CandyHistory = "/app/candy/history"
    const val AuthenticateInfo = "/app/authenticate_info"
    const val SetAvatarAndNickname = "/app/set_avatar_and_nickname"
    const val CardDetail = "/app/card_detail"
    const val NewCardDetail = "/app/new_card_detail"
    const val PhoneNumberLogin = "/app/phone_number_login"
    const val PhoneNumberCode = "/app/phone_number_code"
    const val EditUserInfo = "/app/edit_user_info"
    const val SelectJob = "/app/select_job"
    const val SelectSchool = "/app/select_school"
    const val BlindDateExplain = "/app/blind_date_explain"
    const val CardSetting = "/app/card_setting"
    const val Purchase = "/app/purchase"
    const val Collect = "/app/collect"
    const val HistoryRecommend = "/app/history_recommend"
    const val PicViewer = "/app/pic_viewer"
    const val PerGuide = "/app/per_guide"
    const val Report = "/app/report"
    const val MyBlock = "/app/my_block"
    /**
     * This route nests under Report's path.
     */
    const val ReportDetail = "/app/report/detail"
    const val Setting = "/app/setting"
    const val Individuation = "/app/setting/individuation"
    const val MessageNotify = "/app/setting/message_notify"
    const val Authenticate = "/app/setting/authenticate"
    const val Destroy = "/app/setting/destroy"
    const val Chat = "/app/chat"
    const val CardDetailPhotoUpload = "/app/card_detail/photo_upload"
    const val MeViewed = "/app/me_viewed"
    const val ViewMe = "/app/view_me"
    const val Contacted = "/app/contacted"
    const val Search = "/app/search"
    /**
     * This route nests under Search's path.
     */
    const val SearchResult = "/app/search/result"
    /**
     * This route nests under Guide's path, not under its own root.
     */
    const val GuideSuccess = "/app/guide/success"
    const val PurchaseDialog = "/app/purchase_dialog"
    const val CandyBuyDialog = "/app/candy_buy_dialog"
    const val HiAuthenticate = "/app/hi_authenticate"
    const val AboutUs = "/app/about_us"

    /**
     * Holds five routes: the splash, login-auth, phone-number login, phone-number code and web
     * screens. The array's name marks these as the screens that need no login. A new screen meant
     * to open before login needs its constant added both above and to this array.
     */
    val unnecessaryLoginRouters = arrayOf(Splash, LoginAuth, PhoneNumberLogin, PhoneNumberCode, Web)
}
