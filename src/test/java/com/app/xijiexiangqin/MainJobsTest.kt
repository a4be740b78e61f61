/*
 * Robolectric tests of the app's main screen: its tabs, the minor notice, update dialogs,
 * violation alerts with photo re-upload, today's recommendations and the partner-requirements tip.
 * openMain() signs in, launches the splash and builds MainActivity from the intent the splash
 * starts, as a returning user would. Tests that change shared server state, such as the published
 * version or an audit result, restore it in finally blocks so that later tests see the seed state.
 * Photo upload runs through a fake gallery ContentProvider, the picker, and a UCrop screen that
 * the test drives by hand.
 */
package com.app.xijiexiangqin

import android.Manifest
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.AppDatabase
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.models.event.MainPosEvent
import com.app.xijiexiangqin.ui.activity.BlindDateExplainActivity
import com.app.xijiexiangqin.ui.activity.HistoryRecommendActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.activity.PurchaseDialogActivity
import com.app.xijiexiangqin.ui.activity.SearchActivity
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.activity.ViewMeActivity
import com.app.xijiexiangqin.ui.dialog.BlindDateExplainViolationDialog
import com.app.xijiexiangqin.ui.dialog.CardPauseTipDialog
import com.app.xijiexiangqin.ui.dialog.DegreeSelectDialog
import com.app.xijiexiangqin.ui.dialog.HeightSelectDialog
import com.app.xijiexiangqin.ui.dialog.HomeDemandTipDialog
import com.app.xijiexiangqin.ui.dialog.PhotoViolationDialog
import com.app.xijiexiangqin.ui.dialog.UpdateDialog
import com.app.xijiexiangqin.ui.fragment.ChatFragment
import com.app.xijiexiangqin.ui.fragment.HomeFragment
import com.app.xijiexiangqin.ui.fragment.InterestedFragment
import com.app.xijiexiangqin.ui.fragment.MineFragment
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.view.AgeSelectView
import com.tencent.imsdk.v2.V2TIMManager
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The accounts are fixed seed phone numbers on the test server, and several tests depend on what
 * those accounts already hold.
 */
class MainJobsTest : AppTest() {

    /** Signs in and starts the app from its launcher screen as a returning user does: splash → /app/main. */
    private fun openMain(phone: String): ActivityController<MainActivity> {
        // Signs in first, so the splash finds a stored user and goes on to /app/main.
        login(phone)
        MMKVUtil.privacyPolicyAgree(true)
        launch(SplashActivity::class.java)
        var intent: Intent? = null
        waitUntil("splash opens /app/main") { intent = nextStarted(); intent != null }
        // Fails unless the splash's first started intent targets MainActivity.
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    private fun dialogTexts() = texts(showingDialog()!!.window!!.decorView)

    /**
     * Reads a view from the custom view of tab pos. Throws if that tab has no custom view.
     */
    private fun tab(main: MainActivity, pos: Int, id: Int): TextView =
        main.binding.tabLayout.getTabAt(pos)!!.customView!!.findViewById(id)

    /**
     * single() requires exactly one visible BaseFragment: none or two throws.
     */
    private fun shownFragment(main: MainActivity): Fragment =
        main.supportFragmentManager.fragments.filterIsInstance<BaseFragment<*>>().single { !it.isHidden }

    @Test
    fun J10_mainTabs() {
        // another user shows interest, so the 意向 tab has a badge
        val me = login("13800000005").account!!
        // Switches the sign-in to the second account, so the report below comes from 13800000006.
        login("13800000006")
        runBlocking { RetrofitUtil.apiService.intentReport(1, me.loveCard!!.id!!) }
        // Signs in as 13800000005 again before the main screen opens.
        val controller = openMain("13800000005")
        val main = controller.get()
        main.click("知道了")

        assertEquals(listOf("首页", "意向", "消息", "我的"), (0..3).map { tab(main, it, R.id.tv_title).text.toString() })
        assertTrue(shownFragment(main) is HomeFragment)
        val dot = runBlocking { RetrofitUtil.apiService.getDot().data!! }
        waitUntil("intent badge") { tab(main, 1, R.id.tv_unread).isShown }
        // The badge shows the new-intent count the server reports.
        assertEquals(dot.newIntentNum.toString(), tab(main, 1, R.id.tv_unread).text.toString())
        // The IM sign-in user must equal the account's ugNo.
        waitUntil("IM login as the account's ugNo") {
            V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED &&
                    V2TIMManager.getInstance().loginUser == me.ugNo
        }

        main.click("意向")
        assertTrue(shownFragment(main) is InterestedFragment)
        // Opening the 意向 tab clears its badge.
        assertFalse(tab(main, 1, R.id.tv_unread).isShown)
        // A MainPosEvent posted on the bus switches tabs, here to index 3.
        EventBus.getDefault().post(MainPosEvent(3))
        idle()
        assertTrue(shownFragment(main) is MineFragment)
        // A new intent with pos 2 switches the already open screen to tab 2.
        controller.newIntent(Intent(main, MainActivity::class.java).putExtra("pos", 2))
        idle()
        assertTrue(shownFragment(main) is ChatFragment)

        // the account changed elsewhere is read again when the screen comes back
        runBlocking { RetrofitUtil.apiService.updateAccountInfo(mapOf("nickname" to "赵先生家")) }
        controller.pause().resume()
        waitUntil("user refreshed on resume") { UserManager.currentUser?.account?.nickname == "赵先生家" }

        // Back on the main screen does not finish it. It starts a HOME intent instead.
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        assertTrue(nextStarted()!!.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun J11_minorNotice() {
        val me = login("13800000004").account!!
        // This account gets the under-18 notice on start, as the assertion below requires.
        val main = openMain("13800000004").get()
        assertTrue(dialogTexts().contains("未满18周岁暂不能使用"))
        // Gives pending work 500 ms, so that an empty audit table shows the check is really held
        // back.
        idle(500)
        val audits = AppDatabase.getInstance().auditDao()
        assertTrue("audit check waits for the notice", audits.getAudit(me.id!!).isEmpty())
        main.click("知道了")
        assertNull(showingDialog())
        // Dismissing the notice lets the audit fetch go ahead.
        waitUntil("audits fetched after the notice") { audits.getAudit(me.id!!).isNotEmpty() }
    }

    @Test
    fun minorNoticeOncePerDayPerUser() {
        // each screen is closed before the next sign-in, as signing out does
        openMain("13800000010").apply { get().click("知道了") }.pause().stop().destroy()
        val again = openMain("13800000010")
        idle(500)
        // The same user on the same day sees no second notice.
        assertNull(showingDialog())
        again.pause().stop().destroy()
        // A different account gets its own notice on the same day.
        openMain("13800000013")
        assertTrue(dialogTexts().contains("未满18周岁暂不能使用"))
    }

    /**
     * Publishes 1.0.9, not forced, again. The final check of the forced test expects no update
     * dialog after this call.
     */
    private fun publishSeedVersion() = server.publishVersion("1.0.9", "1. 优化相亲卡展示\n2. 修复已知问题", false)

    @Test
    fun J13_updateCheck() {
        // A newer, optional version, so the update dialog is expected on start.
        server.publishVersion("1.1.0", "新增择偶要求推荐", false)
        try {
            val main = openMain("13800000009").get()
            waitUntil("update dialog") { showingDialog() is UpdateDialog }
            val dialog = showingDialog()!!
            assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("发现新版本", "1.1.0", "新增择偶要求推荐")))
            // An optional update can be closed.
            assertTrue(dialog.findViewById<View>(R.id.btn_close).isShown)
            main.click("立即升级")
            var install: Intent? = null
            waitUntil("APK handed to the installer") { install = nextStarted(); install != null }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The APK is passed through the app's FileProvider, whose authority is the package
            // name plus .fileprovider.
            assertEquals(main.packageName + ".fileprovider", install!!.data!!.authority)
            assertEquals("升级中100%", dialog.findViewById<TextView>(R.id.progressTv).text.toString())
            // The download is saved as update.apk in the external cache, or in the internal cache
            // when there is none.
            assertEquals("stand-in update package 1.1.0", File(main.externalCacheDir ?: main.cacheDir, "update.apk").readText())
            // An optional update closes its dialog after handing the APK to the installer.
            assertFalse(dialog.isShowing)
        } finally {
            publishSeedVersion()
        }
    }

    @Test
    fun forcedUpdateCannotBeClosedAndSameVersionAsksNothing() {
        server.publishVersion("1.1.0", "必须升级", true)
        try {
            val main = openMain("13800000011").get()
            waitUntil("update dialog") { showingDialog() is UpdateDialog }
            val dialog = showingDialog()!!
            assertFalse(dialog.findViewById<View>(R.id.btn_close).isShown)
            // Back does not close a forced update.
            dialog.onBackPressed()
            assertTrue(dialog.isShowing)
            main.click("立即升级")
            waitUntil("APK handed to the installer") { nextStarted() != null }
            // A forced update leaves the dialog up, with its update button still shown.
            assertTrue("a forced update stays on screen", dialog.isShowing)
            assertTrue(dialog.findViewById<View>(R.id.btn_update).isShown)
        } finally {
            publishSeedVersion()
        }
        // Counts dialogs shown so far, so that only the ones from the next start are checked.
        val shown = ShadowDialog.getShownDialogs().size
        openMain("13800000011").get()
        idle(1000)
        assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { it is UpdateDialog })
    }

    /** The phone's gallery as PictureSelector reads it (MediaStore): one photo. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        /**
         * Read-only descriptor on the file that galleryWithPhoto() wrote. It throws if that file
         * does not exist.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(context!!.cacheDir, "IMG_0001.jpg"), ParcelFileDescriptor.MODE_READ_ONLY)

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor {
            val photo = File(context!!.cacheDir, "IMG_0001.jpg")
            // The column names are MediaStore's names, filled for one image.
            return MatrixCursor(arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "bucket_display_name",
                "_display_name", "bucket_id", "date_added", "orientation", "count")).apply {
                // date_added is in seconds, hence lastModified() / 1000. count is 1 for the one
                // photo.
                addRow(arrayOf(1L, photo.path, "image/jpeg", 600, 900, 0L, photo.length(), "Camera", photo.name, 1L, photo.lastModified() / 1000, 0, 1))
            }
        }
    }

    /** A 600×900 photo in the gallery. */
    private fun galleryWithPhoto() {
        // Writes a solid-colour 600×900 JPEG at quality 90 into the cache, where Gallery reads it.
        val app = RuntimeEnvironment.getApplication()
        File(app.cacheDir, "IMG_0001.jpg").outputStream().use {
            Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Registers Gallery under the "media" authority, so MediaStore queries reach it.
        Robolectric.setupContentProvider(Gallery::class.java, "media")
    }

    /** In the picker the app opened: ticks the photo, confirms, lets the crop screen run; returns the crop's aspect ratio. */
    private fun pickPhoto(): Float {
        // Peeks without consuming, so followStarted() below can take the same intent.
        waitUntil("the picker opens") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val picker = followStarted()
        idle(1000) // the picker's double-click guard
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // The test uses adapter position 1 as the gallery photo's row, and waits until that row is
        // bound.
        waitUntil("the gallery's photo") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        idle(1000)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        // The picker starts the crop screen for a result. Robolectric does not run it, so it is
        // built from that intent below.
        val crop = shadowOf(picker).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        waitUntil("cropped") { cropper.isFinishing }
        // Hands the crop's result back to the picker as the system would, so the picker can
        // finish.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        waitUntil("the picker returns") { picker.isFinishing }
        // J12 expects 0.75, a 3:4 crop of the 600×900 (2:3) photo, so the ratio is set by the crop
        // and not by the photo.
        return shadowOf(cropper).resultIntent.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f)
    }

    /**
     * single() throws unless exactly one audit has this itemId.
     */
    private fun audit(itemId: Int) = runBlocking { RetrofitUtil.apiService.auditList() }.data!!.single { it.itemId == itemId }

    @Test
    fun J12_photoViolationAndReupload() {
        val photo = login("13800000007").account!!.loveCard!!.stOtherImages!![0]
        // Marks the card's first photo as failed on the server before the app starts.
        server.reviewAudit(photo.id!!, false, 1)
        try {
            // Both permissions are granted, so the picker opens without a prompt.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
            galleryWithPhoto()
            val main = openMain("13800000007").get()
            main.click("知道了")
            waitUntil("photo violation alert") { showingDialog() is PhotoViolationDialog }
            assertTrue(dialogTexts().any { "孩子正脸" in it })
            // Showing the alert marks the audit as shown in the local database.
            assertEquals(1, AppDatabase.getInstance().auditDao().getAuditByItemId(photo.id!!).isShowed)
            main.click("重新上传")
            assertTrue(dialogTexts().contains("上传照片示例"))
            idle(1000) // the picker's double-click guard
            main.click("上传照片")
            assertEquals(0.75f, pickPhoto(), 0.01f)
            // Reads the current value of the same photo slot from the stored user.
            fun local() = UserManager.currentUser!!.account!!.loveCard!!.stOtherImages!!.single { it.id == photo.id }.value
            waitUntil("the new photo sent to review in place of the blocked one") { local() != photo.value }
            // The new photo replaces the blocked one in its slot and waits for review, with the
            // value the server holds.
            assertEquals("WAIT", audit(photo.id!!).status)
            assertEquals(audit(photo.id!!).value, local())
        } finally {
            // Passes the photo again, so later tests using this account see it approved.
            server.reviewAudit(photo.id!!, true, 0)
        }
    }

    @Test
    fun introAlertShownOnceAndLeadsToExplain() {
        val card = login("13800000008").account!!.loveCard!!
        val intro = card.stIntro!!.id!!
        val photo = card.stOtherImages!![0].id!!
        server.reviewAudit(intro, false, 0)
        try {
            val main = openMain("13800000008").get()
            main.click("知道了")
            waitUntil("intro violation alert") { showingDialog() is BlindDateExplainViolationDialog }
            main.click("去修改")
            // 去修改 opens the intro editor.
            assertEquals(BlindDateExplainActivity::class.java.name, nextStarted()!!.component!!.className)
            // next start: the intro alert is not shown again, a newly blocked photo is
            server.reviewAudit(photo, false, 2)
            val shown = ShadowDialog.getShownDialogs().size
            // A second start of the same account. The intro stays failed, yet its alert must not
            // come back.
            openMain("13800000008")
            waitUntil("photo violation alert") { showingDialog() is PhotoViolationDialog }
            assertTrue(dialogTexts().any { "孩子真实的，清晰正脸的照片" in it })
            assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { it is BlindDateExplainViolationDialog })
        } finally {
            server.reviewAudit(intro, true, 0)
            server.reviewAudit(photo, true, 0)
        }
    }

    @Test
    fun reuploadWithoutGalleryPermission() {
        val photo = login("13800000010").account!!.loveCard!!.stOtherImages!![0].id!!
        server.reviewAudit(photo, false, 1)
        try {
            val main = openMain("13800000010").get()
            main.click("知道了")
            waitUntil("photo violation alert") { showingDialog() is PhotoViolationDialog }
            main.click("重新上传")
            idle(1000)
            main.click("上传照片")
            // Without a granted permission the app asks with request code 100.
            val asked = shadowOf(main).lastRequestedPermission
            assertEquals(100, asked.requestCode)
            assertTrue(Manifest.permission.READ_MEDIA_IMAGES in asked.requestedPermissions)
            // Delivers a denial for every permission asked, as the system would.
            main.onRequestPermissionsResult(100, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            assertEquals("请允许读取相册权限", toastText())
            // Drains every started intent and requires each to be a permission request, so that no
            // picker was started.
            assertTrue("no picker opens", generateSequence { nextStarted() }.all { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS })
        } finally {
            server.reviewAudit(photo, true, 0)
        }
    }

    /** A new account whose card is filled (son, born 1995), as after the guide. */
    private fun newUser(phone: String): Account {
        login(phone)
        runBlocking {
            // Fills the card with step 100. Fields not sent here stay unset.
            RetrofitUtil.apiService.setGuideStep(mapOf("relation_type" to "2", "gander" to "1", "birthday" to "1995",
                "live_region_id" to "330100", "height" to "175", "degree_type" to "3", "income_type" to "4"), 100)
        }
        // Signs in again so that the returned account includes the filled card.
        return login(phone).account!!
    }

    /**
     * Consumes the next started intent and returns its class name, or null.
     */
    private fun started(): String? = nextStarted()?.component?.className

    private fun vipCard(main: MainActivity): View {
        val list = main.findViewById<RecyclerView>(R.id.rv_recommend)
        fun card() = main.findViewById<RecyclerView>(R.id.rlv_vip_recommend)?.findViewHolderForAdapterPosition(0)?.itemView
        waitUntil("VIP recommendations") {
            // Scrolls to the end on each poll, because the VIP list is only laid out once it comes
            // into view.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            card() != null
        }
        return card()!!
    }

    @Test
    fun J14_todaysRecommendations() {
        newUser("13901400001")
        val main = openMain("13901400001").get()
        main.click("知道了")
        val home = runBlocking { RetrofitUtil.apiService.getHomeData() }.data!!
        // The header text counts today's cards from the home data.
        waitUntil("today's list") { "今日${home.usualRecommend!!.size}位优质推荐" in main.texts() }
        assertTrue(main.texts().containsAll(listOf(home.updateFrequencyIntro, "${home.visitedByNum}人看过")))
        // a card with no image list shows the gender's default avatar
        val avatar = avatarOf(row(main.findViewById(R.id.rv_recommend), 0))
        assertEquals(if (home.usualRecommend!![0].gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl, avatar)
        fun left() = listOf(R.id.tv_downtime_hour, R.id.tv_downtime_minute, R.id.tv_downtime_second)
            .map { main.findViewById<TextView>(it).text.toString().toLong() }.let { (h, m, s) -> h * 3600 + m * 60 + s }
        // Seconds until the next update morning as DateUtil computes it from updateFrequency.
        val untilUpdate = (DateUtil.getTomorrowMorningTimestamp(home.updateFrequency!!) - System.currentTimeMillis()) / 1000
        // Allows 2 s of difference between the test's clock read and the screen's.
        assertEquals(untilUpdate.toDouble(), left().toDouble(), 2.0)
        val before = left()
        idle(3000)
        // After 3 s of idle time the countdown has dropped by 3, give or take 1.
        assertEquals((before - 3).toDouble(), left().toDouble(), 1.0)

        main.click("查看相亲卡")
        val detail = nextStarted()!!
        assertEquals(NewCardDetailActivity::class.java.name, detail.component!!.className)
        // The first of today's cards opens its detail with "postion" 0. The key is spelled as the
        // app spells it.
        assertEquals(0, detail.getIntExtra("postion", -1))
        main.click("${home.visitedByNum}人看过")
        assertEquals(ViewMeActivity::class.java.name, started())
        main.click("历史推荐")
        assertEquals(HistoryRecommendActivity::class.java.name, started())
        main.findViewById<View>(R.id.layout_search).performClick()
        assertEquals(SearchActivity::class.java.name, started())
        // a finger on the card's "开通会员查看" does what a tap on the card does
        fingerTap(vipCard(main).findViewById(R.id.btn_vip))
        val buy = nextStarted()!!
        assertEquals(PurchaseDialogActivity::class.java.name, buy.component!!.className)
        // Without VIP the VIP card opens the purchase screen, and the test expects payFor 1.
        assertEquals(1, buy.getIntExtra("payFor", 0))
    }

    @Test
    fun pausedCardResumesBeforeDetail() {
        newUser("13901400002")
        // Pauses the user's own card on the server before the app starts.
        runBlocking { RetrofitUtil.apiService.updateAccountInfo(mapOf("is_recommend" to "0")) }
        val main = openMain("13901400002").get()
        main.click("知道了")
        waitUntil("today's list") { "查看相亲卡" in main.texts() }
        main.click("查看相亲卡")
        assertTrue(showingDialog() is CardPauseTipDialog)
        main.click("取消")
        // Cancelling the pause dialog starts nothing.
        assertNull(nextStarted())
        main.click("查看相亲卡")
        main.click("恢复推荐")
        // 恢复推荐 first switches recommendation back on, and the detail only opens after that.
        waitUntil("the detail opens once resumed") { started() == NewCardDetailActivity::class.java.name }
        assertEquals(1, runBlocking { RetrofitUtil.apiService.getAccountInfo() }.data!!.isRecommend)
        // Both the server and the stored user show recommendation on.
        assertEquals(1, UserManager.currentUser!!.account!!.isRecommend)
    }

    @Test
    fun vipOpensVipCardAfterTodaysList() {
        // This seed account opens the VIP card directly, with no purchase screen.
        val main = openMain("13800000002").get()
        main.click("知道了")
        val usual = runBlocking { RetrofitUtil.apiService.getHomeData() }.data!!.usualRecommend!!.size
        vipCard(main).performClick()
        val detail = nextStarted()!!
        assertEquals(NewCardDetailActivity::class.java.name, detail.component!!.className)
        // VIP cards are indexed after today's list. With 5 of today's cards, the first VIP card
        // opens with "postion" 5.
        assertEquals(usual, detail.getIntExtra("postion", -1))
    }

    /** Scrolls today's list down until its last card is the last one shown: the requirements tip comes up. */
    private fun scrollToTip(main: MainActivity) {
        waitUntil("today's list") { "查看相亲卡" in main.texts() }
        val list = main.findViewById<RecyclerView>(R.id.rv_recommend)
        waitUntil("requirements tip at the end of today's list") {
            // Scrolls 30 px per poll until the tip dialog comes up at the end of the list.
            list.scrollBy(0, 30)
            showingDialog() is HomeDemandTipDialog
        }
    }


    @Test
    fun J15_partnerRequirements() {
        newUser("13901500001")
        val main = openMain("13901500001").get()
        main.click("知道了")
        scrollToTip(main)
        assertTrue("推荐的女生不满意？" in dialogTexts())
        main.click("修改要求")
        // The birth-year step comes first, and its confirm opens the height step.
        assertTrue("对女方出生年份的要求" in dialogTexts())
        main.click("确定")
        waitUntil("height requirement") { showingDialog() is HeightSelectDialog }
        assertTrue("对女方身高的要求" in dialogTexts())
        val heights = showingDialog()!!.findViewById<AgeSelectView>(R.id.view_select)
        // Whatever the default heights are, both ends lie in 130..209.
        assertTrue(heights.start.toInt() in 130..209 && heights.end.toInt() in 130..209)
        main.click("确定")
        waitUntil("degree requirement") { showingDialog() is DegreeSelectDialog }
        main.click("本科")
        main.click("硕士")
        // Gives the grid time to apply both choices before confirming.
        idle(100)
        main.click("确定")
        waitUntil("requirements saved") { "修改成功" in (showingDialog()?.let { texts(it.window!!.decorView) } ?: emptyList()) }
        val card = runBlocking { RetrofitUtil.apiService.getAccountInfo() }.data!!.loveCard!!
        // Confirming the birth step without changes saves 1995 for both ends, the card's own birth
        // year.
        assertEquals(listOf("1995", "1995"), listOf(card.demandStartBirth, card.demandEndBirth))
        assertEquals(listOf(heights.start, heights.end), listOf(card.demandStartHeight, card.demandEndHeight))
        // 本科 and 硕士 are saved as degree types 3 and 4.
        assertEquals(listOf("3", "4"), card.demandDegreeTypes)
        assertEquals(1, UserManager.currentUser!!.account!!.loveCard!!.demandFillStatus)
    }

    @Test
    fun onlyMissingRequirementsAskedAndDegreeNeeded() {
        newUser("13901500002")
        runBlocking {
            // Birth and height requirements are already set with a null step, so only the degree
            // is missing.
            RetrofitUtil.apiService.setGuideStep(mapOf("demand_start_birth" to "1994", "demand_end_birth" to "1998",
                "demand_start_height" to "158", "demand_end_height" to "168"), null)
        }
        val main = openMain("13901500002").get()
        main.click("知道了")
        scrollToTip(main)
        main.click("修改要求")
        // The tip goes straight to the degree step, skipping the steps that are already filled.
        assertTrue(showingDialog() is DegreeSelectDialog)
        main.click("确定")
        // Confirming with no degree chosen only shows a toast and keeps the dialog open.
        assertEquals("请选择学历要求", toastText())
        assertTrue(showingDialog() is DegreeSelectDialog)
    }
}
