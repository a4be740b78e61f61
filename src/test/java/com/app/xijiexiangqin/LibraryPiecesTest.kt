/*
 * Exercises bundled library classes directly rather than through app screens. It covers a service
 * registry, a cached downloader and a task scheduler built on it, event, log and MD5 helpers, an
 * attribution sender, and a speech panel view. Network cases run against a throwaway HttpServer on
 * loopback, which stopHttp shuts down after each test. Robolectric shadows stand in for logs,
 * toasts, the package manager and the speech recognizer. idle(ms) advances the main looper clock
 * for delayed work.
 */
package com.app.xijiexiangqin

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.SystemClock
import android.provider.Settings
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.event.AntEvent
import app.log.LogHolder
import app.service.ServiceLocator
import app.util.Md5Util
import cn.priredor.imui.chatinput.R
import cn.priredor.imui.chatinput.record.SpeakView
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaFileService
import com.alipay.mobile.framework.service.common.TaskScheduleService
import com.alipay.mobile.mars.adapter.MultimediaAdapter
import com.alipay.mobile.mars.adapter.TaskScheduleAdapter
import com.bytedance.plugin.attribution.a_2
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import java.io.InputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/** J62–J67: the vendored library pieces, through their own classes. */
class LibraryPiecesTest : AppTest() {
    private var http: HttpServer? = null

    @After
    fun stopHttp() {
        // stop(0) closes at once without waiting for exchanges in progress. Tests that never
        // served leave this null.
        http?.stop(0)
    }

    /** A server on 127.0.0.1 answering each path with (status, body). */
    private fun serve(routes: Map<String, Pair<Int, String>>, hits: AtomicInteger = AtomicInteger()): String {
        // Port 0 lets the system pick a free port. The backlog of 0 means the system default.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            hits.incrementAndGet()
            // The request body is read fully before replying so the client is not left mid-upload.
            ex.requestBody.readBytes()
            // Paths missing from routes answer 404 with an empty body.
            val (status, body) = routes[ex.requestURI.path] ?: (404 to "")
            val bytes = body.toByteArray()
            // In HttpServer, a length of -1 means no body. An empty body is therefore ended by
            // closing the exchange instead of writing.
            ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) } else ex.close()
        }
        server.start()
        http = server
        // The real port is read back after start, since port 0 was requested.
        return "http://127.0.0.1:${server.address.port}"
    }

    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun J62_serviceRegistry() {
        // The private constructor is opened reflectively to get an instance separate from the
        // shared singleton.
        val fresh = ServiceLocator::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        val before = runCatching { fresh.filesDir }
        // Before setContext there is no context, so filesDir throws a NullPointerException.
        assertTrue(before.exceptionOrNull() is NullPointerException)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fresh.setContext(activity)
        // Given an activity, setContext keeps the application instead.
        assertSame(RuntimeEnvironment.getApplication(), fresh.context)
        assertEquals(RuntimeEnvironment.getApplication().filesDir, fresh.filesDir)

        val name = TaskScheduleService::class.java.name
        val first = fresh.registry.getService<Any>(name)
        // Asking twice for the same name returns the same object, so services are created once and
        // cached.
        assertSame(first, fresh.registry.getService<Any>(name))
        val unknown = runCatching { fresh.registry.getService<Any>("com.example.Nope") }.exceptionOrNull()
        assertTrue(unknown is Error)
        assertEquals("unsupport class com.example.Nope", unknown!!.message)
    }

    @Test
    fun J63_downloadWithCache() {
        // The shared locator needs a context before the downloader can reach files.
        ServiceLocator.getInstance().setContext(RuntimeEnvironment.getApplication())
        val base = serve(mapOf("/anim.json" to (200 to "{\"v\":1}")))
        val url = "$base/anim.json"
        assertNull(MultimediaAdapter.getCachedFilePath(url))

        var read: String? = null
        var path: String? = null
        MultimediaAdapter.downloadFile(url, null, "anim.json", object : MultimediaAdapter.DownloadCallback {
            override fun onError(errMessage: String) = error(errMessage)
            override fun onDownloaded(input: InputStream, filePath: String) {
                read = input.bufferedReader().readText(); path = filePath
            }
        })
        // The callback arrives asynchronously, so the test polls until it has set path.
        waitUntil("download") { path != null }
        assertEquals("{\"v\":1}", read)
        // After a successful download the URL maps to the file that was handed to the callback.
        assertEquals(path, MultimediaAdapter.getCachedFilePath(url))

        var failure: String? = null
        MultimediaAdapter.downloadFile("$base/missing", "", null, object : MultimediaAdapter.DownloadCallback {
            override fun onError(errMessage: String) { failure = errMessage }
            override fun onDownloaded(input: InputStream, filePath: String) = error("no file expected")
        })
        waitUntil("download failure") { failure != null }
        // A 404 reaches onError with a message starting "downloadFile..e:", and nothing is cached
        // for that URL.
        assertTrue(failure!!.startsWith("downloadFile..e:"))
        assertNull(MultimediaAdapter.getCachedFilePath("$base/missing"))
        assertNotNull(ServiceLocator.getInstance().registry.getService<MultimediaFileService>(MultimediaFileService::class.java.name))
    }

    @Test
    fun J64_taskScheduling() {
        ServiceLocator.getInstance().setContext(RuntimeEnvironment.getApplication())
        var ranOn: Thread? = null
        TaskScheduleAdapter.schedule { ranOn = Thread.currentThread() }
        waitUntil("scheduled task") { ranOn != null }
        // schedule runs the task on a thread other than the test's.
        assertTrue(ranOn !== Thread.currentThread())

        var delayedOn: Thread? = null
        TaskScheduleAdapter.scheduleDelayed({ delayedOn = Thread.currentThread() }, 500)
        // At 499 ms the delayed task has not run. One more millisecond of looper time runs it on
        // the main (test) thread.
        idle(499)
        assertNull(delayedOn)
        idle(1)
        assertSame(Thread.currentThread(), delayedOn)
    }

    @Test
    fun J65_eventsLogsAndMd5() {
        val event = AntEvent()
        event.setEventName("mars_play")
        val sender = event.createSender()
        // The parameter is added after createSender and still appears in the sent text, so the
        // sender reads the event when it sends.
        event.putParam("scene", "home")
        sender.send()
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("mars_play,{scene=home}") })

        LogHolder.getLogger().debug("Mars", "line one")
        LogHolder.getLogger().error("Mars", "line two")
        val lines = ShadowLog.getLogsForTag("Mars")
        assertEquals(listOf(Log.DEBUG to "line one", Log.ERROR to "line two"), lines.map { it.type to it.msg })

        // md5 returns uppercase hex, and returns null for a null input.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Util.md5("abc"))
        assertNull(Md5Util.md5(null))
    }

    @Test
    fun J66_attributionSendRetries() {
        val hits = AtomicInteger()
        val base = serve(mapOf("/ok" to (200 to "{\"message\":\"success\"}"), "/busy" to (200 to "{\"message\":\"busy\"}")), hits)
        val data = JSONObject().put("request", JSONObject().put("device", "x"))
        try {
            // The sender reads its endpoint from the attribution.url system property. It is set
            // before each run and cleared in finally.
            System.setProperty("attribution.url", "$base/ok")
            a_2(Executors.newSingleThreadExecutor()).a(data)
            waitUntil("success") { ShadowLog.getLogs().any { it.msg == "AttributionSend finish success" } }
            // A "success" reply ends the send after a single request.
            assertEquals(1, hits.get())

            hits.set(0)
            System.setProperty("attribution.url", "$base/busy")
            val sender = a_2(Executors.newSingleThreadExecutor())
            sender.a(data)
            waitUntil("retries end") { ShadowLog.getLogs().any { it.msg.contains("cloud not retry") } }
            // A "busy" reply keeps the sender trying until three requests have been made, after
            // which it logs that it cannot retry.
            assertEquals(3, hits.get())
            assertEquals(3, sender.b)
        } finally {
            System.clearProperty("attribution.url")
        }
    }

    @Test
    fun J67_speechPanel() {
        val app = RuntimeEnvironment.getApplication()
        val service = ComponentName("com.example.voice", "com.example.voice.Recognizer")
        // A fake recognition service is registered, and set as the default below, so SpeakView can
        // create a SpeechRecognizer.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(RecognitionService.SERVICE_INTERFACE), ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = service.packageName; name = service.className }
        })
        Settings.Secure.putString(app.contentResolver, "voice_recognition_service", service.flattenToString())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SpeakView(activity)
        activity.setContentView(view)
        // 300 ms of looper time lets the view start listening.
        idle(300)
        val recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer()
        // Recognition is requested in zh-CN.
        assertEquals("zh-CN", shadowOf(recognizer).lastRecognizerIntent.getStringExtra("android.speech.extra.LANGUAGE"))
        shadowOf(recognizer).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("你好"))
        })
        assertTrue(logged("SpeakView").any { it.startsWith("onResults: [") })

        // the text area sits right above the buttons, which SpeakView lifts by the keyboard's height above them
        assertEquals(view.findViewById<View>(R.id.bottom).top, view.findViewById<View>(R.id.top).bottom)
        val cancel = view.findViewById<LinearLayout>(R.id.cancel_button)
        val confirm = view.findViewById<LinearLayout>(R.id.confirm_button)
        fun touch(action: Int, target: View) {
            // calcViewScreenLocation gives the target's rectangle in screen coordinates. Its
            // centre is used as the touch point.
            val r = view.calcViewScreenLocation(target)
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, r.centerX(), r.centerY(), 0))
        }
        touch(MotionEvent.ACTION_DOWN, cancel)
        // Pressing dims the cancel button to half opacity. Releasing restores it and shows the
        // cancel toast.
        assertEquals(0.5f, cancel.alpha)
        touch(MotionEvent.ACTION_UP, cancel)
        assertEquals(1f, cancel.alpha)
        assertEquals("点击取消", ShadowToast.getTextOfLatestToast())

        // A press that starts elsewhere and moves onto confirm switches its icon to the pressed
        // drawable. Releasing there confirms.
        touch(MotionEvent.ACTION_DOWN, view.findViewById(R.id.bottom))
        touch(MotionEvent.ACTION_MOVE, confirm)
        val confirmIcon = view.findViewById<ImageView>(R.id.confirm_button_img)
        assertEquals(R.drawable.ic_speak_view_ok_p, shadowOf(confirmIcon.drawable).createdFromResId)
        touch(MotionEvent.ACTION_UP, confirm)
        assertEquals("点击确定", ShadowToast.getTextOfLatestToast())
    }
}
