/*
 * Drives the app's start, consent and sign-in screens and its profile guide end to end under
 * Robolectric, and checks screens, toasts, stored user state and the card the server keeps. The
 * framework runs no started activity here: each test reads the intents the app started, names them
 * by simple class name through route, and builds the ones it follows with open. WeChat is faked by
 * installing a package signed with its certificate and sending its login answer through the SDK's
 * message channel. The phone gallery is faked by a content provider on the media authority. Guide
 * tests tap texts page by page, wait for the view model's step to move, then compare the local
 * card with the server's.
 */
package com.app.xijiexiangqin

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.recyclerview.widget.RecyclerView
import com.yalantis.ucrop.UCropActivity
import java.io.File
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.Param
import com.app.xijiexiangqin.models.entity.PushExtras
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.activity.LoginAuthActivity
import com.app.xijiexiangqin.ui.activity.LoginPhoneNumberActivity
import com.app.xijiexiangqin.ui.activity.PerGuideActivity
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.activity.WxLoginActivity
import com.app.xijiexiangqin.ui.dialog.LoginPrivacyDialog
import com.app.xijiexiangqin.ui.dialog.PrivacyPolicyDialog
import com.app.xijiexiangqin.utils.MMKVUtil
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.Permission

/** Jobs J1–J9: cold start, consent, session guard, push open, the ways to sign in, the guide. */
class StartJobsTest : AppTest() {
    /**
     * A getter rather than a stored value, so the application is looked up on each use instead of
     * once when the test object is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Reduces an intent to the simple name of its target class, for example
     * com.app.xijiexiangqin.ui.activity.MainActivity gives MainActivity, so asserts can compare
     * plain strings; an intent with no component gives null.
     */
    private fun Intent.route() = component?.className?.substringAfterLast('.')

    /**
     * Returns the started intent that ended the wait, not just the fact that one arrived.
     */
    private fun waitStarted(what: String): Intent {
        var intent: Intent? = null
        // The intent is captured inside the predicate because waitUntil only receives a Boolean
        // condition; the also stores each non-null result before the null check decides.
        waitUntil(what) { nextStarted()?.also { intent = it } != null }
        return intent!!
    }

    /**
     * Class.forName yields an untyped class, so the cast is needed before buildActivity accepts
     * it; the intent is passed along so its extras reach the new activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * With no push extras the intent is plain, which is the ordinary cold start; otherwise the
     * extras ride under the pushExtras key.
     */
    private fun splash(extras: PushExtras? = null): SplashActivity =
        launch(SplashActivity::class.java, Intent(app, SplashActivity::class.java).apply {
            extras?.let { putExtra("pushExtras", it) }
        })

    /**
     * setText replaces the whole field and fires the field's text watchers, so buttons that depend
     * on the input update as if typed.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Treats a registration_id entry in the push SDK's jpush.local preferences as proof that the
     * SDK was initialised; mode 0 is private mode.
     */
    private fun sdkStarted() = app.getSharedPreferences("jpush.local", 0).contains("registration_id")

    @Test
    fun J1_coldStart() {
        // Consent is stored before the splash starts, so no consent dialog is expected.
        MMKVUtil.privacyPolicyAgree(true)
        login("13800000001")
        val splash = splash()
        assertNull(showingDialog())
        assertEquals("MainActivity", waitStarted("splash navigates").route())
        // The splash both navigates and finishes itself.
        assertTrue(splash.isFinishing)
        // The configuration arrives asynchronously, so it is waited for after the navigation
        // rather than asserted at once.
        waitUntil("config saved") { AppConfig.config?.relationType?.isNotEmpty() == true }
    }

    /**
     * The token is non-empty and the default phone is set, so only the case with a blank phone
     * counts as logged out.
     */
    private fun stored(step: Int, version: String? = null, phone: String = "13800000099") =
        UserBean(accessToken = "t", account = Account(phone = phone, appVersion = version, loveCard = LoveCard(step = step)))

    @Test
    fun J1_routeFollowsStoredCardAndVersionRule() {
        MMKVUtil.privacyPolicyAgree(true)
        // Each call stores the given user, launches a fresh splash and returns where it went; null
        // stands for no stored session.
        fun routeFor(user: UserBean?): String? {
            UserManager.login(user)
            splash()
            return waitStarted("splash navigates").route()
        }
        assertEquals("LoginAuthActivity", routeFor(null))
        // A card at step 0 has not started, so the pre-guide page opens; step 5 resumes inside the
        // guide.
        assertEquals("PerGuideActivity", routeFor(stored(step = 0)))
        assertEquals("GuideActivity", routeFor(stored(step = 5)))
        // accounts from before 1.0.6 finished their card at step 7; from before 1.0.7 they start the guide again
        assertEquals("MainActivity", routeFor(stored(step = 7, version = "v1.0.5")))
        // Same step 5 as two lines up, but the stored version sends it back to the pre-guide page.
        assertEquals("PerGuideActivity", routeFor(stored(step = 5, version = "v1.0.6")))
        // an account without a phone is logged out; both its navigations reach the one login screen
        assertEquals("LoginAuthActivity", routeFor(stored(step = 100, phone = "")))
        // Every intent still queued must target the login screen, since the logout path starts it
        // more than once.
        assertTrue(drainStarted().all { it.route() == "LoginAuthActivity" })
        assertNull(UserManager.currentUser)
        assertNull(MMKVUtil.getUser())
        // The manifest's singleTask launch mode is what lets those repeated starts land on one
        // login screen on a device, so it is checked here.
        val info = app.packageManager.getActivityInfo(ComponentName(app, LoginAuthActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
    }

    @Test
    fun J2_privacyConsent() {
        val splash = splash()
        // Without stored consent the splash shows the consent dialog and must do nothing else.
        val dialog = showingDialog() as PrivacyPolicyDialog
        // Two seconds of app time pass with the dialog up; neither a navigation nor SDK start may
        // happen meanwhile.
        idle(2000)
        assertNull(nextStarted())
        assertFalse(sdkStarted())
        val content = dialog.findViewById<TextView>(R.id.tv_content)
        (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)[0].onClick(content)
        val web = waitStarted("agreement page")
        assertEquals("WebActivity", web.route())
        assertEquals("用户协议", web.getStringExtra("title"))
        // Agreeing stores consent, starts the push SDK and lets the splash go on; with no stored
        // user it continues to the login screen.
        splash.click("同意")
        assertTrue(MMKVUtil.privacyPolicyAgree())
        assertTrue(sdkStarted())
        assertEquals("LoginAuthActivity", waitStarted("splash goes on").route())
    }

    @Test
    fun J2_consentDialogIgnoresBackAndCloseQuits() {
        splash()
        val dialog = showingDialog()!!
        // Back must not dismiss the consent dialog.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        var exitStatus: Int? = null
        val before = System.getSecurityManager()
        // The close button is expected to call System.exit, so a security manager records the
        // status and throws to keep the test's JVM alive.
        System.setSecurityManager(object : SecurityManager() {
            // Left empty so that every other permission check passes; the default check could
            // reject unrelated actions the test needs.
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exitStatus = status
                throw SecurityException("exit")
            }
        })
        // The thrown SecurityException ends the click early and is swallowed; the finally block
        // puts the previous manager back whatever happens.
        try {
            dialog.findViewById<View>(R.id.btn_close).performClick()
        } catch (_: SecurityException) {
        } finally {
            System.setSecurityManager(before)
        }
        // Status 0 shows the app quit normally, and neither consent nor SDK start was recorded.
        assertEquals(0, exitStatus)
        assertFalse(MMKVUtil.privacyPolicyAgree())
        assertFalse(sdkStarted())
    }

    @Test
    fun J3_sessionGuard() {
        login("13900000003")
        // The changed token is written back to local storage so the next request to the server
        // goes out with it.
        UserManager.currentUser!!.accessToken = "expired"
        UserManager.updateLocalUser()
        // Tapping 跳过 in the guide sends a request; the test expects its rejection to log the user
        // out, clear storage, toast and open the login screen.
        launch(GuideActivity::class.java).click("跳过")
        waitUntil("logged out") { UserManager.currentUser == null }
        assertNull(MMKVUtil.getUser())
        assertEquals("登录已失效，请重新登录", toastText())
        assertEquals("LoginAuthActivity", drainStarted().last().route())
        // logged out, a protected route leads to the login screen
        val perGuide = launch(PerGuideActivity::class.java)
        idle(2600)
        perGuide.click("开始填写")
        // Once logged out, the pre-guide page's start button leads to login instead of the guide.
        assertEquals("LoginAuthActivity", waitStarted("login instead of the guide").route())
    }

    /**
     * The first parameter is typed int and the second has no type; J4 checks that they arrive as
     * an int extra 2 and a string extra 10002.
     */
    private fun push(url: String?) = PushExtras(
        params = mutableListOf(Param("type", "2", "int"), Param("ugNo", "10002", null)), url = url
    )

    @Test
    fun J4_pushOpen() {
        MMKVUtil.privacyPolicyAgree(true)
        login("13800000001")
        splash(push("/app/new_card_detail"))
        val main = waitStarted("main page")
        assertEquals("MainActivity", main.route())
        // The detail page is opened by the main page, not the splash, so the main activity has to
        // be built before the detail intent appears.
        open(main)
        // The main page may start other activities as well, so the last intent naming the detail
        // page is picked out.
        val detail = drainStarted().last { it.route() == "NewCardDetailActivity" }
        assertEquals(2, detail.getIntExtra("type", 0))
        assertEquals("10002", detail.getStringExtra("ugNo"))
        val card = open(detail)
        // The card's data is loaded after the page opens, so the test waits for text containing
        // 1996 to show.
        waitUntil("card of user 10002") { card.texts().any { it.contains("1996") } }
    }

    @Test
    fun J4_pushWithoutUrlIsIgnored() {
        MMKVUtil.privacyPolicyAgree(true)
        login("13800000001")
        splash(push(null))
        open(waitStarted("main page"))
        // One second of app time passes so that any delayed navigation would have started before
        // the check.
        idle(1000)
        assertTrue(drainStarted().none { it.route() == "NewCardDetailActivity" })
    }

    @Test
    fun J5_oneClickLoginScreen() {
        val auth = launch(LoginAuthActivity::class.java)
        // one-click login is unavailable here: the screen falls back to SMS login
        assertEquals("LoginPhoneNumberActivity", waitStarted("fallback").route())
        auth.click("手机号登录")
        assertEquals("LoginPhoneNumberActivity", waitStarted("phone login").route())
        auth.findViewById<View>(R.id.btn_wechat).performClick()
        assertEquals("WxLoginActivity", waitStarted("WeChat login").route())
    }

    @Test
    fun J6_smsCodeLogin() {
        val phone = "13900000006"
        val number = launch(LoginPhoneNumberActivity::class.java)
        number.type(R.id.et_phone, phone)
        // The agreement box is ticked first so that requesting a code goes straight to the code
        // screen without the privacy dialog.
        number.findViewById<CheckBox>(R.id.checkbox).performClick()
        number.click("获取验证码")
        val code = open(waitStarted("code screen"))
        assertEquals("发送成功", toastText())
        // The number is masked keeping its first three and last four digits: 13900000006 shows as
        // 139****0006.
        assertTrue(code.texts().contains("已将验证码发送至139****0006"))
        assertTrue(code.texts().contains("重发验证码（60）"))
        assertFalse(code.findViewById<View>(R.id.tv_resend).isEnabled)
        // Sixty seconds of app time run the countdown from 60 to the end, after which resend is
        // enabled again.
        idle(60_000)
        assertTrue(code.texts().contains("重发验证码"))
        assertTrue(code.findViewById<View>(R.id.tv_resend).isEnabled)
        // The code the stub server sent for this phone is typed in, so the login succeeds against
        // the server.
        code.type(R.id.et_code, server.lastSmsCode(phone))
        code.click("登录")
        assertEquals("PerGuideActivity", waitStarted("next step").route())
        assertEquals("登录成功", toastText())
        assertEquals(phone, UserManager.currentUser?.account?.phone)
    }

    @Test
    fun J6_shortPhonePrivacyBoxAndWrongCode() {
        val phone = "13900000016"
        val number = launch(LoginPhoneNumberActivity::class.java)
        // Ten digits, one short, keep the login button disabled.
        number.type(R.id.et_phone, phone.dropLast(1))
        assertFalse(number.findViewById<View>(R.id.btn_login).isEnabled)
        // An editor action from the keyboard still checks the number and toasts the error.
        number.findViewById<EditText>(R.id.et_phone).onEditorAction(EditorInfo.IME_NULL)
        assertEquals("请输入正确的手机号", toastText())
        number.type(R.id.et_phone, phone)
        number.click("获取验证码")
        // With the box left unticked, requesting a code shows the login privacy dialog instead.
        assertTrue(showingDialog() is LoginPrivacyDialog)
        number.click("同意并继续")
        assertTrue(number.findViewById<CheckBox>(R.id.checkbox).isChecked)
        val code = open(waitStarted("code screen"))
        code.type(R.id.et_code, "12")
        assertFalse(code.findViewById<View>(R.id.btn_login).isEnabled)
        // Picks a code that surely differs from the real one: if the sent code is 0000 the test
        // types 1111, otherwise 0000.
        code.type(R.id.et_code, if (server.lastSmsCode(phone) == "0000") "1111" else "0000")
        code.click("登录")
        waitUntil("code refused") { toastText() == "验证码错误或已失效" }
        assertNull(UserManager.currentUser)
        // A refused code leaves the user logged out and the code screen open, with nothing
        // started.
        assertFalse(code.isFinishing)
        assertNull(nextStarted())
    }

    /** WeChat as the SDK finds it installed: its package, signed with its certificate. */
    private fun installWeChat() = shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        packageName = "com.tencent.mm"
        applicationInfo = ApplicationInfo().apply { packageName = "com.tencent.mm" }
        // Signature takes the certificate as a hex string.
        signatures = arrayOf(Signature(WECHAT_CERT))
    })

    /** WeChat's answer to the login request, sent to the app's WXEntryActivity as WeChat does. */
    private fun weChatAnswers(code: String?) {
        val resp = SendAuth.Resp().apply {
            this.code = code
            state = "wx_login"
            // A null code stands for the user cancelling, reported with error code -2; a code
            // means success with 0.
            errCode = if (code == null) -2 else 0
        }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            // The bundle carries the answer's fields written by toBundle plus the token key,
            // delivered to the app's own package.
            content = "weixin://sendresp"
            bundle = Bundle().also {
                resp.toBundle(it)
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
    }

    @Test
    fun J7_wechatLogin() {
        installWeChat()
        // A controller is kept instead of an activity so the test can move the screen through
        // pause, stop and restart as if the user had switched to WeChat and back.
        val controller = Robolectric.buildActivity(WxLoginActivity::class.java).setup()
        // The first started intent targets WeChat's package, showing the SDK handed off the login
        // request.
        assertEquals("com.tencent.mm", waitStarted("WeChat asked").component?.packageName)
        controller.pause().stop()
        weChatAnswers("wx-openid-new-7")
        // The entry activity that receives the answer passes it on and finishes itself.
        assertTrue(open(waitStarted("WeChat's answer")).isFinishing)
        controller.restart().resume()
        // The screen is torn down only if it already finished on return, as the system would do.
        if (controller.get().isFinishing) controller.pause().stop().destroy()
        // An unknown openid cannot log in directly, so the app asks for a phone to bind, carrying
        // a non-blank bindKey.
        val bind = waitStarted("phone binding")
        assertEquals("LoginPhoneNumberActivity", bind.route())
        assertTrue(bind.getBooleanExtra("isBind", false))
        assertFalse(bind.getStringExtra("bindKey").isNullOrBlank())
        assertTrue(controller.get().isFinishing)
    }

    /** A bound WeChat account with its card unfinished goes on to the guide, and the login screen closes behind it. */
    @Test
    fun J7_wechatLoginToTheGuide() {
        val phone = "13900000007"
        // The account is prepared through the API: the WeChat login yields a bindKey, and the SMS
        // code binds the phone to this openid.
        runBlocking {
            val key = RetrofitUtil.apiService.wechatLogin("wx-openid-bound-7").data!!.bindKey!!
            RetrofitUtil.apiService.sendBindCode(phone)
            RetrofitUtil.apiService.bindPhone(phone, server.lastSmsCode(phone), key)
        }
        installWeChat()
        val login = launch(WxLoginActivity::class.java)
        // Discards the intent that opened WeChat, so the next wait sees only the answer's
        // delivery.
        drainStarted()
        weChatAnswers("wx-openid-bound-7")
        open(waitStarted("WeChat's answer"))
        assertEquals("PerGuideActivity", waitStarted("the guide").route())
        assertEquals(phone, UserManager.currentUser?.account?.phone)
        assertTrue(login.isFinishing)
    }

    @Test
    fun J7_noCodeClosesTheScreen() {
        // WeChat absent: the request ends at once without a code
        val absent = launch(WxLoginActivity::class.java)
        assertEquals("您还未安装微信客户端", toastText())
        assertTrue(absent.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(absent).resultCode)
        // the user cancels in WeChat
        installWeChat()
        val cancelled = launch(WxLoginActivity::class.java)
        drainStarted()
        weChatAnswers(null)
        open(waitStarted("WeChat's answer"))
        assertTrue(cancelled.isFinishing)
        // A cancelled answer closes the screen without opening any other or logging anyone in.
        assertNull(nextStarted())
        assertNull(UserManager.currentUser)
    }

    @Test
    fun J8_bindPhone() {
        val key = runBlocking { RetrofitUtil.apiService.wechatLogin("wx-openid-new-8").data!!.bindKey!! }
        val phone = "13900000008"
        // The bind flag and key are passed as extras, so the phone screen works in bind mode and
        // shows its own title.
        val number = launch(LoginPhoneNumberActivity::class.java, Intent(app, LoginPhoneNumberActivity::class.java)
            .putExtra("isBind", true).putExtra("bindKey", key))
        assertTrue(number.texts().contains("绑定手机号"))
        // Bind mode hides the agreement box; requesting a code works without it.
        assertFalse(number.findViewById<View>(R.id.checkbox).isShown)
        number.type(R.id.et_phone, phone)
        number.click("获取验证码")
        val codeIntent = waitStarted("code screen")
        assertTrue(codeIntent.getBooleanExtra("isBind", false))
        // The code screen receives the same bind flag and key, so the verified phone is bound to
        // that WeChat account.
        assertEquals(key, codeIntent.getStringExtra("bindKey"))
        val code = open(codeIntent)
        code.type(R.id.et_code, server.lastSmsCode(phone))
        code.click("登录")
        assertEquals("PerGuideActivity", waitStarted("next step").route())
        assertEquals(phone, UserManager.currentUser?.account?.phone)
    }

    /**
     * The guide's current page number as its view model holds it, null until set.
     */
    private fun GuideActivity.step() = guideViewModel.currentStepData.value

    /** The page the guide shows now. */
    private fun GuideActivity.page(): View {
        // Idles first so a pending page change has attached its fragment; the fragment is tagged f
        // plus the step, for example f3 on step 3.
        idle()
        return supportFragmentManager.findFragmentByTag("f${step()}")!!.requireView()
    }

    /** Taps [taps] in turn on the current page and waits for the next page. */
    private fun GuideActivity.answer(vararg taps: String) {
        // The target step is read before tapping, since the taps change it; if the taps do not
        // move the guide exactly one step on, the wait fails.
        val next = step()!! + 1
        taps.forEach { click(page(), it) }
        waitUntil("guide page $next") { step() == next }
    }

    /**
     * Puts the card's answers in one fixed order so the local and server cards can each be
     * compared with a single list.
     */
    private fun LoveCard.answers() = listOf(step, relationType, gender, birthday, liveRegionId, height, degreeType,
        incomeType, houseType, carType, childType, marriageType, hopeMarriedAt)

    /**
     * Reads the card straight from the server, blocking until it arrives.
     */
    private fun serverCard() = runBlocking { RetrofitUtil.apiService.getAccountInfo().data!!.loveCard!! }

    /** The phone's gallery as PictureSelector reads it (MediaStore): one photo. */
    class Gallery : ContentProvider() {
        companion object {
            /**
             * Must be set before the provider is queried; galleryWithPhoto assigns it.
             */
            lateinit var photo: File
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)

        /**
         * Answers every query, whatever the URI, projection or filter, with one row for the photo;
         * date_added is in seconds, so the file's millisecond time is divided by 1000.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "bucket_display_name",
                "_display_name", "bucket_id", "date_added", "orientation", "count")).apply {
                addRow(arrayOf(1L, photo.path, "image/jpeg", 600, 900, 0L, photo.length(), "Camera", photo.name, 1L,
                    photo.lastModified() / 1000, 0, 1))
            }
    }

    /** A 600×900 photo in the gallery, readable by the app (permissions granted). */
    private fun galleryWithPhoto() {
        // Permissions are granted up front so the picker does not stop to ask.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        Gallery.photo = File(app.cacheDir, "IMG_0001.jpg").apply {
            // A 600×900 solid-colour JPEG is written to the cache, matching the width and height
            // the provider reports.
            outputStream().use { Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
    }

    /** In the picker the app opened: ticks the photo, confirms, lets the crop screen run. */
    private fun pickPhoto() {
        val picker = open(waitStarted("the picker opens"))
        idle(1000) // the picker's double-click guard
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The picker loads the gallery asynchronously, so the test waits for a holder at adapter
        // position 1, where the single photo is expected.
        waitUntil("the gallery's photo") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        idle(1000)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        // The picker starts cropping for a result; the test builds the crop activity itself and
        // hands its result back, since the started crop screen does not run by itself.
        val crop = shadowOf(picker).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        waitUntil("cropped") { cropper.isFinishing }
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitUntil("the picker returns") { picker.isFinishing }
        // Discards whatever else was started along the way, so the next wait sees the guide's own
        // navigation.
        drainStarted()
    }

    @Test
    fun J9_guide() {
        login("13900000009")
        val perGuide = launch(PerGuideActivity::class.java)
        idle(2600)
        perGuide.click("开始填写")
        // The guide is a paged form starting at step 0; each answer call below moves it exactly
        // one page.
        val guide = open(waitStarted("guide")) as GuideActivity
        guide.answer("本人", "下一步")
        guide.answer("男生")
        guide.answer("2000年", "下一步")
        guide.answer("杭州", "下一步")
        guide.answer("175", "下一步")
        guide.answer("本科", "下一步")
        guide.answer("8千-1.2万", "下一步")
        guide.answer("已购房", "下一步")
        guide.answer("已购车", "下一步")
        guide.answer("独生子女", "下一步")
        guide.answer("未婚", "下一步")
        guide.answer("一年内", "下一步")
        galleryWithPhoto()
        guide.page().findViewById<View>(R.id.btn_photo).performClick()
        pickPhoto()
        guide.click("确认上传")
        val main = waitStarted("main page")
        assertEquals("MainActivity", main.route())
        assertTrue(main.getBooleanExtra("showSuccess", false))
        // The values the answers are expected to store: step 100 for a finished card, 本人 as 4, 男生
        // as 1, 2000, 杭州 as 330100, 175, 本科 as 3, 8千-1.2万 as 4, then 1 for house, car, only child
        // and unmarried, and 一年内 as 2.
        val answers = listOf(100, 4, 1, "2000", 330100, "175", 3, 4, 1, 1, 1, 1, 2)
        assertEquals(answers, UserManager.currentUser!!.account!!.loveCard!!.answers())
        val card = serverCard()
        assertEquals(answers, card.answers())
        assertEquals(card.headImage, UserManager.currentUser!!.account!!.loveCard!!.headImage)
        // The uploaded photo's address on the server must also be the one the local card keeps.
        assertTrue(card.headImage!!.contains("/files/"))
        open(main)
        // The showSuccess extra makes the main page open the success dialog screen.
        assertEquals("GuideSuccessDialogActivity", drainStarted().last().route())
    }

    /** Taps the page's disabled confirm anyway: the page names what is missing. */
    private fun GuideActivity.confirmWithoutChoice(): String? {
        val confirm = page().findViewById<View>(R.id.btn_confirm)
        assertFalse(confirm.isEnabled)
        // performClick calls the click listener even when the view is disabled, so the page can
        // toast what is missing.
        confirm.performClick()
        return toastText()
    }

    @Test
    fun J9_choiceNeededSkipBackLaterAndResume() {
        login("13900000019")
        var guide = launch(GuideActivity::class.java)
        // Step 0 asks for the relation.
        assertEquals("请选择关系", guide.confirmWithoutChoice())
        guide.answer("本人", "下一步")
        // 跳过 leaves the gender unset; the birth-year page opens all the same
        guide.click("跳过")
        waitUntil("skipped to page 2") { guide.step() == 2 }
        // Skipping saves step 2 with no gender on the server.
        assertEquals(listOf(2, null), serverCard().let { listOf(it.step, it.gender) })
        guide.onBackPressed()
        // Back returns one page, to the gender page at step 1.
        assertEquals(1, guide.step())
        guide.answer("女生")
        assertEquals("请选择出生年份", guide.confirmWithoutChoice())
        guide.answer("2000年", "下一步")
        assertEquals("请选择城市", guide.confirmWithoutChoice())
        guide.answer("杭州", "下一步")
        assertEquals("请选择身高", guide.confirmWithoutChoice())
        guide.answer("163", "下一步")
        assertEquals("请选择学历", guide.confirmWithoutChoice())
        guide.answer("本科", "下一步")
        // 稍后再填 saves the page's step and no income
        guide.answer("稍后再填")
        // The income page is step 6; 稍后再填 saves step 7 with no income, read as 0 here.
        assertEquals(listOf(7, 0), serverCard().let { listOf(it.step, it.incomeType ?: 0) })
        guide.answer("已购房", "下一步")
        guide.answer("已购车", "下一步")
        // a restart resumes at the saved step
        guide = launch(GuideActivity::class.java)
        // House and car take the guide from 7 to 9, so a new guide opens at step 9.
        assertEquals(9, guide.step())
    }

    /**
     * Holds the certificate installWeChat signs the fake package with.
     */
    private companion object {
        /** WeChat's signing certificate, as the WeChat SDK checks it. */
        const val WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499"
    }
}
