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
import android.os.ParcelFileDescriptor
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
import com.app.xijiexiangqin.ui.activity.BlindDateExplainActivity
import com.app.xijiexiangqin.ui.activity.CardDetailPhotoUploadActivity
import com.app.xijiexiangqin.ui.activity.EditCardActivity
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.activity.SelectJobActivity
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.fragment.MineFragment
import com.app.xijiexiangqin.utils.MMKVUtil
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

/** J25–J31: my love card, its photos and intro, avatar and nickname, account info, WeChat number, real-name verification. */
class MyCardJobsTest : AppTest() {

    /** A new account whose card the guide filled with [card] (finished), signed in. */
    private fun newUser(phone: String, vararg card: Pair<String, String>): Account {
        login(phone)
        runBlocking { RetrofitUtil.apiService.setGuideStep(mapOf(*card), 100) }
        return login(phone).account!!
    }

    private val basics = arrayOf(
        "relation_type" to "2", "gander" to "1", "birthday" to "1995", "live_region_id" to "330100",
        "height" to "175", "degree_type" to "3", "income_type" to "4"
    )

    private fun account() = runBlocking { RetrofitUtil.apiService.getAccountInfo() }.data!!

    /** Starts the app as a returning user does (splash → main) and opens the Mine tab. */
    private fun openMine(): MainActivity {
        MMKVUtil.privacyPolicyAgree(true)
        launch(SplashActivity::class.java)
        var intent: Intent? = null
        waitUntil("splash opens /app/main") { intent = nextStarted(); intent != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        while (showingDialog() != null) showingDialog()!!.dismiss()
        main.click("我的")
        waitUntil("Mine tab") { main.supportFragmentManager.fragments.any { it is MineFragment && !it.isHidden } }
        return main
    }

    /** Starts the next activity the app asked for, keeping its controller (to pause and resume screens below it). */
    @Suppress("UNCHECKED_CAST")
    private fun <A : Activity> follow(): ActivityController<A> {
        val intent = nextStarted() ?: throw AssertionError("no activity was started")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<A>, intent).setup()
    }

    /** Opens the screen [below] starts with [tap], runs [onTop] on it, then returns to [below] as Android does. */
    private fun <A : Activity> over(below: ActivityController<*>, tap: () -> Unit, onTop: (A) -> Unit) {
        tap()
        below.pause()
        val top = follow<A>()
        onTop(top.get())
        waitUntil("${top.get().javaClass.simpleName} closes") { top.get().isFinishing }
        top.pause()
        below.resume()
        top.stop().destroy()
        idle()
    }

    /** The phone's gallery as PictureSelector reads it (MediaStore): one photo. */
    class Gallery : ContentProvider() {
        companion object {
            lateinit var photo: File
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY)

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("_id", "_data", "mime_type", "width", "height", "duration", "_size", "bucket_display_name",
                "_display_name", "bucket_id", "date_added", "orientation", "count")).apply {
                addRow(arrayOf(1L, photo.path, "image/jpeg", 600, 900, 0L, photo.length(), "Camera", photo.name, 1L,
                    photo.lastModified() / 1000, 0, 1))
            }
    }

    /** A 600×900 photo in the gallery, readable by the app (permissions granted). */
    private fun galleryWithPhoto() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        Gallery.photo = File(app.cacheDir, "IMG_0001.jpg").apply {
            outputStream().use { Bitmap.createBitmap(600, 900, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 90)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        Robolectric.setupContentProvider(Gallery::class.java, "media")
        // read as a stream, as the provider's file would be (a file descriptor can't be closed under this JVM)
        shadowOf(app.contentResolver).registerInputStreamSupplier(Uri.parse("content://media/external/images/media/1")) {
            Gallery.photo.inputStream()
        }
    }

    /** In the picker the app opened: ticks the gallery's photo, confirms, lets the crop screen run; returns the crop's aspect ratio. */
    private fun pickPhoto(): Float {
        waitUntil("the picker opens") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val picker = follow<Activity>().get()
        idle(1000) // the picker's double-click guard
        val grid = picker.findViewById<RecyclerView>(com.luck.picture.lib.R.id.recycler)
        waitUntil("the gallery's photo") { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick()
        idle(1000)
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        idle()
        val crop = shadowOf(picker).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        waitUntil("cropped") { cropper.isFinishing }
        val result = shadowOf(cropper).resultIntent
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).resultCode, result)
        waitUntil("the picker returns") { picker.isFinishing }
        return result.getFloatExtra(UCrop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f)
    }

    /** Saves the server's lists as the app's config, as the splash and the guide do. */
    private fun loadConfig() = MMKVUtil.saveAppConfig(runBlocking { RetrofitUtil.apiService.getConfig(1) }.data)

    /** Texts of the showing dialog. */
    private fun sheet(): List<String> = showingDialog()?.let { texts(it.window!!.decorView) }.orEmpty()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private inline fun <reified V : View> Dialog.texts(): List<V> = views(window!!.decorView).filterIsInstance<V>()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.tap(id: Int) { findViewById<View>(id).performClick(); idle() }

    @Test
    fun J25_editLoveCard() {
        newUser("13902500001", *basics)
        openMine().tap(R.id.btn_edit)
        val editing = follow<EditCardActivity>()
        val edit = editing.get()
        waitUntil("card shown") { edit.text(R.id.tv_height) == "175cm" }
        assertEquals("本科", edit.text(R.id.tv_degree))

        // a common item: picked in its sheet, saved, shown, and the next empty item opens
        edit.tap(R.id.layout_house)
        edit.click("已购房")
        waitUntil("the car sheet opens next") { "是否有车" in sheet() }
        assertEquals("已购房", edit.text(R.id.tv_house))
        assertEquals(1, account().loveCard!!.houseType)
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
        newUser("13902500002", *basics, "car_type" to "3")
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
        waitUntil("the last answer saved") { account().loveCard!!.demandDegreeTypes == listOf("3") }
        idle(1000)
        assertNull("the chain ends with the degree requirement", showingDialog())
        val card = account().loveCard!!
        assertEquals(listOf(1, 1, 1, 3, 2), listOf(card.marriageType, card.childType, card.houseType, card.carType, card.hopeMarriedAt))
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
        assertTrue(edit.findViewById<View>(R.id.arrow_hometown).isShown)
        edit.tap(R.id.layout_hometown)
        val intent = nextStarted()!!
        assertEquals(GuideActivity::class.java.name, intent.component!!.className)
        assertEquals(listOf(1, 1, 3), listOf("type", "city_type", "pos").map { intent.getIntExtra(it, -1) })

        // the guide's city page saves it
        runBlocking { RetrofitUtil.apiService.setGuideStep(mapOf("home_region_id" to "330200"), null) }
        editing.pause().resume()
        waitUntil("hometown set") { !edit.findViewById<View>(R.id.arrow_hometown).isShown }
        edit.tap(R.id.layout_hometown)
        assertNull("a set hometown opens nothing", nextStarted())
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
            for ((step, offered) in listOf(advantages.features, advantages.dateFeatures, advantages.demands).withIndex()) {
                sheet().filter { it in offered.orEmpty() }.take(2).forEach { explain.click(it) }
                explain.click(if (step < 2) "下一步" else "确定")
            }
            waitUntil("the streamed intro") { toastText() == "帮填完成" }
            val intro = explain.text(R.id.et_explain)
            assertTrue(intro, intro.startsWith("我家儿子性格") && intro.endsWith("一起经营温暖的小家。"))
            explain.click("确定")
        }
        val saved = account().loveCard!!
        assertEquals(1, saved.introFillStatus)
        waitUntil("intro shown") { edit.text(R.id.tv_explain) == saved.stIntro!!.value }
        assertTrue(saved.stIntro!!.value!!.startsWith("我家儿子性格"))
    }

    @Test
    fun J27_aiTakesTwoPicksAndAViolatingIntroIsRefused() {
        newUser("13902700002", *basics)
        loadConfig()
        val explain = launch(BlindDateExplainActivity::class.java)
        assertFalse("确定 needs a text", explain.findViewById<View>(R.id.btn_confirm).isEnabled)
        explain.click("AI帮填")
        val ai = showingDialog()!!
        val labels = sheet().filter { it in AppConfig.config!!.advantages!!.features.orEmpty() }
        fun checked() = labels.filter { label -> ai.texts<CompoundButton>().single { it.text == label }.isChecked }
        explain.click(labels[0])
        assertFalse("one pick is not enough", ai.findViewById<View>(R.id.btn_confirm).isEnabled)
        explain.click(labels[1])
        assertTrue(ai.findViewById<View>(R.id.btn_confirm).isEnabled)
        explain.click(labels[2])
        assertEquals("最多选择最符合的两个", toastText())
        idle(200)
        assertEquals(labels.take(2), checked())
        ai.dismiss()

        explain.findViewById<EditText>(R.id.et_explain).setText("家里条件好，可以一起投资赚钱")
        explain.click("确定")
        waitUntil("violation dialog") { showingDialog() != null }
        assertEquals("您的相亲说明存在违规内容，请重新填写", explain.text(R.id.tv_tip))
        assertEquals(0xFFFD517C.toInt(), explain.findViewById<TextView>(R.id.tv_tip).currentTextColor)
        assertEquals(0, account().loveCard!!.introFillStatus)
    }

    @Test
    fun J26_cardPhotos() {
        newUser("13902600001", *basics)
        galleryWithPhoto()
        val grid = openMine().findViewById<RecyclerView>(R.id.rv_pic)
        waitUntil("the Mine photo grid") { grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val editing = follow<EditCardActivity>()
        val edit = editing.get()
        idle(1000) // the picker's double-click guard
        edit.click("上传照片")
        assertEquals("cropped 3:4", 0.75f, pickPhoto(), 0.01f)
        val slots = edit.findViewById<RecyclerView>(R.id.rv_photos)
        waitUntil("the slot shows it under review") { slots.adapter!!.itemCount == 2 && "审核中" in texts(slots) }
        val photo = account().loveCard!!.stOtherImages!!.single()
        assertTrue(photo.value!!.startsWith(server.baseUrl() + "files/"))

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
        val blur = { detailing.get().findViewById<View>(R.id.blurView) }
        waitUntil("the other's photo, blurred") { blur()?.isShown == true }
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
        assertFalse("no blur once I have a photo", blur()?.isShown == true)
    }

    @Test
    fun J26_galleryPermissionDenied() {
        newUser("13902600003", *basics)
        val edit = launch(EditCardActivity::class.java)
        edit.findViewById<RecyclerView>(R.id.rv_photos).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        edit.click("上传照片")
        val asked = shadowOf(edit).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("请允许读取相册权限", toastText())
        idle(1000)
        assertTrue("no picker", generateSequence { nextStarted() }.none { it.component?.className?.contains("PictureSelector") == true })
    }
}
