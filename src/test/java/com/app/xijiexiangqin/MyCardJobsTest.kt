/*
 * Runs the card-editing user journeys end to end under Robolectric against the stub `server`. Each
 * test first signs in a fresh account and fills its card through the API, with `newUser` or
 * `member`. It then builds real activities, taps their views, and waits for asynchronous results
 * with `waitUntil`. Moving between screens goes through `follow` and `over`: they turn each intent
 * the app started into a live controller and replay the pause/resume order a returning screen
 * sees. Photo tests call `galleryWithPhoto` so the picker finds one image in a fake MediaStore
 * provider, and `pickPhoto` drives the picker and crop screens. Most tests check both the
 * on-screen text and the account the server returns afterwards.
 */
package com.app.xijiexiangqin

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.ui.activity.AuthenticateActivity
import com.app.xijiexiangqin.ui.activity.AuthenticateInfoActivity
import com.app.xijiexiangqin.ui.activity.BlindDateExplainActivity
import com.app.xijiexiangqin.ui.activity.CardDetailPhotoUploadActivity
import com.app.xijiexiangqin.ui.activity.ChatActivity
import com.app.xijiexiangqin.ui.activity.EditCardActivity
import com.app.xijiexiangqin.ui.activity.EditUserInfoActivity
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.activity.HiAuthenticateActivity
import com.app.xijiexiangqin.ui.activity.LastNameActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.activity.SelectJobActivity
import com.app.xijiexiangqin.ui.activity.SetAvatarAndNicknameActivity
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.dialog.BlindDateExplainViolationDialog
import com.app.xijiexiangqin.ui.dialog.CallPhoneDialog
import com.app.xijiexiangqin.ui.fragment.MineFragment
import com.app.xijiexiangqin.utils.MMKVUtil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.im.ImHub

/** J25–J31: my love card, its photos and intro, avatar and nickname, account info, WeChat number, real-name verification. */
class MyCardJobsTest : AppTest() {

    /** A new account whose card the guide filled with [card] (finished), signed in. */
    private fun newUser(phone: String, vararg card: Pair<String, String>): Account {
        // The first login opens the session the `setGuideStep` call runs under. The second login
        // reads the account again, so the returned value already carries the finished card.
        login(phone)
        // 100 is passed as the guide step. `J25_editLoveCard` later expects the card's step to
        // still be 100 after the guide's single-step save.
        runBlocking { RetrofitUtil.apiService.setGuideStep(mapOf(*card), 100) }
        return login(phone).account!!
    }

    /**
     * Shared card answers sent as raw `setGuideStep` fields. The J25 tests expect height 175 to
     * show as "175cm" and `degree_type` 3 to show as 本科.
     */
    private val basics = arrayOf(
        "relation_type" to "2", "gander" to "1", "birthday" to "1995", "live_region_id" to "330100",
        "height" to "175", "degree_type" to "3", "income_type" to "4"
    )

    /** A new account with a finished card, a nickname and an avatar; [verified] and [vip] as paid / done through the server. */
    private fun member(phone: String, verified: Boolean = false, vip: Boolean = false): Account {
        newUser(phone, *basics)
        runBlocking {
            // The avatar URL points at the stub server's own image path, so the app can load it.
            // `J29_editAccountInfo` expects this nickname to appear as the appellation.
            RetrofitUtil.apiService.updateAccountInfo(mapOf("nickname" to "陈阿姨", "avatar" to server.baseUrl() + "img/avatar_m.png"))
            if (verified) RetrofitUtil.apiService.verify("33010619850612004X", "陈静")
            // `buyVip` only creates an order. Marking its order number as paid on the server
            // grants VIP without going through any payment screen.
            if (vip) server.markOrderPaid(RetrofitUtil.apiService.buyVip(1, 1, 17).data!!.order!!.orderSn!!)
        }
        // The account is re-read after the updates above, so `verified` and `vip` are reflected in
        // the returned value.
        return login(phone).account!!
    }

    /** Another user's card page, as the lists open it. */
    private fun detailOf(ugNo: String): ActivityController<NewCardDetailActivity> {
        // Fetches the card with `type = 1` and hands it over as the "card" extra, with screen type
        // 4, the same way the lists open a card.
        val card = runBlocking { RetrofitUtil.apiService.getLoveCardDetails(ugNo = ugNo, type = 1) }.data!!
        // `setup()` runs the activity through resume. The wait below makes sure the greeting
        // button is visible before any test taps it.
        return Robolectric.buildActivity(NewCardDetailActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            NewCardDetailActivity::class.java).putExtra("type", 4).putExtra("title", "").putExtra("card", card)).setup()
            .also { detail -> waitUntil("the greeting button") { detail.get().findViewById<View>(R.id.btn_say_hi).isShown } }
    }

    /**
     * Only sets the text; any validation happens later, when the screen's confirm button is
     * clicked.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * Asks the server each time rather than reading the app's cache, so assertions see what was
     * actually saved.
     */
    private fun account() = runBlocking { RetrofitUtil.apiService.getAccountInfo() }.data!!

    /** Starts the app as a returning user does (splash → main) and opens the Mine tab. */
    private fun openMine(): MainActivity {
        // Marks the privacy policy as already agreed, like a returning user, before the splash
        // runs.
        MMKVUtil.privacyPolicyAgree(true)
        launch(SplashActivity::class.java)
        var intent: Intent? = null
        // The predicate assigns as a side effect. Polling stops at the first non-null intent, and
        // that intent is the one kept in `intent`.
        waitUntil("splash opens /app/main") { intent = nextStarted(); intent != null }
        // MainActivity is built from the splash's own intent, so any extras the splash set reach
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Re-queries after each dismissal, because dismissing one dialog can reveal another. The
        // loop ends only when no dialog is showing.
        while (showingDialog() != null) showingDialog()!!.dismiss()
        main.click("我的")
        // The Mine tab counts as open only once a `MineFragment` exists and is not hidden; just
        // being added is not enough.
        waitUntil("Mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment && !it.isHidden } }
        return main
    }

    /** Starts the next activity the app asked for, keeping its controller (to pause and resume screens below it). */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> follow(): ActivityController<A> {
        // Consumes the next started intent. If none exists, it throws `AssertionError` so the test
        // fails with a readable message.
        val intent = nextStarted() ?: throw AssertionError("no activity was started")
        // The class is loaded from the intent's component name. The cast is unchecked, so a wrong
        // type argument only fails when the caller uses the result.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()
    }

    /** Opens the screen [below] starts with [tap], runs [onTop] on it, then returns to [below] as Android does. */
    private fun <A : Activity> over(below: ActivityController<*>, tap: () -> Unit, onTop: ActivityController<A>.(A) -> Unit) {
        tap()
        // The screen below is paused before the new one is built, matching the order Android uses
        // when one screen starts another.
        below.pause()
        val top = follow<A>()
        top.onTop(top.get())
        // The top screen must finish itself, for example by a save or through `onTop`. Otherwise
        // this wait times out.
        waitUntil("${top.get().javaClass.simpleName} closes") { top.get().isFinishing }
        top.pause()
        // Resuming the screen below is what lets it reload data changed on the top screen. Several
        // tests rely on this to see updated text.
        below.resume()
        // The top screen is stopped and destroyed only after the one below has resumed, then
        // queued work is drained with `idle()`.
        top.stop().destroy()
        idle()
    }

    /** The phone's gallery as PictureSelector lists it (MediaStore): one photo, its bytes served by galleryWithPhoto. */
    class Gallery : ContentProvider() {
        /**
         * Robolectric creates the provider instance itself, so the photo file is shared through
         * this static. `galleryWithPhoto` must set it before any query.
         */
        companion object {
            lateinit var photo: File
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * The gallery is read-only here: inserts return null, and deletes and updates report 0
         * rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        /**
         * Ignores projection, selection and sort order, and always returns the same single row
         * whatever is asked.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "bucket_display_name",
                "_display_name", "bucket_id", "date_added", "orientation", "count")).apply {
                // Id 1 matches the URI whose bytes `galleryWithPhoto` serves. The 600 and 900
                // match the bitmap written there, and `date_added` is in seconds, hence
                // `lastModified() / 1000`.
                addRow(arrayOf(1L, photo.path, "image/jpeg", 600, 900, 0L, photo.length(), "Camera", photo.name, 1L,
                    photo.lastModified() / 1000, 0, 1))
            }
    }

    /** The picker's double-click guard keeps the last click's clock in a static field, but each test's clock starts afresh. */

    /** A 600×900 photo in the gallery, readable by the app (permissions granted). */
    private fun galleryWithPhoto() {
        val app = RuntimeEnvironment.getApplication()
        // Grants gallery and camera access up front, so the picker opens without a permission
        // prompt. `J26_galleryPermissionDenied` skips this helper to get the prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        // Writes a real 600×900 JPEG (quality 90) into the cache directory, so the crop screen has
        // actual image data to decode.
        Gallery.photo = File(app.cacheDir, "IMG_0001.jpg").apply {
            outputStream().use { Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // the photo's bytes as a stream (a provider's file descriptor can't be closed under this JVM)
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) {
            Gallery.photo.inputStream()
        }
    }

    /** In the picker the app opened: ticks the gallery's photo, confirms, lets the crop screen run; returns the crop's aspect ratio. */
    private fun pickPhoto(): Float {
        // Only peeks at the started activity, leaving the intent in the queue for `follow` to
        // consume.
        waitUntil("the picker opens") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val picker = follow<Activity>().get()
        idle(1000) // the picker's double-click guard
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        // Waits until the grid has bound a holder at adapter position 1, the item whose check box
        // is ticked next.
        waitUntil("the gallery's photo") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        idle(1000)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        // The picker starts the crop screen for a result, so the intent is taken from the picker's
        // shadow rather than the application's.
        val crop = shadowOf(picker).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The crop activity finishes on its own once cropping is done; its result intent is read
        // only after that.
        waitUntil("cropped") { cropper.isFinishing }
        val result = shadowOf(cropper).resultIntent
        // Delivers the crop result back to the picker by hand, which makes the picker finish with
        // the cropped photo.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).resultCode, result)
        waitUntil("the picker returns") { picker.isFinishing }
        // Returns 0 if the crop result has no ratio extra. Callers expect 0.75 for card photos and
        // 1 for avatars.
        return result.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f)
    }

    /** Saves the server's lists as the app's config, as the splash and the guide do. */
    private fun loadConfig() = MMKVUtil.saveAppConfig(runBlocking { RetrofitUtil.apiService.getConfig(1) }.data)

    /** Texts of the showing dialog. */
    private fun sheet(): List<String> = showingDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    /**
     * Flattens a view tree depth first, parent before children, with the root included.
     */
    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /**
     * Keeps only the views of type `V` found in the dialog's window.
     */
    private inline fun <reified V : View> Dialog.views(): List<V> = views(window!!.decorView).filterIsInstance<V>()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Idles after the click so that work posted by the click handler runs before the next step.
     */
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    @Test
    fun J25_editLoveCard() {
        newUser("13902500001", *basics)
        // Goes in the way a user does: through the Mine tab's edit button rather than launching
        // the editor directly.
        openMine().tap(R.id.btn_edit)
        val editing = follow<EditCardActivity>()
        val edit = editing.get()
        // The card loads asynchronously, so the height text is used as the signal that the data
        // has arrived.
        waitUntil("card shown") { edit.text(R.id.tv_height) == "175cm" }
        assertEquals("本科", edit.text(R.id.tv_degree))

        // a common item: picked in its sheet, saved, shown, and the next empty item opens
        edit.tap(R.id.layout_house)
        // Picking an option both saves it (`houseType` becomes 1) and opens the sheet for the next
        // unanswered item, here the car.
        edit.click("已购房")
        waitUntil("the car sheet opens next") { "是否有车" in sheet() }
        assertEquals("已购房", edit.text(R.id.tv_house))
        assertEquals(1, account().loveCard!!.houseType)
        // The car sheet is dismissed so it does not cover the taps that follow.
        showingDialog()!!.dismiss()

        // degree: the guide's page in single-step mode
        over<GuideActivity>(editing, { edit.tap(R.id.layout_degree) }) { guide ->
            guide.click("硕士")
            guide.click("完成")
        }
        waitUntil("degree shown") { edit.text(R.id.tv_degree) == "硕士" }
        assertEquals(100, account().loveCard!!.step)

        // job: its own screen
        over<SelectJobActivity>(editing, { edit.tap(R.id.layout_job) }) { job ->
            job.click("教师")
            job.click("保存")
        }
        waitUntil("job shown") { edit.text(R.id.tv_job) == "教师" }
    }

    @Test
    fun J25_nextEmptyItemOpensAfterEachAnswer() {
        // `car_type` is already set, so the chain of sheets should skip the car question. The
        // `carType` of 3 in the check below confirms it was left unchanged.
        newUser("13902500002", *basics, "car_type" to "3")
        // Saves the server's config before the editor is launched directly, since this test skips
        // the splash that would normally do it.
        loadConfig()
        val edit = launch(EditCardActivity::class.java)
        edit.tap(R.id.layout_marital)
        // the car is set already, so its sheet is passed over
        for ((title, answer) in listOf("选择您孩子的婚姻状况" to "未婚", "您孩子是独生子女吗" to "独生子女", "是否有房产" to "已购房",
            "是否有退休金" to "父母有退休金", "希望什么时候结婚" to "一年内", "对女方出生年份的要求" to "确定", "对女方身高的要求" to "确定")) {
            waitUntil("sheet $title") { title in sheet() }
            edit.click(answer)
        }
        waitUntil("degree sheet") { "希望女方的学历" in sheet() }
        edit.click("本科")
        edit.click("确定")
        // Waits on the server, not the screen, so the check below only runs once the final answer
        // has been stored.
        waitUntil("the last answer saved") { account().loveCard!!.demandDegreeTypes == listOf("3") }
        idle(1000)
        // After the degree requirement the chain ends, so one second later no dialog should be
        // open.
        assertNull("the chain ends with the degree requirement", showingDialog())
        val card = account().loveCard!!
        assertEquals(listOf(1, 1, 1, 3, 2), listOf(card.marriageType, card.childType, card.houseType, card.carType, card.hopeMarriedAt))
        // The pension answer is stored on the account itself, not on the love card.
        assertEquals(1, account().pensionType)
        assertEquals(listOf("1995", "1995", "170", "170"), listOf(card.demandStartBirth, card.demandEndBirth, card.demandStartHeight, card.demandEndHeight))
        assertEquals(listOf("1995年-1995年", "170cm-170cm", "本科"),
            listOf(edit.text(R.id.tv_age_requirement), edit.text(R.id.tv_height_requirement), edit.text(R.id.tv_degree_requirement)))
    }

    @Test
    fun J25_hometownOnlyWhileUnset() {
        newUser("13902500003", *basics)
        val editing = Robolectric.buildActivity(EditCardActivity::class.java).setup()
        val edit = editing.get()
        // The arrow marks the hometown as editable; it is shown only while the hometown is unset.
        assertTrue(edit.findViewById<View>(R.id.arrow_hometown).isShown)
        edit.tap(R.id.layout_hometown)
        val intent = nextStarted()!!
        assertEquals(GuideActivity::class.java.name, intent.component!!.className)
        // The guide is opened with type 1, `city_type` 1 and `pos` 3, read back with -1 as the
        // default for missing extras.
        assertEquals(listOf(1, 1, 3), listOf("type", "city_type", "pos").map { intent.getIntExtra(it, -1) })

        // the guide's city page saves it
        runBlocking { RetrofitUtil.apiService.setGuideStep(mapOf("home_region_id" to "330200"), null) }
        // Pausing and resuming makes the editor reload the card, which now has a hometown.
        editing.pause().resume()
        waitUntil("hometown set") { !edit.findViewById<View>(R.id.arrow_hometown).isShown }
        edit.tap(R.id.layout_hometown)
        assertNull("a set hometown opens nothing", nextStarted())
        // The server refuses a second hometown change and explains why in `message`.
        val change = runBlocking { RetrofitUtil.apiService.setGuideStep(mapOf("home_region_id" to "330100"), null) }
        assertEquals("家乡只能在未填写时设置", change.message)
    }

    @Test
    fun J27_blindDateIntro() {
        newUser("13902700001", *basics)
        loadConfig()
        val editing = Robolectric.buildActivity(EditCardActivity::class.java).setup()
        val edit = editing.get()
        over<BlindDateExplainActivity>(editing, { edit.tap(R.id.layout_explain) }) { explain ->
            explain.click("AI帮填")
            val advantages = AppConfig.config!!.advantages!!
            // The dialog has three steps. On each one, the test ticks the first two offered labels
            // it finds, then presses 下一步 on the first two steps and 确定 on the last.
            for ((step, offered) in listOf(advantages.features, advantages.dateFeatures, advantages.demands).withIndex()) {
                sheet().filter { it in offered.orEmpty() }.take(2).forEach { explain.click(it) }
                explain.click(if (step < 2) "下一步" else "确定")
            }
            // The intro text is filled in gradually, and the completion toast is the signal that
            // it has finished arriving.
            waitUntil("the streamed intro") { toastText() == "帮填完成" }
            val intro = explain.text(R.id.et_explain)
            assertTrue(intro, intro.startsWith("我家儿子性格") && intro.endsWith("一起经营温暖的小家。"))
            explain.click("确定")
        }
        val saved = account().loveCard!!
        // An accepted intro sets `introFillStatus` to 1. The violation test checks that a refused
        // one leaves it at 0.
        assertEquals(1, saved.introFillStatus)
        waitUntil("intro shown") { edit.text(R.id.tv_explain) == saved.stIntro!!.value }
        assertTrue(saved.stIntro!!.value!!.startsWith("我家儿子性格"))
    }

    @Test
    fun J27_aiTakesTwoPicksAndAViolatingIntroIsRefused() {
        newUser("13902700002", *basics)
        loadConfig()
        val explain = launch(BlindDateExplainActivity::class.java)
        // 确定 stays disabled while the intro field is empty.
        assertFalse("确定 needs a text", explain.findViewById<View>(R.id.btn_confirm).isEnabled)
        explain.click("AI帮填")
        val ai = showingDialog()!!
        val labels = sheet().filter { it in AppConfig.config!!.advantages!!.features.orEmpty() }
        // Finds each label's `CompoundButton` by exact text; `single` fails if a label matches no
        // button or more than one.
        fun checked() = labels.filter { label -> ai.views<CompoundButton>().single { it.text == label }.isChecked }
        explain.click(labels[0])
        assertFalse("one pick is not enough", ai.findViewById<View>(R.id.btn_confirm).isEnabled)
        explain.click(labels[1])
        assertTrue(ai.findViewById<View>(R.id.btn_confirm).isEnabled)
        // A third pick is refused with a toast, and the first two stay ticked, as the check below
        // shows.
        explain.click(labels[2])
        assertEquals("最多选择最符合的两个", toastText())
        idle(200)
        assertEquals(labels.take(2), checked())
        ai.dismiss()

        explain.findViewById<EditText>(R.id.et_explain).setText("家里条件好，可以一起投资赚钱")
        explain.click("确定")
        // The server refuses the text. The screen then shows a violation dialog and a red tip, and
        // the intro's status on the card stays 0.
        waitUntil("violation dialog") { showingDialog() is BlindDateExplainViolationDialog }
        assertEquals("您的相亲说明存在违规内容，请重新填写", explain.text(R.id.tv_tip))
        assertEquals(0xFFFD517C.toInt(), explain.findViewById<TextView>(R.id.tv_tip).currentTextColor)
        assertEquals(0, account().loveCard!!.introFillStatus)
    }

    /** A step with fewer items than the sheet's six slots offers them all; a step missing from the config offers none. */
    @Test
    fun J27_aiOffersAShortStepWhole() {
        newUser("13902700003", *basics)
        val config = runBlocking { RetrofitUtil.apiService.getConfig(1) }.data!!
        // Cuts the first step down to four features and removes the second step's list, then saves
        // this edited config for the screen to read.
        val features = config.advantages!!.features!!.take(4)
        config.advantages!!.features = features
        config.advantages!!.dateFeatures = null
        MMKVUtil.saveAppConfig(config)
        val explain = launch(BlindDateExplainActivity::class.java)
        explain.click("AI帮填")
        // All four features are shown, in their config order.
        assertEquals(features, sheet().filter { it in features })
        features.take(2).forEach { explain.click(it) }
        explain.click("下一步")
        assertTrue(sheet().containsAll(listOf("2/3", "您家孩子的相亲优势？")))
        // The second step has no list, so it offers nothing to tick, and 确定 cannot become enabled.
        assertTrue(sheet().none { it in features })
        assertFalse(showingDialog()!!.findViewById<View>(R.id.btn_confirm).isEnabled)
    }

    @Test
    fun J26_cardPhotos() {
        newUser("13902600001", *basics)
        galleryWithPhoto()
        val grid = openMine().findViewById<RecyclerView>(R.id.rv_pic)
        waitUntil("the Mine photo grid") { grid.findViewHolderForAdapterPosition(0) != null }
        // The first cell of the Mine photo grid opens the card editor.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val editing = follow<EditCardActivity>()
        val edit = editing.get()
        idle(1000) // the picker's double-click guard
        edit.click("上传照片")
        assertEquals("cropped 3:4", 0.75f, pickPhoto(), 0.01f)
        val slots = edit.findViewById<RecyclerView>(R.id.rv_photos)
        // Two items: the uploaded photo, marked 审核中 while under review, plus one more slot.
        waitUntil("the slot shows it under review") { slots.adapter!!.itemCount == 2 && "审核中" in texts(slots) }
        val photo = account().loveCard!!.stOtherImages!!.single()
        assertTrue(photo.value!!.startsWith(server.baseUrl() + "files/"))

        // Approves the photo on the stub server. The pause and resume below make the editor fetch
        // its new state.
        server.reviewAudit(photo.id!!, true, 0)
        editing.pause().resume()
        waitUntil("reviewed") { "审核中" !in texts(slots) }
    }

    @Test
    fun J26_ownPhotoUnblursOthersPhotos() {
        newUser("13902600002", *basics)
        galleryWithPhoto()
        val other = runBlocking { RetrofitUtil.apiService.getLoveCardDetails(ugNo = "10002", type = 1) }.data!!
        val detailing = Robolectric.buildActivity(NewCardDetailActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NewCardDetailActivity::class.java).putExtra("type", 4).putExtra("card", other)).setup()
        // A lambda rather than a value, so the blur view is looked up again on every check.
        val blur = { detailing.get().findViewById<View>(R.id.blurView) }
        waitUntil("the other's photo, blurred") { blur()?.isShown == true }
        // Tapping the blurred photo of another user opens the screen for uploading one's own
        // photos.
        over<CardDetailPhotoUploadActivity>(detailing, { blur().performClick(); idle() }) { upload ->
            val slots = upload.findViewById<RecyclerView>(R.id.rlv_photo)
            waitUntil("three slots") { slots.findViewHolderForAdapterPosition(2) != null }
            slots.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle(1000)
            upload.click("上传照片")
            pickPhoto()
            waitUntil("under review") { "审核中" in texts(slots) }
            upload.click("完成")
        }
        // Once this user has a photo under review, the other user's photo is no longer blurred.
        assertFalse("no blur once I have a photo", blur()?.isShown == true)
    }

    @Test
    fun J26_galleryPermissionDenied() {
        newUser("13902600003", *basics)
        val edit = launch(EditCardActivity::class.java)
        // `galleryWithPhoto` is not called, so permissions are not granted and picking a photo
        // triggers a permission request.
        edit.findViewById<RecyclerView>(R.id.rv_photos).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit.click("上传照片")
        val asked = shadowOf(edit).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // Denies every requested permission by delivering the result to the activity directly.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("请允许读取相册权限", toastText())
        idle(1000)
        // Drains all started intents and checks that none of them opened a PictureSelector screen.
        assertTrue("no picker", generateSequence { nextStarted() }.none { it.component?.className?.contains("PictureSelector") == true })
    }

    @Test
    fun J28_avatarAndNicknameOpenTheGreetingGate() {
        newUser("13902800001", *basics)
        galleryWithPhoto()
        val detailing = detailOf("10003")
        over<SetAvatarAndNicknameActivity>(detailing, { detailing.get().tap(R.id.btn_say_hi) }) { set ->
            assertEquals("请先完善信息", toastText())
            idle(1000) // the picker's double-click guard
            set.tap(R.id.layout_avatar)
            assertEquals("cropped 1:1", 1f, pickPhoto(), 0.01f)
            // The avatar upload shows a dialog, and its disappearance marks the end of the upload.
            waitUntil("uploaded") { showingDialog() == null }
            set.type(R.id.et_nickname, "李阿姨")
            set.click("完成")
        }
        val saved = account()
        assertEquals(listOf("李阿姨", 1, 1), listOf(saved.nickname, saved.nicknameType, saved.regInfoFillStatus))
        assertTrue(saved.avatar!!.startsWith(server.baseUrl() + "files/"))
        detailing.get().tap(R.id.btn_say_hi)
        // With the profile complete, the greeting button moves on to the verification screen.
        assertEquals("past the profile gate, the next one", "HiAuthenticateActivity", nextStarted().screen())
        // The server records type 4 for this user's tap on card 10003, and the test waits until it
        // does.
        waitUntil("the tap's intent report done") { server.intentType(saved.id!!, 10003) == 4 }
    }

    @Test
    fun J28_nicknameAndAvatarAreRequired() {
        newUser("13902800002", *basics)
        val set = launch(SetAvatarAndNicknameActivity::class.java)
        assertEquals("a made-up nickname is not offered", "", set.text(R.id.et_nickname))
        set.click("完成")
        assertEquals("请输入昵称", toastText())
        // A nickname made only of spaces is rejected just like an empty one.
        set.type(R.id.et_nickname, "  ")
        set.click("完成")
        assertEquals("请输入昵称", toastText())
        set.type(R.id.et_nickname, "李阿姨")
        set.click("完成")
        assertEquals("请上传头像", toastText())
        assertFalse(set.isFinishing)
        // The rejected attempts saved nothing, so `nicknameType` stays 0.
        assertEquals(0, account().nicknameType)
    }

    @Test
    fun J29_editAccountInfo() {
        member("13902900001")
        loadConfig()
        val editing = Robolectric.buildActivity(EditCardActivity::class.java).setup()
        val edit = editing.get()
        over<EditUserInfoActivity>(editing, { edit.click("编辑资料") }) { info ->
            waitUntil("account shown") { info.text(R.id.tv_appellation) == "陈阿姨" }
            assertEquals("妈妈", info.text(R.id.tv_relation))
            info.tap(R.id.layout_relation)
            info.click("爸爸")
            waitUntil("relation saved") { info.text(R.id.tv_relation) == "爸爸" }
            assertEquals(1, account().relationType)
            // Nested `over`: `this` is the account-info controller, which is paused while the name
            // screen is open and resumed when it closes.
            over<LastNameActivity>(this, { info.tap(R.id.layout_appellation) }) { last ->
                assertEquals("您的称呼", last.text(R.id.tv_title))
                last.type(R.id.et_last_name, "陈女士")
                last.click("保存")
            }
            waitUntil("name shown") { info.text(R.id.tv_appellation) == "陈女士" }
            // `over` waits for the top screen to be finishing, so the info screen is closed
            // explicitly here.
            info.finish()
        }
        waitUntil("shown on the card editor") { edit.text(R.id.tv_name) == "陈女士" && edit.text(R.id.tv_relation) == "爸爸" }
        assertEquals("陈女士", account().nickname)
    }

    @Test
    fun J30_wechatNumberLetsTheRequestGo() {
        val me = member("13903000001", verified = true, vip = true)
        val app = RuntimeEnvironment.getApplication()
        // Starts the chat SDK in-process against the test's message hub, using the values shown,
        // so a chat can open.
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        // Signs in with the account's `ugNo` as the user id and `ug` as the signature.
        V2TIMManager.getInstance().login(me.ugNo, me.ug, null)
        waitUntil("IM login") { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        ChatActivity.toActivity(app, runBlocking { RetrofitUtil.apiService.getLoveCardDetails(ugNo = "10004", type = 1) }.data!!)
        val chatting = follow<ChatActivity>()
        val chat = chatting.get()
        waitUntil("the chat") { chat.texts().any { it.startsWith("谨防诱导打赏") } }
        chat.click("换微信")
        // Without a number on file, 换微信 asks the user to fill one in first.
        assertTrue("您还没有填写微信号，是否去填写？" in sheet())
        over<LastNameActivity>(chatting, { chat.click("去填写") }) { last ->
            assertEquals("填写微信号", last.text(R.id.tv_title))
            last.type(R.id.et_last_name, "chen_ayi_88")
            last.click("保存")
        }
        assertEquals("chen_ayi_88", account().wechatNo)
        chat.click("换微信")
        waitUntil("the request goes and the number comes back") { showingDialog() is CallPhoneDialog }
        // The conversation between card 10004 and this user now holds a custom message whose data
        // contains 9002.
        assertTrue(ImHub.history("10004", me.ugNo!!).any { it.customData?.contains("9002") == true })
    }

    @Test
    fun J30_wechatNumberRules() {
        member("13903000002")
        // Type 1 switches the shared name screen into its number-entry mode.
        val last = launch(LastNameActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LastNameActivity::class.java).putExtra("type", 1))
        last.click("保存")
        assertEquals("请输入微信号", toastText())
        last.type(R.id.et_last_name, "微信号123")
        last.click("保存")
        // The local check only rejects an empty field; the format is judged by the server.
        waitUntil("the server's answer") { toastText() == "请输入正确的微信号" }
        assertFalse(last.isFinishing)
        assertNull(account().wechatNo)
    }

    @Test
    fun J31_realNameVerification() {
        newUser("13903100001", *basics)
        val editing = Robolectric.buildActivity(EditCardActivity::class.java).setup()
        val edit = editing.get()
        assertEquals("请您完成实名认证", edit.text(R.id.tv_verify))
        over<AuthenticateActivity>(editing, { edit.tap(R.id.layout_verify) }) { auth ->
            auth.type(R.id.et_name, "陈静")
            auth.type(R.id.et_card, "33010619850612004X")
            // Ticks the protocol box, without which 立即认证 only shows a toast, as
            // `J31_protocolAndIdNumberChecked` shows.
            auth.findViewById<CompoundButton>(R.id.cb_protocol).isChecked = true
            auth.click("立即认证")
            waitUntil("verified") { toastText() == "认证成功" }
        }
        // After a successful verification the app opens the info page, which `follow` picks up
        // once `over` has returned.
        val info = follow<AuthenticateInfoActivity>().get()
        // The info page shows the name and a masked number that keeps the first four and last four
        // characters.
        assertEquals(listOf("陈静", "3301**********004X"), listOf(info.text(R.id.tv_name), info.text(R.id.tv_num)))
        waitUntil("shown on the card editor") { edit.text(R.id.tv_verify) == "您已实名认证" }
        edit.tap(R.id.layout_verify)
        assertEquals("verified: its info page", "AuthenticateInfoActivity", nextStarted().screen())
    }

    @Test
    fun J31_verificationBeforeGreeting() {
        member("13903100002")
        val detailing = detailOf("10005")
        over<HiAuthenticateActivity>(detailing, { detailing.get().tap(R.id.btn_say_hi) }) { hi ->
            hi.type(R.id.et_name, "陈静")
            // The number is entered on the greeting-gate screen, with no protocol box ticked here.
            hi.type(R.id.et_card, "110105199003071239")
            hi.click("立即认证")
        }
        val me = account()
        assertEquals(1, me.isVerified)
        detailing.get().tap(R.id.btn_say_hi)
        // Once verified, the same tap goes on to the chat screen.
        waitUntil("the greeting goes") { nextStarted().screen() == "ChatActivity" }
        waitUntil("the tap's intent report done") { server.intentType(me.id!!, 10005) == 4 }
    }

    @Test
    fun J31_protocolAndIdNumberChecked() {
        newUser("13903100003", *basics)
        val auth = launch(AuthenticateActivity::class.java)
        auth.type(R.id.et_name, "陈静")
        // The protocol is checked first, so this number is not judged until the box is ticked.
        auth.type(R.id.et_card, "110105199003071238") // wrong check digit
        auth.click("立即认证")
        assertEquals("请先阅读并同意隐私协议", toastText())
        auth.findViewById<CompoundButton>(R.id.cb_protocol).isChecked = true
        auth.click("立即认证")
        // Once the protocol is accepted, the server refuses the number, and the screen stays open
        // with the account unverified.
        waitUntil("the server's answer") { toastText() == "请输入正确的身份证号" }
        assertFalse(auth.isFinishing)
        assertEquals(0, account().isVerified)
    }
}
