package com.app.xijiexiangqin

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start (not a test: surefire runs only *Test classes; README: `mvn test -Dtest=StartApp`).
 * Starts stubs/server, then boots the app under Robolectric as Android does: the manifest's
 * Application, then the activity the manifest names MAIN/LAUNCHER, following every activity the
 * app starts. When the screen settles it prints the visible texts and writes a PNG of it.
 * -Dstart.tap="A|B" taps the views showing those texts in turn, as a user would, printing each screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
class StartApp {
    private val activities = ArrayList<Activity>()

    @Test
    fun start() {
        val server = StubServer.start(Integer.getInteger("start.port", 0))
        System.setProperty("app.baseUrl", server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        activities += Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        settle()
        show("start")
        System.getProperty("start.tap")?.split('|')?.filter { it.isNotBlank() }?.forEachIndexed { i, text ->
            val view = roots().asReversed().firstNotNullOfOrNull { find(it, text) }
                ?: error("no visible view shows \"$text\"")
            view.performClick()
            settle()
            show("tap${i + 1}")
        }
        server.stop()
    }

    /** Runs the main looper for up to 8 s of app time, starting each activity the app launches. */
    private fun settle() {
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        repeat(80) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(10) // lets replies of the server on other threads come in
            while (true) {
                val next = shadowApp.nextStartedActivity ?: break
                val cls = Class.forName(next.component?.className ?: break) as Class<Activity>
                activities += Robolectric.buildActivity(cls, next).setup().get()
            }
        }
    }

    private fun top(): Activity = activities.last { !it.isFinishing } 

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(top().window.decorView, dialog()?.window?.decorView)

    private fun find(v: View, text: String): View? {
        if (!v.isShown) return null
        if (v is TextView && v.text.toString().trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun texts(v: View, out: MutableList<String>) {
        if (!v.isShown) return
        if (v is TextView) v.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { out += it }
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }

    private fun show(name: String) {
        val activity = top()
        println("== Screen: ${activity.javaClass.simpleName}" + (dialog()?.let { " + ${it.javaClass.simpleName}" } ?: ""))
        roots().forEach { root -> ArrayList<String>().also { texts(root, it) }.forEach { println("  $it") } }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save()
            canvas.translate((decor.width - d.width) / 2f, (decor.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("start.out", "target"), "start-$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  (picture: ${file.absolutePath})")
    }
}
