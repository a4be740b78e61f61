/*
 * Drives the chat screens end to end under Robolectric against the stub server and its IM hub.
 * Seed users are signed in, and messages are posted through the API as another user. The
 * conversation list or chat activity is then read back from its views and message adapter.
 * Identity comes first, then the IM SDK login, then the screen. Most checks poll with waitUntil
 * because IM callbacks and server replies arrive asynchronously. Results are cross-checked against
 * the server's own record through ImHub and server.reports().
 */
package com.app.xijiexiangqin

import android.app.Activity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import cn.priredor.imui.commons.models.IMessage
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.ui.activity.ChatActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.adapter.ChatListAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSDKConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import stubserver.im.ImHub

/** J32–J35: the Chat tab, the one-to-one chat, contact requests in chat and reporting a message. */
class ChatJobsTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Seed ids map onto phone numbers by their offset from 10000: phone(10006) formats 6 as
     * "00000006" and gives "13800000006".
     */
    private fun phone(id: Int) = "138%08d".format(id - 10000)
    /**
     * Both !! fail fast with a NullPointerException if a signed-in user came back without an
     * account or id.
     */
    private val UserBean.id get() = account!!.id!!
    private val UserBean.ugNo get() = account!!.ugNo!!

    /** Signs in the seed users of [ids], the first one last: it is the app's user. */
    private fun users(vararg ids: Int): List<UserBean> = ids.reversed().map { login(phone(it)) }.reversed()

    /** Runs [block] against the server as [user] (another person's phone), then as the app's user again. */
    private fun <T> asUser(user: UserBean, block: suspend () -> T): T {
        // Pending main-thread work is drained first, so nothing queued by the app runs while
        // currentUser is swapped.
        idle()
        val me = UserManager.currentUser
        // Every API call inside block runs while currentUser is [user]. The swap is not
        // thread-local, so block must not overlap app work.
        UserManager.currentUser = user
        try {
            return runBlocking { block() }
        } finally {
            // Restored in finally, so a failing block or assertion still leaves the app's user in
            // place for later steps.
            UserManager.currentUser = me
        }
    }

    /**
     * Returns the server's response. Any nonzero code fails the test, with the type and server
     * message in the failure text.
     */
    private fun send(from: UserBean, to: UserBean, type: Int, text: String = "") =
        asUser(from) { RetrofitUtil.apiService.sendMsg(type, to.id, text, "") }.also {
            assertEquals("send $type: ${it.message}", 0, it.code)
        }

    /** The IM login MainActivity makes for the signed-in user (after the SDK set-up of the splash). */
    private fun imLogin(user: UserBean) {
        // The SDK must be initialised before login. It is initialised here because the splash
        // screen that normally does it is skipped.
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        // V2TIMManager.login takes the user id and user signature, here the user's ugNo and
        // account.ug. The callback is null, so completion is detected by polling.
        V2TIMManager.getInstance().login(user.ugNo, user.account!!.ug, null)
        // Login completes asynchronously, so the status is polled until it reads logged in.
        waitUntil("IM login") { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
    }

    /** Opens the chat with [peer] by its card id, as the contacted list and the greeting do. */
    private fun openChat(peer: UserBean): ChatActivity {
        // The card is fetched synchronously as the current user, so this must run after that user
        // is signed in.
        val card = runBlocking { RetrofitUtil.apiService.getLoveCardDetails(ugNo = peer.ugNo, type = 1) }.data!!
        ChatActivity.toActivity(app, card)
        // followStarted turns the intent that toActivity started into a running activity, which
        // must be a ChatActivity.
        val chat = followStarted() as ChatActivity
        // The history counts as loaded once the tip starting with "谨防诱导打赏" shows, since that tip
        // is only added with the list.
        waitUntil("the chat's history") { chat.texts().any { it.startsWith("谨防诱导打赏") } }
        return chat
    }

    private fun Activity.sendText(text: String) {
        // The tv_to_chat click comes before filling et_text, and the send click comes last,
        // followed by idle so the send handler runs.
        findViewById<View>(R.id.tv_to_chat).performClick()
        findViewById<EditText>(R.id.et_text).setText(text)
        findViewById<View>(R.id.btn_send).performClick()
        idle()
    }

    private fun ChatActivity.has(text: String) = texts().any { it.contains(text) }

    /** The rows of the conversation list, top first: name, job, relation, last message, unread badge ("" when hidden). */
    private fun rows(main: Activity): List<List<String>> {
        // Children are read directly, so only rows currently laid out are seen. Sorting by adapter
        // position restores list order.
        val list = main.findViewById<RecyclerView>(R.id.rv_chat)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .sortedBy { list.getChildAdapterPosition(it) }
            .filter { it.findViewById<TextView>(R.id.tv_name) != null }
            .map { row ->
                listOf(R.id.tv_name, R.id.tv_job, R.id.tv_relation, R.id.tv_msg, R.id.tv_unread).map {
                    // A field that is not VISIBLE reads as "", so a hidden unread badge compares
                    // equal to "".
                    val v = row.findViewById<TextView>(it)
                    if (v.visibility == View.VISIBLE) v.text.toString() else ""
                }
            }
    }

    /** The app's main screen for the signed-in user, on the Chat tab once IM is logged in. */
    private fun chatTab(): MainActivity {
        // Same SDK set-up as imLogin, but here MainActivity performs the login itself and the test
        // only waits for it.
        V2TIMManager.getInstance().initSDK(app, 0, V2TIMSDKConfig())
        val main = launch(MainActivity::class.java)
        waitUntil("IM login") { V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED }
        // The "消息" tab label switches MainActivity to the conversation list.
        main.click("消息")
        return main
    }

    @Test
    fun J32_conversationList() {
        // The first id becomes the app's user because users signs it in last.
        val (me, first, second) = users(10006, 10011, 10013)
        send(first, me, 9001)
        send(second, me, 9001)
        send(second, me, 1, "在吗？")
        val main = chatTab()
        val hi = "对方：您好，感觉您家孩子很不错，可以聊聊吗？"
        // Rows appear before their profiles load, so this also waits until every row has a job
        // text in column 1.
        waitUntil("both conversations with their IM profiles") { rows(main).size == 2 && rows(main).all { it[1].isNotEmpty() } }
        // The most recent conversation is on top. second sent two messages, so its badge shows 2,
        // and first sent one.
        assertEquals(listOf(
            listOf("黄妈妈", "1996年·护士", "妈妈", "对方：在吗？", "2"),
            listOf("蒋先生", "1988年·大学老师", "本人", hi, "1"),
        ), rows(main))

        val line = "谨防诈骗：请勿向他人转账或透露验证码"
        assertTrue(main.texts().contains(line))
        main.click(line)
        val notice = showingDialog()!!
        assertTrue(texts(notice.window!!.decorView).containsAll(listOf("平台公告", "为保障您的账号与财产安全，请勿向他人转账或透露验证码。如遇可疑情况，请及时举报。")))
        notice.findViewById<View>(R.id.btn_close).performClick()
        // The notice row's own close button lives inside rv_chat. Clicking it removes the warning
        // line from the screen.
        main.findViewById<RecyclerView>(R.id.rv_chat).findViewById<View>(R.id.btn_close).performClick()
        idle()
        assertTrue(line !in main.texts())

        send(first, me, 1, "周末有空吗")
        val moved = listOf("蒋先生", "1988年·大学老师", "本人", "对方：周末有空吗", "2")
        // Receiving a message reorders the list and raises first's unread count from 1 to 2.
        waitUntil("the new message moves its conversation up, its count raised") { rows(main).firstOrNull() == moved }

        main.click("蒋先生")
        assertEquals(ChatActivity::class.java.name, nextStarted()?.component?.className)
        // Opening the chat must clear the count both on the server side (ImHub) and in the badge,
        // which becomes "".
        waitUntil("the count is cleared") { ImHub.unreadCount(me.ugNo, first.ugNo) == 0 && rows(main)[0][4] == "" }

        // Each header entry is checked only for the activity it starts.
        for ((label, screen) in listOf("联系过" to "ContactedListActivity", "收藏" to "CollectListActivity", "看过我" to "ViewMeActivity")) {
            main.click(label)
            assertEquals(label, "com.app.xijiexiangqin.ui.activity.$screen", nextStarted()?.component?.className)
        }
    }

    @Test
    fun J33_oneToOneChat() {
        val (me, peer) = users(10007, 10009)
        // The app's user opens the relation first, so the peer's later reply arrives in an
        // existing conversation.
        send(me, peer, 9001)
        imLogin(me)
        val chat = openChat(peer)
        assertTrue(chat.texts().toString(), chat.has("郑爸爸"))
        assertTrue(chat.has("等待对方同意，同意后可查看全部资料"))

        chat.sendText("您好，周末方便见面吗")
        // The hub records the text only after the server posts it, so the test waits for it before
        // reading the last message.
        waitUntil("the server posts the text") { ImHub.history(me.ugNo, peer.ugNo).last().text == "您好，周末方便见面吗" }
        val sent = ImHub.history(me.ugNo, peer.ugNo).last()
        waitUntil("the IM message replaces the pending bubble") {
            // messageList is newest first, so index 0 is the bubble just sent. It counts as
            // confirmed once its msgId equals the server's msgID.
            chat.msgAdapter.messageList.first().msgId == sent.msgID
        }
        assertEquals("您好，周末方便见面吗", sent.text)
        assertTrue(chat.has("您好，周末方便见面吗"))

        send(peer, me, 1, "可以的，周六上午吧")
        waitUntil("the other user's message") { chat.has("可以的，周六上午吧") }
    }

    @Test
    fun J34_contactRequestInChat() {
        val (me, asker) = users(10004, 10002)
        // The request comes from the asker, so the app's user sees the agree prompt.
        send(asker, me, 9002)
        imLogin(me)
        val chat = openChat(asker)
        waitUntil("the WeChat request") { chat.has("点击同意后，即可和对方互换微信号") }
        chat.click("同意")
        waitUntil("the request agreed and its result") { chat.has("已同意") && chat.has("加微信") }
        // The request is the last history message whose custom data has type 1000. Agreeing
        // rewrites its status to 1.
        val request = ImHub.history(me.ugNo, asker.ugNo).last { it.customData?.contains("\"type\":1000") == true }
        assertTrue(request.customData, request.customData.contains("\"status\":1"))

        // the asker's side: the result, and the number through getWechatOrPhone
        chat.finish()
        // The second half repeats the flow as the asker, with both the app login and the IM login
        // switched.
        UserManager.login(asker)
        imLogin(asker)
        val askerChat = openChat(me)
        waitUntil("the result on the asker's side") { askerChat.has("加微信") }
        askerChat.click("加微信")
        waitUntil("the WeChat number") { showingDialog()?.findViewById<TextView>(R.id.tv_phone)?.text?.startsWith("zho") == true }
        // The number shown after 加微信 is masked by the server, as the whole expected string shows.
        assertEquals("zho****ma_04", showingDialog()!!.findViewById<TextView>(R.id.tv_phone).text.toString())
    }

    @Test
    fun J35_reportChatMessage() {
        val (me, other) = users(10003, 10005)
        send(other, me, 9001)
        send(other, me, 1, "能先借钱给我周转一下吗")
        imLogin(me)
        val chat = openChat(other)
        waitUntil("the audit tip") { chat.has("如收到违规信息，可点击举报") }
        chat.click("如收到违规信息，可点击举报")
        // The reason is the fourth entry of the config's typeIntro list when the config is loaded,
        // otherwise the literal fallback.
        val reason = AppConfig.config?.typeIntro?.get(3) ?: "涉嫌诈骗"
        waitUntil("the reasons") { showingDialog()?.let { reason in texts(it.window!!.decorView) } == true }
        chat.click(reason)
        waitUntil("the report is sent") { toastText() == "提交成功" }
        // Submitting a report also finishes the chat activity.
        assertTrue(chat.isFinishing)
        val report = server.reports().last()
        // The stored report must carry the message text, the chosen reason and the reported user's
        // id.
        assertTrue(report, report.contains("能先借钱给我周转一下吗") && report.contains(reason) && report.contains("\"user_id\":${other.id}"))
    }

    @Test
    fun J32_incompleteProfileCannotOpenAChat() {
        // User 10012 lacks the profile details needed to chat, which makes opening the
        // conversation redirect instead.
        val (me, other) = users(10012, 10005)
        send(other, me, 9001)
        val main = chatTab()
        waitUntil("the conversation") { rows(main).isNotEmpty() }
        main.click("赵爸爸")
        assertEquals("请先完善信息", toastText())
        assertEquals("com.app.xijiexiangqin.ui.activity.SetAvatarAndNicknameActivity", nextStarted()?.component?.className)
        // The redirect happens before the chat opens, so the unread count stays at 1.
        assertEquals(1, ImHub.unreadCount(me.ugNo, other.ugNo))
    }

    @Test
    fun J33_emptyAndRefusedMessages() {
        val (me, peer) = users(10011, 10013)
        send(me, peer, 9001)
        imLogin(me)
        val chat = openChat(peer)
        chat.sendText("")
        assertEquals("发送内容不能为空", toastText())
        // An empty text is rejected locally, so the history still holds only the opening message.
        assertEquals(1, ImHub.history(me.ugNo, peer.ugNo).size)

        chat.sendText("一起去赌博吗")
        waitUntil("the system notice") { chat.has("您发送的消息可能包含违规内容，请停止发送") }
        val failed = chat.msgAdapter.messageList.first { it.text == "一起去赌博吗" }
        // A text the server refuses stays in the list marked SEND_FAILED, and the hub history does
        // not grow.
        assertEquals(IMessage.MessageStatus.SEND_FAILED, failed.messageStatus)
        assertEquals(1, ImHub.history(me.ugNo, peer.ugNo).size)
    }

    @Test
    fun J33_expiredRelationAsksANonVipToPay() {
        val (me, peer) = users(10008, 10010)
        val hours = 3_600_000L
        // The clock is moved back 49 hours only while the relation message is sent, so it is
        // already older than 48 hours when the chat opens.
        server.setTimeOffset(-49 * hours)
        try {
            send(peer, me, 9001)
        } finally {
            // Reset in finally so a failed send cannot leave later requests shifted.
            server.setTimeOffset(0)
        }
        imLogin(me)
        val chat = openChat(peer)
        waitUntil("the expired dialog") { showingDialog()?.findViewById<View>(R.id.btn_vip) != null }
        assertTrue(texts(showingDialog()!!.window!!.decorView).any { it.contains("已过期") })
        chat.click("开通会员")
        val purchase = nextStarted()!!
        assertEquals("com.app.xijiexiangqin.ui.activity.PurchaseDialogActivity", purchase.component?.className)
        // The purchase screen receives payFor 9 from this dialog.
        assertEquals(9, purchase.getIntExtra("payFor", 0))
    }

    @Test
    fun J34_acceptingAWechatRequestNeedsOwnWechatNumber() {
        // 10012 has no WeChat number of its own, which makes agreeing ask for one first.
        val (me, asker) = users(10012, 10002)
        send(asker, me, 9002)
        imLogin(me)
        val chat = openChat(asker)
        waitUntil("the WeChat request") { chat.has("点击同意后，即可和对方互换微信号") }
        chat.click("同意")
        assertTrue(texts(showingDialog()!!.window!!.decorView).contains("您还没有填写微信号，是否去填写？"))
        chat.click("去填写")
        assertEquals("com.app.xijiexiangqin.ui.activity.LastNameActivity", nextStarted()?.component?.className)
        val request = ImHub.history(me.ugNo, asker.ugNo).first()
        // Leaving to fill in the number does not answer the request, so its status stays 0.
        assertTrue(request.customData, request.customData.contains("\"status\":0"))
    }

    @Test
    fun J32_conversationsComeInPagesOf20() {
        // These 21 senders use phones 13990320001 to 13990320021 and are signed in before the
        // receiver, so the receiver ends up as the app's user.
        val senders = (1..21).map { login("139903200%02d".format(it)) }
        val me = login("13990320000")
        senders.forEach { send(it, me, 9001) }
        val main = chatTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_chat).adapter as ChatListAdapter
        // The first page stops at 20 conversations, even though 21 exist.
        waitUntil("the first page") { list.data.size == 20 }
        // autoLoadMore triggers the load-more path without a swipe, fetching the remaining one.
        main.findViewById<SmartRefreshLayout>(R.id.refresh_layout).autoLoadMore()
        waitUntil("the second page") { list.data.size == 21 }
        // Conversations are newest first, so the last sender comes first.
        assertEquals(senders.map { it.ugNo }.reversed(), list.data.map { it.userID })
    }

    @Test
    fun J33_historyComesInPagesOf100() {
        val peer = login(phone(10004))
        val me = login("13990320100")
        send(me, peer, 9001)
        // Together with the opening message this gives 101 messages, one more than a page.
        repeat(100) { send(peer, me, 1, "第${it + 1}条") }
        imLogin(me)
        val chat = openChat(peer)
        val shown = { chat.msgAdapter.messageList }
        // The first page holds 100 messages plus the safety tip.
        assertEquals(101, shown().size)
        // The list is newest first: index 0 is the 100th text and index 99 the first.
        assertEquals(listOf("第100条", "第1条"), listOf(shown()[0].text, shown()[99].text))
        // Only the oldest message of the page, not the newest, carries a time label here.
        assertEquals(listOf(false, true), listOf(shown()[0].timeString != null, shown()[99].timeString != null))
        val scroll = chat.findViewById<NestedScrollView>(R.id.nested_scroll_view)
        // Scrolling to the top is what asks for the older page.
        scroll.scrollTo(0, 0)
        // the scroll reaches the listeners on the next draw, which Robolectric does not make
        ViewTreeObserver::class.java.getDeclaredMethod("dispatchOnScrollChanged").apply { isAccessible = true }.invoke(scroll.viewTreeObserver)
        waitUntil("the older page") { shown().size > 101 }
        // The older page is inserted after the first 100 messages and ahead of the tip, which
        // stays last.
        assertEquals(listOf("", "您好，感觉您家孩子很不错，可以聊聊吗？"), shown().subList(100, 102).map { it.text })
        assertTrue(chat.has("等待对方同意，同意后可查看全部资料"))
        assertTrue(shown().last().text.startsWith("谨防诱导打赏"))
    }
}
