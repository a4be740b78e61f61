/*
 * Drives the card detail screen and the screens it leads to against the in-process stub server:
 * each test creates a fresh account through the real API client, opens screens with Robolectric,
 * taps or clicks through them, then checks both what the UI shows and what the server or IM hub
 * recorded. The helpers run in a fixed order: account() signs in and stores the user, detail() and
 * shown() open a NewCardDetailActivity and wait until its first card has a chat relation and a
 * bound page, and page() then gives the view that click and texts search. asUser and repeated
 * account() calls each end with UserManager.login, so the stored user changes within one test.
 */
package com.app.xijiexiangqin

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.ui.activity.ChatActivity
import com.app.xijiexiangqin.ui.activity.CollectListActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.MyBlockActivity
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.activity.ReportActivity
import com.app.xijiexiangqin.ui.activity.SearchResultActivity
import com.app.xijiexiangqin.ui.adapter.SearchResultAdapter
import com.app.xijiexiangqin.ui.dialog.AgeSelectDialog
import com.app.xijiexiangqin.ui.dialog.DegreeSelectDialog
import com.app.xijiexiangqin.ui.dialog.HeightSelectDialog
import com.app.xijiexiangqin.utils.MMKVUtil
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.im.ImHub
import java.util.concurrent.atomic.AtomicInteger

/** J16–J24: the card detail page and what it leads to, each from where the user reaches it. */
class CardJobsTest : AppTest() {
    /**
     * Shared by every test of the class, so each account() call gets the next number; the clock
     * only picks the start, taken modulo 10,000,000 so it fits an Int and leaves room below
     * 100,000,000 for the increments.
     */
    companion object {
        private val phones = AtomicInteger((System.nanoTime() % 10_000_000).toInt())
    }

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Getters rather than stored values, so each use reads the application and API service current
     * at that moment.
     */
    private val api get() = RetrofitUtil.apiService

    /**
     * A new account, signed in and stored as the app does; [complete] gives it a nickname and an
     * avatar (J28), [verified] a verified identity (J31), [vip] a paid month of VIP, [coins] a paid
     * candy package.
     */
    private fun account(complete: Boolean = true, verified: Boolean = complete, vip: Boolean = false, coins: Boolean = false): UserBean =
        runBlocking {
            // Builds "136" plus eight zero-padded digits of the counter modulo 100,000,000; a
            // counter of 1234568 gives "13601234568".
            val user = login("136" + String.format("%08d", phones.incrementAndGet() % 100_000_000))
            if (complete) {
                // The avatar URL points at the stub server itself, so any image load goes to the
                // same in-process server.
                api.updateAccountInfo(mapOf("nickname" to "测试家长", "avatar" to server.baseUrl() + "img/avatar_t.png"))
            }
            // verified defaults to complete, so account(complete = false) is also unverified.
            if (verified) api.verify("110105199003070017", "张三")
            // The order is created through the API and then marked paid on the stub server
            // directly, so no payment screen is involved; the same holds for the candy package
            // below.
            if (vip) server.markOrderPaid(api.buyVip(1, 1, 17).data!!.order!!.orderSn!!)
            // Takes the first package the server lists; an empty list throws here.
            if (coins) server.markOrderPaid(api.buyCoin(api.getCoinPackages().data!![0].id!!, 1, 13).data!!.order!!.orderSn!!)
            // login() stored the user before the nickname, verification, VIP or candy existed, so
            // the account is read again and the user stored a second time.
            user.account = api.getAccountInfo().data
            UserManager.login(user)
            user
        }

    /**
     * Throws if the account or its ugNo is null; the value serves as the IM user ID in
     * ImHub.history and the IM login.
     */
    private val UserBean.ugNo get() = account!!.ugNo!!

    /** Runs [block] as another user (the other side), then signs [me] back in. */
    private fun <T> asUser(phone: String, me: UserBean, block: suspend () -> T): T {
        login(phone)
        // me is signed back in only after block returns; if block throws, the other user stays
        // signed in.
        return runBlocking { block() }.also { UserManager.login(me) }
    }

    /** A seeded user's card as the lists hand it to the detail page. */
    private fun card(userId: Int): LoveCard = runBlocking { api.getLoveCardDetails(id = userId + 10000).data!! }

    /** The detail page as NewCardDetailActivity.toThis(activity, card, title, type) opens it, once its card is shown. */
    private fun detail(card: LoveCard, type: Int = 4): NewCardDetailActivity {
        // No "ugNo" extra is set, so the screen works from the card passed in; type defaults to 4.
        val intent = Intent(app, NewCardDetailActivity::class.java).putExtra("type", type).putExtra("title", "")
            .putExtra("card", card)
        return shown(launch(NewCardDetailActivity::class.java, intent))
    }

    private fun shown(a: NewCardDetailActivity): NewCardDetailActivity {
        // Checks the first card, not the current one: its chat relation arrives with its details,
        // and until a page is bound, page() and every click on it would find nothing.
        waitUntil("card shown") { a.dataList.firstOrNull()?.chatRelation != null && page(a) != null }
        return a
    }

    /** The page of the pager the user looks at. */
    private fun page(a: NewCardDetailActivity): View? =
        (a.binding.viewPager.getChildAt(0) as RecyclerView)
            .findViewHolderForAdapterPosition(a.binding.viewPager.currentItem)?.itemView

    /** A finger dragged across the middle of the screen by [dx] px; negative goes to the next card. */
    private fun swipe(a: Activity, dx: Float) {
        // The drag runs across the decor view's middle row, so it reaches whichever pager sits
        // there.
        val root = a.window.decorView
        val x = root.width / 2f
        val y = root.height / 2f
        val t = SystemClock.uptimeMillis()
        // The event is recycled right after dispatch, so the returned object must not be kept; all
        // events share the down time t.
        fun touch(action: Int, at: Float, dt: Long) =
            MotionEvent.obtain(t, t + dt, action, at, y, 0).also { root.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, x, 0)
        // Ten moves 16 ms apart, each a tenth of dx further: dx = -400 moves the finger 40 px left
        // per step, ending 400 px left at 160 ms.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, x + dx * i / 10, i * 16L)
        touch(MotionEvent.ACTION_UP, x + dx, 176)
        // A second of app time lets the pager finish settling on its new page.
        idle(1000)
    }

    // ---- J16 ----

    @Test
    fun J16_cardDetailPager() {
        val me = account()
        val main = launch(MainActivity::class.java)
        // Any dialog shown at start-up would sit over the home list; it is closed first.
        showingDialog()?.dismiss()
        val home = main.findViewById<RecyclerView>(R.id.rv_recommend)
        // Clears earlier starts so followStarted takes the screen opened by the click below.
        drainStarted()
        row(home, 0).findViewById<View>(R.id.btn_view).performClick()
        val a = shown(followStarted() as NewCardDetailActivity)
        assertEquals(listOf("今日推荐", "/ 第1位"), listOf(a.binding.tvTitle.text, a.binding.tvSubTitle.text).map { it.toString() })
        // requestedPositions holds the positions whose details were asked for; intro is read only
        // after position 0's request.
        waitUntil("first card's details") { 0 in a.requestedPositions }
        val intro = a.dataList[0].intro
        assertTrue(!intro.isNullOrEmpty())
        waitUntil("相亲说明 shown") { page(a)?.findViewById<TextView>(R.id.tv_explanation)?.text.toString() == intro }
        swipe(a, -400f)
        waitUntil("second card") { a.binding.viewPager.currentItem == 1 && 1 in a.requestedPositions }
        assertEquals("/ 第2位", a.binding.tvSubTitle.text.toString())
        val owner = a.dataList[1].userId!!
        // Advances app time by 31 s while the second card stays shown, so the server should record
        // intent 1 for this pair.
        idle(31_000)
        waitUntil("stayed 30 s: intent 1") { server.intentType(me.account!!.id!!, owner) == 1 }
    }

    /** Before the first card a drag says so; a non-VIP's last card is the VIP offer. */
    @Test
    fun cardPagerEdgesForNonVip() {
        account()
        val main = launch(MainActivity::class.java)
        showingDialog()?.dismiss()
        drainStarted()
        row(main.findViewById(R.id.rv_recommend), 0).findViewById<View>(R.id.btn_view).performClick()
        val a = shown(followStarted() as NewCardDetailActivity)
        // The first drag to the right may only close the first-time guide.
        repeat(3) { if (toastText() != "已经在第1张了") swipe(a, 300f) }
        assertEquals("已经在第1张了", toastText())
        // The non-VIP list ends with an entry whose id is -99, the VIP offer page.
        assertEquals(-99, a.dataList.last().id)
        // Size minus one drags to the left move from index 0 to the last index.
        repeat(a.dataList.size - 1) { swipe(a, -400f) }
        assertEquals(a.dataList.size - 1, a.binding.viewPager.currentItem)
        click(page(a)!!, "立即开通")
        val sheet = startedScreen("PurchaseDialogActivity")
        // payFor is read with 0 as default, so a missing extra fails the check.
        assertEquals(1, sheet.getIntExtra("payFor", 0))
    }

    /** By ugNo (type 2), and the own card's preview (type 5) whose edit button goes back. */
    @Test
    fun cardDetailByUgNoAndOwnPreview() {
        account()
        runBlocking { api.setGuideStep(mapOf("gander" to "0", "birthday" to "1995", "height" to "162"), null) }
        // Type 2 passes only a ugNo and no card, so the screen loads the card itself; single()
        // also checks exactly one card came back.
        val byUgNo = launch(NewCardDetailActivity::class.java, Intent(app, NewCardDetailActivity::class.java)
            .putExtra("type", 2).putExtra("ugNo", "10009"))
        shown(byUgNo)
        assertEquals(10009, byUgNo.dataList.single().userId)
        assertTrue(byUgNo.binding.layoutChat.isShown)

        val own = runBlocking { api.getAccountInfo().data!!.loveCard!! }
        val preview = launch(NewCardDetailActivity::class.java, Intent(app, NewCardDetailActivity::class.java)
            .putExtra("type", 5).putExtra("title", "相亲卡预览").putExtra("card", own))
        assertEquals("相亲卡预览", preview.binding.tvTitle.text.toString())
        // The chat bar is hidden in the own card's preview, unlike the type 2 page above.
        assertFalse(preview.binding.layoutChat.isShown)
        preview.tap("编辑相亲卡")
        // The edit button finishes the preview instead of starting a screen.
        assertTrue(preview.isFinishing)
    }

    // ---- J17 ----

    @Test
    fun J17_collectCard() {
        account()
        val other = card(10009)
        val a = detail(other)
        click(page(a)!!, "收藏")
        waitUntil("collected") { toastText() == "收藏成功" }
        assertTrue(texts(page(a)!!).contains("已收藏"))
        // The list opens while the detail page is still alive; the card is recognised by its
        // occupation text.
        val list = launch(CollectListActivity::class.java)
        waitUntil("listed in 我的收藏") { list.texts().contains(other.occupation) }
        // The detail page is still live, so the same button now shows its collected label.
        click(page(a)!!, "已收藏")
        waitUntil("un-collected") { toastText() == "取消收藏成功" }
        assertTrue(texts(page(a)!!).contains("收藏"))
    }

    // ---- J18 ----

    @Test
    fun J18_sayHi() {
        val me = account()
        val a = detail(card(10009))
        a.tap("打招呼")
        startedScreen("ChatActivity")
        // history takes the other side first and this user's ugNo second; the greeting is found by
        // its sender and its custom data.
        val got = ImHub.history("10009", me.ugNo)
        assertTrue(got.toString(), got.any { it.from == me.ugNo && it.customData?.contains("9001") == true })
        waitUntil("intent reported") { server.intentType(me.account!!.id!!, 10009) == 4 }
    }

    /** Greeting asks for a complete profile, then a verified identity, before anything is sent. */
    @Test
    fun sayHiNeedsProfileThenVerification() {
        account(complete = false)
        detail(card(10011)).tap("打招呼")
        assertEquals("请先完善信息", toastText())
        // No wait is needed: tap() idles the looper, by which time the start has been asked for.
        assertEquals("SetAvatarAndNicknameActivity", nextStarted().screen())

        // A second account, complete but unverified, so the first check passes and the
        // verification one is reached.
        val me = account(verified = false)
        detail(card(10011)).tap("打招呼")
        assertEquals("HiAuthenticateActivity", nextStarted().screen())
        assertTrue(ImHub.history("10011", me.ugNo).isEmpty())
    }

    /** The server's daily greeting limit (10007) offers VIP (payFor 3). */
    @Test
    fun sayHiDailyLimitOffersVip() {
        // Five extra accounts are created only for their ids; the last account() call leaves me as
        // the stored user.
        val targets = List(5) { account(complete = false).account!!.id!! }
        val me = account()
        // Five greetings go out through the API, each expected to return code 0, so the tap below
        // is the sixth.
        runBlocking { targets.forEach { assertEquals(0, api.sendMsg(9001, it, "", "").code) } }
        val a = detail(card(10011))
        a.tap("打招呼")
        waitUntil("limit dialog") { showingDialog()?.let { texts(it.window!!.decorView) }?.contains("开通会员") == true }
        assertTrue(ImHub.history("10011", me.ugNo).isEmpty())
        click(a.window.decorView, "开通会员")
        assertEquals(3, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))
    }

    // ---- J19 ----

    @Test
    fun J19_phoneRequest() {
        val me = account(vip = true)
        val a = detail(card(10009))
        click(page(a)!!, "联系TA")
        // The dialog shows the number masked; the dial intent at the next step carries it in full.
        waitUntil("number shown") { showingDialog()?.let { texts(it.window!!.decorView) }?.contains("138****0009") == true }
        click(a.window.decorView, "拨打电话")
        val dial = nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000009", dial.dataString)
        assertTrue(ImHub.history("10009", me.ugNo).any { it.customData?.contains("9003") == true })
    }

    /** Contact needs VIP; a number in its quiet hours (1220) offers collect / greeting instead. */
    @Test
    fun phoneRequestGates() {
        val me = account()
        click(page(detail(card(10009)))!!, "联系TA")
        // A non-VIP account is sent to the purchase sheet with payFor 17, and nothing reaches the
        // IM history.
        assertEquals(17, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))
        assertTrue(ImHub.history("10009", me.ugNo).isEmpty())

        // A second, VIP account passes the VIP gate, so the quiet-hours answer of the 10004 card
        // is reached.
        account(vip = true)
        val a = detail(card(10004))
        click(page(a)!!, "联系TA")
        waitUntil("quiet-hours dialog") { showingDialog()?.let { texts(it.window!!.decorView) }?.any { "电话免打扰" in it } == true }
        click(a.window.decorView, "收藏相亲卡")
        waitUntil("collected instead") { toastText() == "收藏成功" }
        assertTrue(texts(page(a)!!).contains("已收藏"))
    }

    /** From the chat, a phone request in the other's quiet hours (1220) offers to collect the card instead. */
    @Test
    fun phoneRequestFromChatInQuietHours() {
        val me = account(vip = true)
        imLogin(me)
        // cardId is the user id plus 10000, as in card(), so 20004 is the 10004 user's card
        // checked at the end.
        val chat = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("cardId", 20004).putExtra("type", 0))
        waitUntil("chat loaded") {
            chat.findViewById<View>(R.id.btn_call_phone)?.isShown == true && chat.texts().any { it.startsWith("谨防诱导打赏") }
        }
        chat.findViewById<View>(R.id.btn_call_phone).performClick()
        waitUntil("quiet-hours dialog") { showingDialog()?.let { texts(it.window!!.decorView) }?.any { "电话免打扰" in it } == true }
        click(chat.window.decorView, "收藏相亲卡")
        // The chat screen's toast differs from the detail page's "收藏成功".
        waitUntil("collected") { toastText() == "收藏相亲卡成功" }
        assertTrue(card(10004).isCollect)
    }

    /** A WeChat request from the chat without an own WeChat number asks to fill it in first. */
    @Test
    fun wechatRequestNeedsOwnWechatNumber() {
        val me = account(vip = true)
        imLogin(me)
        val chat = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("cardId", 20009).putExtra("type", 0))
        // the request buttons are wired once the conversation's history (with its safety tip) has loaded
        waitUntil("chat loaded") {
            chat.findViewById<View>(R.id.btn_wechat)?.isShown == true && chat.texts().any { it.startsWith("谨防诱导打赏") }
        }
        chat.findViewById<View>(R.id.btn_wechat).performClick()
        // Lets the dialog asking for the own WeChat number show before its button is clicked.
        idle()
        click(chat.window.decorView, "去填写")
        val fill = startedScreen("LastNameActivity")
        assertEquals(1, fill.getIntExtra("type", 0))
        assertTrue(ImHub.history("10009", me.ugNo).none { it.customData?.contains("9002") == true })
    }

    private fun imLogin(me: UserBean) {
        // The IM SDK is set up with a throwaway blank activity before logging in.
        MyApplication.getApplication().initSDK(Robolectric.buildActivity(Activity::class.java).setup().get())
        var done = false
        // The password falls back to an empty string when the account has no ug value.
        V2TIMManager.getInstance().login(me.ugNo, me.account!!.ug ?: "", object : V2TIMCallback {
            override fun onSuccess() { done = true }
            // An IM login error fails the test from inside the callback.
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        // done is set by the callback; waitUntil runs the main looper so it can be delivered.
        waitUntil("IM login") { done }
    }

    /** J15 from a card: its hidden requirements ask for the missing ones in turn (age, height, degree) and keep them. */
    @Test
    fun J15_requirementsFromCardDetail() {
        account()
        val a = detail(card(10001))
        page(a)!!.findViewById<View>(R.id.btn_to_condition).performClick()
        // The age dialog is already showing right after the click, with no wait.
        assertTrue(showingDialog() is AgeSelectDialog)
        // Each dialog is confirmed with its preselected values, which are then compared with the
        // server below.
        click(a.window.decorView, "确定")
        waitUntil("height requirement") { showingDialog() is HeightSelectDialog }
        click(a.window.decorView, "确定")
        waitUntil("degree requirement") { showingDialog() is DegreeSelectDialog }
        // The degree is picked before confirming; the short idle lets the choice settle first.
        click(a.window.decorView, "本科")
        idle(100)
        click(a.window.decorView, "确定")
        // The local stored copy of the user is updated once the choice is saved; 本科 is kept as
        // "3".
        waitUntil("degree kept") { MMKVUtil.getUser()?.account?.loveCard?.demandDegreeTypes == listOf("3") }
        val kept = MMKVUtil.getUser()!!.account!!.loveCard!!
        val saved = runBlocking { api.getAccountInfo().data!!.loveCard!! }
        // The local and server birth and height bounds must match, whatever values the dialogs
        // preselected.
        assertEquals(listOf(saved.demandStartBirth, saved.demandEndBirth, saved.demandStartHeight, saved.demandEndHeight),
            listOf(kept.demandStartBirth, kept.demandEndBirth, kept.demandStartHeight, kept.demandEndHeight))
        assertEquals(listOf("3"), saved.demandDegreeTypes)
    }

    // ---- J20 ----

    @Test
    fun J20_rejectIntention() {
        val me = account()
        // The other side greets me first, so the card opened from the chat shows the answer
        // buttons.
        asUser("13800000002", me) { api.sendMsg(9001, me.account!!.id!!, "", "") }
        imLogin(me)
        // 20002 is the card of user 10002, as in card().
        val chat = launch(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("cardId", 20002).putExtra("type", 0))
        waitUntil("chat loaded") { chat.findViewById<View>(R.id.layout_card)?.isShown == true }
        drainStarted()
        chat.findViewById<View>(R.id.layout_card).performClick()
        val a = followStarted() as NewCardDetailActivity
        waitUntil("agree / not suitable") { a.binding.layoutOperate.isShown }
        a.tap("不合适")
        assertTrue(texts(showingDialog()!!.window!!.decorView).any { it.startsWith("拒绝后，将从您的消息列表移除该用户") })
        click(a.window.decorView, "拒绝")
        // Rejecting closes both the detail page and the chat behind it.
        waitUntil("chat closed") { a.isFinishing && chat.isFinishing }
        assertTrue(ImHub.history(me.ugNo, "10002").isEmpty())
        // A rejected greeting leaves chatStatus 2; the agree test below expects 1.
        assertEquals(2, card(10002).chatRelation!!.chatStatus)
    }

    /** From the chat list only the partner's ugNo comes; 有意向 answers the pending greeting and opens the chat. */
    @Test
    fun agreeAnswersGreetingGivenByUgNo() {
        val me = account()
        asUser("13800000002", me) { api.sendMsg(9001, me.account!!.id!!, "", "") }
        // Type 3 passes only the ugNo, so the name is known only once the card has loaded.
        val a = launch(NewCardDetailActivity::class.java, Intent(app, NewCardDetailActivity::class.java)
            .putExtra("type", 3).putExtra("ugNo", "10002").putExtra("title", ""))
        waitUntil("agree / not suitable, and the name") { a.binding.layoutOperate.isShown && a.binding.tvNameTitle.text.isNotEmpty() }
        assertEquals("李叔叔", a.binding.tvNameTitle.text.toString())
        drainStarted()
        a.tap("有意向")
        startedScreen("ChatActivity")
        assertEquals(1, card(10002).chatRelation!!.chatStatus)
        waitUntil("intent reported") { server.intentType(me.account!!.id!!, 10002) == 4 }
    }

    // ---- J21 ----

    /** 举报 on a contacted card, then 相亲卡信息作假: the report form. */
    private fun reportForm(): Activity {
        // Greeting user 10013 first is what lets 举报 pass its contact check (see
        // reportNeedsContact).
        runBlocking { api.sendMsg(9001, 10013, "", "") }
        click(page(detail(card(10013)))!!, "举报")
        // Two starts follow in turn: 举报 opens the reason screen, and picking a reason opens the
        // form.
        click(followStarted().window.decorView, "相亲卡信息作假")
        return followStarted()
    }

    @Test
    fun J21_reportUser() {
        val me = account()
        val form = reportForm()
        val text = form.findViewById<EditText>(R.id.et_desc)
        // A 230-character text is typed; the field keeps 200 and the counter shows "200/200".
        text.setText("照片与本人不符".padEnd(230, '。'))
        assertEquals(200, text.text.length)
        assertTrue(form.texts().contains("200/200"))
        click(form.window.decorView, "提交")
        waitUntil("submitted") { toastText() == "举报成功" }
        assertTrue(form.isFinishing)
        // The server's stored report must name this account as sender and carry [3], the reason
        // picked in reportForm; the next test expects [4].
        assertTrue(server.reports().any { it.contains("\"from\":${me.account!!.id}") && it.contains("[3]") })
    }

    /** 更换理由 on the form: the reason picked comes back to the form and is the one reported. */
    @Test
    fun J21_changeReason() {
        val me = account()
        val form = reportForm()
        form.findViewById<View>(R.id.layout_reason).performClick()
        idle()
        assertFalse(form.isFinishing)
        // The reason picker was started for a result; it is built by hand from that request's
        // intent.
        val change = shadowOf(form).nextStartedActivityForResult
        val reasons = Robolectric.buildActivity(ReportActivity::class.java, change.intent).setup().get()
        click(reasons.window.decorView, "骚扰/不文明用语")
        // Back finishes the picker with its result, which receiveResult then hands to the form by
        // hand.
        reasons.onBackPressedDispatcher.onBackPressed()
        shadowOf(form).receiveResult(change.intent, shadowOf(reasons).resultCode, shadowOf(reasons).resultIntent)
        assertTrue(form.texts().contains("骚扰/不文明用语"))
        click(form.window.decorView, "提交")
        waitUntil("submitted") { toastText() == "举报成功" }
        assertTrue(server.reports().any { it.contains("\"from\":${me.account!!.id}") && it.contains("[4]") })
    }

    /** Someone never contacted cannot be reported. */
    @Test
    fun reportNeedsContact() {
        account()
        val a = detail(card(10013))
        // Drained so assertNull proves the refusal started no screen.
        drainStarted()
        click(page(a)!!, "举报")
        assertEquals("您还未与对方联系过", toastText())
        assertNull(nextStarted())
    }

    // ---- J22 ----

    @Test
    fun J22_blockUser() {
        account()
        val a = detail(card(10007))
        click(page(a)!!, "屏蔽")
        click(a.window.decorView, "确认屏蔽")
        waitUntil("blocked") { toastText() == "已屏蔽" }
        assertTrue(a.isFinishing)
        val blocks = launch(MyBlockActivity::class.java)
        waitUntil("in 我的屏蔽") { blocks.texts().any { "刘女士" in it } }
        // The blocked user must also be absent from both home recommendation lists.
        val home = runBlocking { api.getHomeData().data!! }
        assertTrue((home.usualRecommend.orEmpty() + home.vipRecommend.orEmpty()).none { it.userId == 10007 })
    }

    /** Cancel and close leave the user unblocked. */
    @Test
    fun blockNeedsConfirmation() {
        account()
        val a = detail(card(10007))
        click(page(a)!!, "屏蔽")
        click(a.window.decorView, "取消")
        assertFalse(a.isFinishing)
        // Cancel sends no block: the server's block list is still empty, and the card still loads.
        assertTrue(runBlocking { api.getBlockList(1, 20).data }.isNullOrEmpty())
        assertEquals(10007, card(10007).userId)
    }

    // ---- J23 ----

    /** The exact-search results (J43) for wide criteria, with the config the app loads at start-up. */
    private fun searchResults(): Pair<SearchResultActivity, RecyclerView> {
        runBlocking {
            // Saves the server config locally as the app does at start-up, then sets wide search
            // criteria before the results screen opens.
            MMKVUtil.saveAppConfig(api.getConfig(null).data)
            api.setSearchInfo(mapOf("start_height" to "150", "end_height" to "200", "start_birth" to "1960", "end_birth" to "2005"))
        }
        val a = launch(SearchResultActivity::class.java)
        return a to a.findViewById(R.id.rv_list)
    }

    @Test
    fun J23_unlockSearchCard() {
        val me = account(vip = true)
        // The free unlock count before unlocking; it must drop by exactly one.
        val free = me.account!!.freeExactUnlockTimes!!
        val (a, list) = searchResults()
        val avatar = avatarOf(row(list, 0))
        val boy = (list.adapter as SearchResultAdapter).data[0].gender == AppConfig.Gender.BOY
        // A locked row shows the gender's default picture instead of a photo.
        assertEquals(if (boy) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl, avatar)
        row(list, 0).performClick()
        val dialog = texts(showingDialog()!!.window!!.decorView)
        assertTrue(dialog.toString(), dialog.containsAll(listOf("解锁该相亲卡", "查看次数", "1次")))
        click(a.window.decorView, "确定")
        waitUntil("unlocked") { toastText() == "解锁成功" }
        assertEquals(free - 1, runBlocking { api.getAccountInfo().data!!.freeExactUnlockTimes })
        drainStarted()
        // The same row, now unlocked, opens the detail page directly instead of the unlock dialog.
        row(list, 0).performClick()
        assertEquals("NewCardDetailActivity", nextStarted().screen())
    }

    /** Without free unlocks candy pays; short of candy (10005) the candy sheet opens. */
    @Test
    fun unlockPaysCandyElseOffersCandy() {
        // The account has bought candy and has no VIP; unlocking costs 10 candy.
        val coins = account(coins = true).account!!.coins!!
        val (a, list) = searchResults()
        row(list, 0).performClick()
        assertTrue(texts(showingDialog()!!.window!!.decorView).containsAll(listOf("[喜糖]", "10")))
        click(a.window.decorView, "确定")
        waitUntil("unlocked") { toastText() == "解锁成功" }
        assertEquals(coins - 10, runBlocking { api.getAccountInfo().data!!.coins })

        // A second account without candy hits the shortage toast; the candy sheet's extra key is
        // lowercase "payfor".
        account()
        val (b, list2) = searchResults()
        drainStarted()
        row(list2, 0).performClick()
        click(b.window.decorView, "确定")
        waitUntil("short of candy") { toastText() == "喜糖不足，请充值" }
        assertEquals(12, startedScreen("CandyBuyDialogActivity").getIntExtra("payfor", 0))
    }

    // ---- J24 ----

    @Test
    fun J24_photosFullScreen() {
        account()
        // Uploading an own photo and storing the refreshed account is what lifts the blur on
        // others' photos.
        runBlocking { api.auditInfo(null, server.baseUrl() + "img/own_1.png", "other_images") }
        UserManager.currentUser!!.account = runBlocking { api.getAccountInfo().data }
        val a = detail(card(10009))
        assertFalse(page(a)!!.findViewById<View>(R.id.blurView).isShown)
        drainStarted()
        page(a)!!.findViewById<View>(R.id.iv_photo).performClick()
        val viewer = followStarted()
        assertTrue(viewer.texts().contains("1/2"))
        // On the first photo 上一张 leaves the counter at "1/2".
        viewer.tap("上一张")
        assertTrue(viewer.texts().contains("1/2"))
        viewer.tap("下一张")
        // Half a second of app time lets the page change finish before the counter is read.
        idle(500)
        assertTrue(viewer.texts().contains("2/2"))
        viewer.tap("上一张")
        idle(500)
        assertTrue(viewer.texts().contains("1/2"))
    }

    /** Without own photos the card's photos stay blurred and lead to uploading one. */
    @Test
    fun photosBlurredUntilOwnPhotos() {
        account()
        val a = detail(card(10009))
        val blur = page(a)!!.findViewById<View>(R.id.blurView)
        // This fresh account has no own photos, so the blur covers the card's photos and leads to
        // the upload screen.
        assertTrue(blur.isShown)
        drainStarted()
        blur.performClick()
        assertEquals("CardDetailPhotoUploadActivity", nextStarted().screen())
    }
}
