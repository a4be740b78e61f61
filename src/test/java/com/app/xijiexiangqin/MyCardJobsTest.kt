package com.app.xijiexiangqin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.ui.activity.EditCardActivity
import com.app.xijiexiangqin.ui.activity.GuideActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.SelectJobActivity
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.fragment.MineFragment
import com.app.xijiexiangqin.utils.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
        edit.tap(R.id.layout_marital)
        edit.click("未婚")
        waitUntil("only-child sheet opens next") { showingDialog()?.let { texts(it.window!!.decorView) }?.contains("您孩子是独生子女吗") == true }
        assertEquals("未婚", edit.text(R.id.tv_marital))
        assertEquals(1, account().loveCard!!.marriageType)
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
}
