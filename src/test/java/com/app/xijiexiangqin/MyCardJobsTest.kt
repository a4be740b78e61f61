package com.app.xijiexiangqin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.ui.activity.BlindDateExplainActivity
import com.app.xijiexiangqin.ui.activity.EditCardActivity
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.SelectJobActivity
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.fragment.MineFragment
import com.app.xijiexiangqin.utils.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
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
}
