package com.app.xijiexiangqin

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.UserBean
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/**
 * Common ground of the job tests: the stand-in server in-process (one per Robolectric sandbox), the
 * app pointed at it, and bounded waits that run the main looper while the server answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
abstract class AppTest {
    companion object {
        val server: StubServer by lazy { StubServer.start(0) }
    }

    @Before
    fun pointAppAtServer() {
        System.setProperty("app.baseUrl", server.baseUrl())
        // screens of earlier tests stay alive and subscribed (an event would reach them too): each test gets a new bus
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        // PictureSelector keeps its last click time in a static field: a picker opened by an earlier test would
        // make this test's first click look like a double click
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // FileProvider caches its roots statically, and each test has new app folders
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @After
    fun resetSharedState() {
        // lets the requests of this test's screens end here, so that no late answer (a 1200 for a request made
        // after the sign-out below) reaches the next test
        val client = RetrofitUtil::class.java.getDeclaredField("client").apply { isAccessible = true }.get(null) as OkHttpClient
        val end = System.currentTimeMillis() + 5_000
        while (client.dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        shadowOf(Looper.getMainLooper()).idle()
        V2TIMManager.getInstance().logout(null)
        // the same for the IM client's calls, whose answers are posted to the main looper: a late one would run, and lay
        // out this test's screens, while the next test is being set up
        val imCalls = Class.forName("com.tencent.imsdk.v2.ImClient").getDeclaredField("IO").apply { isAccessible = true }.get(null) as ExecutorService
        imCalls.submit {}.get(15, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        UserManager.currentUser = null
    }

    /** Runs the main looper (app time advancing) until [condition] holds; fails after [timeoutMs] of real time. */
    fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for: $what")
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }

    /** Advances app time by [ms], running what falls due. */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)

    /** Signs in through the server as the app does (SMS code), and stores the user as the app does. */
    fun login(phone: String): UserBean = runBlocking {
        RetrofitUtil.apiService.sendSmsCode(phone)
        val user = RetrofitUtil.apiService.codeLogin(phone, server.lastSmsCode(phone)).data!!
        UserManager.login(user)
        user
    }

    fun <A : Activity> launch(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the next activity the app asked for, as Android would; fails if there is none. */
    fun followStarted(): Activity {
        val intent = nextStarted() ?: throw AssertionError("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    fun showingDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun Intent?.screen() = this?.component?.className?.substringAfterLast('.')

    /** Takes every activity start the app has asked for so far. */
    fun drainStarted(): List<Intent> = generateSequence { nextStarted() }.toList()

    /** Waits for the app to start [screen] and gives its intent. */
    fun startedScreen(screen: String): Intent {
        var found: Intent? = null
        waitUntil("$screen started") { nextStarted()?.takeIf { it.screen() == screen }?.also { found = it } != null }
        return found!!
    }

    fun row(list: RecyclerView, pos: Int): View {
        waitUntil("row $pos") { list.findViewHolderForAdapterPosition(pos) != null }
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The resource a list row's avatar was last set from, or null when it was never set. */
    fun avatarOf(row: View): Int? = row.findViewById<ImageView>(R.id.iv_avatar).drawable?.let { shadowOf(it).createdFromResId }

    /** [v] scrolled into sight, then a finger put down and lifted on its middle, dispatched from its window. */
    fun fingerTap(v: View) {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        idle()
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(t, t, action, at[0] + v.width / 2f, at[1] + v.height / 2f, 0)
                .also { v.rootView.dispatchTouchEvent(it); it.recycle() }
        }
        idle()
    }

    /** A finger's tap on the shown view described (contentDescription) as [desc], through the word laid over it. */
    fun Activity.tap(desc: String) {
        fun find(v: View): View? {
            if (!v.isShown) return null
            if (v.contentDescription?.toString() == desc) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        fingerTap(find(window.decorView) ?: throw AssertionError("no shown \"$desc\""))
    }

    /** Text of the latest toast, also for toasts shown through a custom layout. */
    fun toastText(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        ShadowToast.getTextOfLatestToast()?.let { if (it.isNotEmpty()) return it }
        return toast.view?.let { texts(it).joinToString(" ") }
    }

    fun texts(root: View): List<String> = ArrayList<String>().also { collect(root, it) }

    fun Activity.texts(): List<String> = texts(window.decorView)

    /** Clicks the shown view whose text is [text], in the showing dialog first, then in [root]. */
    fun click(root: View, text: String) {
        val view = listOfNotNull(showingDialog()?.window?.decorView, root).firstNotNullOfOrNull { find(it, text) }
            ?: throw AssertionError("no shown view with text \"$text\" in ${texts(root)}")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun Activity.click(text: String) = click(window.decorView, text)

    private fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString().trim() == text) return clickable(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickable(v: View): View {
        var cur: View? = v
        while (cur != null && !cur.isClickable) cur = cur.parent as? View
        return cur ?: v
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (!v.isShown && v.isAttachedToWindow) return // a toast's view is never attached: all its texts count
        if (v is TextView) v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }
}
