/*
 * Robolectric tests of the app's people lists and exact search, each run against the test server
 * that AppTest provides. Every test first creates accounts with member(), and the last one created
 * becomes the app's signed-in user. Other members act on that user through asUser(), which swaps
 * UserManager.currentUser only for the length of one server call. daysAgo() and the daysAgo
 * argument of member() shift the server clock, so records can land in an earlier day or 07:00
 * window. The list screens are then launched and checked through their adapters, their rows and
 * the intents their taps start.
 */
package com.app.xijiexiangqin

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.activity.CollectListActivity
import com.app.xijiexiangqin.ui.activity.ContactedListActivity
import com.app.xijiexiangqin.ui.activity.MainActivity
import com.app.xijiexiangqin.ui.activity.HistoryRecommendActivity
import com.app.xijiexiangqin.ui.activity.MeViewedActivity
import com.app.xijiexiangqin.ui.activity.SearchActivity
import com.app.xijiexiangqin.ui.activity.SearchResultActivity
import com.app.xijiexiangqin.ui.adapter.HistoryRecommendAdapter
import com.app.xijiexiangqin.ui.adapter.SearchResultAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.view.WeekView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.app.xijiexiangqin.ui.activity.SplashActivity
import com.app.xijiexiangqin.ui.activity.ViewMeActivity
import com.app.xijiexiangqin.ui.fragment.HomeFragment
import com.app.xijiexiangqin.ui.fragment.InterestedFragment
import com.app.xijiexiangqin.utils.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger

/** J36–J44: the people lists (interested, visitors, viewed, contacted, collected, history) and the exact search. */
class ListJobsTest : AppTest() {
    companion object {
        /**
         * Seeded from the clock so that separate runs start at different phone numbers. It is
         * shared by every test in the class, so each member() call gets a fresh number.
         */
        private val phones = AtomicInteger((System.nanoTime() % 1_000_000).toInt())
        /**
         * One day in milliseconds: 86_400_000. daysAgo(2) sets the server offset to -172_800_000.
         */
        private const val DAY = 24 * 3600 * 1000L
        /**
         * A card with every guide field set, used as the default card for member(). The key names
         * are the server's field names, spelled as they stand.
         */
        private val CARD = mapOf(
            "relation_type" to "1", "birthday" to "1995", "live_region_id" to "330100", "home_region_id" to "330100",
            "height" to "170", "degree_type" to "3", "income_type" to "4", "house_type" to "1", "car_type" to "1",
            "child_type" to "1", "marriage_type" to "1", "hope_married_at" to "2", "occupation" to "教师", "school" to "浙江大学"
        )
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = RetrofitUtil.apiService
    /**
     * Throws if the account or its card is missing, which only happens before setGuideStep has
     * filled the card.
     */
    private val UserBean.cardId get() = account!!.loveCard!!.id!!

    /**
     * A new account with a finished card ([card] and [gender]), signed in and stored as the app does, with the
     * app's config; [vip] a paid month of VIP, [coins] a paid candy package, [daysAgo] an older registration.
     */
    private fun member(gender: Int = 1, card: Map<String, String> = CARD, vip: Boolean = false, coins: Boolean = false,
                       daysAgo: Int = 0): UserBean = runBlocking {
        // The offset is set before login so the new account's registration time lies daysAgo days
        // back. It is reset straight after so that the card, orders and config are written at the
        // present time.
        server.setTimeOffset(-daysAgo * DAY)
        // Builds an 11-digit number from the counter modulo 10^7. For example, counter 123456
        // gives "13770123456".
        val user = login("1377" + "%07d".format(phones.incrementAndGet() % 10_000_000))
        server.setTimeOffset(0)
        // Fills the card with step 100, which the test treats as the finished guide. The gender
        // goes in under the key "gander".
        api.setGuideStep(card + ("gander" to "$gender"), 100)
        // The order is created and then marked paid on the server, so the VIP state comes from the
        // server as it would after a real payment.
        if (vip) server.markOrderPaid(api.buyVip(1, 1, 16).data!!.order!!.orderSn!!)
        if (coins) server.markOrderPaid(api.buyCoin(1, 1, 11).data!!.order!!.orderSn!!)
        // Read again after the purchases, so the stored account already carries VIP and coins.
        user.account = api.getAccountInfo().data
        // Stores this account as the app's user. The member created last is therefore the "me" of
        // each test, and the others are created before it.
        UserManager.login(user)
        // The config depends on gender, so it is saved for the member's own gender.
        MMKVUtil.saveAppConfig(api.getConfig(gender).data)
        user
    }

    /** Runs [block] against the server as [user] (another person), then as the app's user again. */
    private fun <T> asUser(user: UserBean, block: suspend () -> T): T {
        // Settles pending work before the swap, so that nothing already queued runs while
        // currentUser is the other person.
        idle()
        val me = UserManager.currentUser
        UserManager.currentUser = user
        try {
            return runBlocking { block() }
        } finally {
            // Restored in finally, so a failing call cannot leave the app signed in as the other
            // member.
            UserManager.currentUser = me
        }
    }

    /** Runs [block] with the server's clock [days] back. */
    private fun <T> daysAgo(days: Int, block: suspend () -> T): T {
        // Negative offset moves the server clock back. For example, days = 1 records the action at
        // the same time yesterday.
        server.setTimeOffset(-days * DAY)
        try {
            return runBlocking { block() }
        } finally {
            server.setTimeOffset(0)
        }
    }

    /** The app's window runs from 07:00 of the date a card was seen: before 07:00, yesterday's window is the current one. */
    private val sameWindowDays get() = if (java.util.Calendar.getInstance()[java.util.Calendar.HOUR_OF_DAY] < 7) 1 else 0

    private fun tapRow(list: RecyclerView, pos: Int) {
        // Clears intents already started, so that startedScreen() after the tap reads the one this
        // tap starts.
        drainStarted()
        row(list, pos).performClick()
        idle()
    }

    /**
     * Returns 0 when the list has no adapter yet, so waitUntil can poll before the screen has
     * loaded.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    private fun Activity.has(text: String) = texts().contains(text)

    // ---- J36 ----

    /** The signed-in user's app from its launcher screen (splash → /app/main), on the 意向 tab. */
    private fun interestedTab(): Pair<MainActivity, InterestedFragment> {
        // Agreement is stored before the launch, so the splash goes straight on to /app/main.
        MMKVUtil.privacyPolicyAgree(true)
        launch(SplashActivity::class.java)
        var intent: Intent? = null
        // The splash only starts an intent. MainActivity is built from that same intent, so it
        // gets any extras the splash put on it.
        waitUntil("splash opens /app/main") { intent = nextStarted(); intent != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Dismisses the notice dialog that the main screen opens first, before the tabs can be
        // tapped.
        main.click("知道了")
        main.click("意向")
        // single() fails if the tab holds no InterestedFragment or more than one.
        return main to main.supportFragmentManager.fragments.filterIsInstance<InterestedFragment>().single()
    }

    @Test
    fun J36_interestedTab() {
        // Seven members of the other gender, created before me so that me is the signed-in user
        // afterwards.
        val fans = (1..7).map { member(gender = 0) }
        val me = member(gender = 1)
        fans.forEach { asUser(it) { api.intentReport(1, me.cardId) } }
        val (main, tab) = interestedTab()

        waitUntil("the list") { main.has("7人对我有意向") }
        assertEquals(6, count(tab.binding.rvInterested))
        idle(1000) // both page-1 answers of the opening (the tab's and MainActivity's) are in
        // The first row carries the new badge after both page-1 answers have arrived.
        assertEquals(View.VISIBLE, row(tab.binding.rvInterested, 0).findViewById<View>(R.id.tv_is_new).visibility)
        assertTrue(main.has("解锁全部有意向的人"))
        // Without VIP a row opens the purchase screen, and the test expects payFor 16, not the
        // card detail.
        tapRow(tab.binding.rvInterested, 0)
        assertEquals(16, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))
    }

    @Test
    fun interestedTabWithNobodyInterested() {
        // a card filled to 50 % or less: the fill prompt with the placeholder cards
        member(card = mapOf("relation_type" to "1", "birthday" to "1995"))
        val (main, tab) = interestedTab()
        waitUntil("the fill prompt") { main.has("还没人对你有意向呢") }
        assertTrue(main.texts().any { it.startsWith("当前相亲卡完整度只有") })
        waitUntil("the stacked placeholder cards") { tab.binding.cardLayout.childCount > 0 }
        // Cleared so that startedScreen() reads the intent of the button tap below.
        drainStarted()
        main.click("去完善相亲卡资料")
        startedScreen("EditCardActivity")

        // above 50 %: off to the Home tab to greet
        member()
        val (main2, _) = interestedTab()
        waitUntil("the greeting prompt") { main2.has("啊哦~ 还没有人对你有意向") }
        main2.tap("去打招呼")
        // 去打招呼 switches to the Home tab inside the same MainActivity instead of starting a screen.
        assertTrue(main2.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().isVisible)
    }

    @Test
    fun interestedTabPagesBy20ForVip() {
        // 21 is one more than the first page of 20, so exactly one row must arrive on load more.
        val fans = (1..21).map { member(gender = 0) }
        val me = member(gender = 1, vip = true)
        fans.forEach { asUser(it) { api.intentReport(4, me.cardId) } }
        val (main, tab) = interestedTab()

        waitUntil("the first page") { main.has("21人对我有意向") && count(tab.binding.rvInterested) == 20 }
        // Triggers the pull-up load of page 2. The wait after it expects a count of 21, meaning
        // page 2 is appended to page 1.
        tab.binding.refreshLayout.autoLoadMore()
        waitUntil("the second page") { count(tab.binding.rvInterested) == 21 }
        tapRow(tab.binding.rvInterested, 0)
        val detail = startedScreen("NewCardDetailActivity")
        // With VIP the row opens the detail directly, and the test expects the extra "type" to be
        // 4.
        assertEquals(4, detail.getIntExtra("type", 0))
    }

    // ---- J37, J38 ----

    /** [count] other members open my card, then I open who-viewed-me. */
    private fun viewedBy(count: Int): ViewMeActivity {
        val visitors = (1..count).map { member(gender = 0) }
        val me = member(gender = 1)
        // Each visitor opens my card under its own sign-in, and each visit is recorded against my
        // card id.
        visitors.forEach { asUser(it) { api.lookCard(me.cardId) } }
        return launch(ViewMeActivity::class.java)
    }

    @Test
    fun J37_whoViewedMe() {
        val page = viewedBy(2)

        // Both the adapter and the count text must show 2, so the wait covers both the list and
        // the header.
        waitUntil("visitors") { page.viewMeAdapter.data.size == 2 && page.binding.tvCount.text.toString() == "2" }
        // Both visits are unseen, so the new count shows +2.
        assertEquals("+2", page.binding.tvNewCount.text.toString())
        assertEquals(View.VISIBLE, row(page.binding.rvList, 0).findViewById<View>(R.id.tv_is_new).visibility)
        // a card with no image list shows the gender's default avatar
        assertEquals(R.mipmap.ic_default_pic_girl, avatarOf(row(page.binding.rvList, 0)))
        assertTrue(page.has("开通会员，查看所有看过您的人"))
        tapRow(page.binding.rvList, 0)
        // Without VIP a visitor row opens the purchase screen, and the test expects payFor 6.
        assertEquals(6, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))
    }

    /** More than a page of visitors: pulling up at the end of the list brings the next page. */
    @Test
    fun whoViewedMeLoadsMore() {
        val page = viewedBy(8)
        // Eight visitors, yet the first page holds 6, so page 2 must bring the remaining 2.
        waitUntil("the first page") { page.viewMeAdapter.data.size == 6 }
        page.binding.refreshLayout.autoLoadMore()
        waitUntil("the second page") { page.viewMeAdapter.data.size == 8 }
    }

    @Test
    fun J38_refreshMyCard() {
        // The candy package is bought, and the dialog below expects 60 candies left before the
        // refresh.
        member(coins = true)
        val page = launch(ViewMeActivity::class.java)
        waitUntil("the refresh button") { page.binding.btnRefresh.isEnabled }
        page.click("一键刷新相亲卡")
        val dialog = texts(showingDialog()!!.window!!.decorView)
        // The list is passed as the failure message, so a failing check prints what the dialog
        // showed.
        assertTrue(dialog.toString(), dialog.containsAll(listOf("刷新相亲卡需要", "20", "[喜糖]", "剩余60喜糖")))
        page.click("确定")
        waitUntil("refreshed") { showingDialog()?.let { texts(it.window!!.decorView).contains("刷新成功") } == true }
        page.click("知道了")

        // A refresh is allowed once a day: after it the button shows the spent text and is
        // disabled.
        waitUntil("the button spent") { page.binding.btnRefresh.text.toString() == "今日您已刷新相亲卡" }
        assertTrue(!page.binding.btnRefresh.isEnabled)
        val account = runBlocking { api.getAccountInfo().data!! }
        assertEquals(40, account.coins)
        assertEquals(1, account.cardRefreshStatus)
        assertEquals(40, UserManager.currentUser!!.account!!.coins)
    }

    @Test
    fun refreshSpendsAFreeRefreshFirst() {
        member(vip = true, coins = true)
        val page = launch(ViewMeActivity::class.java)
        waitUntil("the refresh button") { page.binding.btnRefresh.isEnabled }
        // With VIP, 3 free refreshes are shown, and they are used before candy.
        assertEquals("剩余3次", page.binding.tvRefreshCount.text.toString())
        page.click("一键刷新相亲卡")
        val dialog = texts(showingDialog()!!.window!!.decorView)
        assertTrue(dialog.toString(), dialog.containsAll(listOf("刷新次数", "1次", "剩余3次")))
        page.click("确定")
        waitUntil("the button spent") { page.binding.btnRefresh.text.toString() == "今日您已刷新相亲卡" }

        val account = runBlocking { api.getAccountInfo().data!! }
        // One free refresh is spent: 3 minus 1 leaves 2, and the coins stay at 60.
        assertEquals(2, account.freeKeyRefreshTimes)
        assertEquals(60, account.coins)
        // The remaining count is hidden once the day's refresh is used.
        assertTrue(!page.binding.tvRefreshCount.isShown)
    }

    @Test
    fun refreshShortOfCandyOffersCandy() {
        // nobody has viewed the card yet: the empty view offers the refresh
        member()
        val page = launch(ViewMeActivity::class.java)
        waitUntil("the empty view") { page.has("去刷新") }
        page.click("去刷新")
        // Clears earlier intents so that the candy screen read below is the one this confirm
        // starts.
        drainStarted()
        page.click("确定")
        waitUntil("the candy sheet") { toastText() == "喜糖不足，请充值" }
        // That screen's extra key is "payfor" in lower case, unlike the purchase screen's
        // "payFor", and the test expects 11.
        assertEquals(11, startedScreen("CandyBuyDialogActivity").getIntExtra("payfor", 0))
        // A failed refresh leaves the day's refresh unused on the server.
        assertEquals(0, runBlocking { api.getAccountInfo().data!! }.cardRefreshStatus)
    }

    // ---- J39, J40, J41 ----

    private val Activity.list get() = findViewById<RecyclerView>(R.id.rlv_list)

    /**
     * The card travels as a Parcelable extra named "card". The !! makes the test fail if it is
     * absent.
     */
    private fun Intent.cardId() = getParcelableExtra<LoveCard>("card")!!.id

    @Test
    fun J39_cardsIViewed() {
        val earlier = member(gender = 0)
        val recent = member(gender = 0)
        member(gender = 1)
        // Viewed two days back, so outside the current 07:00 window.
        daysAgo(2) { api.lookCard(earlier.cardId) }
        // Viewed in the current window, whatever hour the test runs at.
        daysAgo(sameWindowDays) { api.lookCard(recent.cardId) }
        val page = launch(MeViewedActivity::class.java)

        // The recent card is listed first, as rows 0 and 1 are used below.
        waitUntil("the cards") { count(page.list) == 2 }
        assertTrue(page.has("我看过的"))
        assertEquals(R.mipmap.ic_default_pic_girl, avatarOf(row(page.list, 0)))
        tapRow(page.list, 0)
        // A card from the current window opens its detail without VIP.
        assertEquals(recent.cardId, startedScreen("NewCardDetailActivity").cardId())
        // a card of an earlier 07:00 window is for VIP
        tapRow(page.list, 1)
        assertEquals(15, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))
    }

    @Test
    fun J40_contacted() {
        val earlier = member(gender = 0)
        val recent = member(gender = 0)
        member(gender = 1)
        // The message is dated a day back, so that the two contacts have different times.
        daysAgo(1) { api.sendMsg(9001, earlier.account!!.id!!, "", "") }
        runBlocking { api.sendMsg(9001, recent.account!!.id!!, "", "") }
        val page = launch(ContactedListActivity::class.java)

        waitUntil("the rows") { count(page.list) == 2 }
        val names = (0..1).map { row(page.list, it).findViewById<TextView>(R.id.tv_name).text.toString() }
        // Rows are ordered newest first: recent before earlier.
        assertEquals(listOf(recent.account!!.nickname, earlier.account!!.nickname), names)
        tapRow(page.list, 0)
        // A contacted row opens the chat, passing the card id as an Int extra.
        assertEquals(recent.cardId, startedScreen("ChatActivity").getIntExtra("cardId", 0))
    }

    @Test
    fun J41_collected() {
        val earlier = member(gender = 0)
        val recent = member(gender = 0)
        member(gender = 1)
        daysAgo(2) { api.collectCard(earlier.cardId) }
        // Same split as in J39: the earlier card lies outside the window, the recent one inside
        // it.
        daysAgo(sameWindowDays) { api.collectCard(recent.cardId) }
        val page = launch(CollectListActivity::class.java)

        waitUntil("the cards") { count(page.list) == 2 }
        assertEquals(R.mipmap.ic_default_pic_girl, avatarOf(row(page.list, 0)))
        tapRow(page.list, 0)
        assertEquals(recent.cardId, startedScreen("NewCardDetailActivity").cardId())
        tapRow(page.list, 1)
        // The earlier collected card needs VIP, and the test expects payFor 14.
        assertEquals(14, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))
    }

    @Test
    fun emptyListsLeadToHome() {
        // A fresh member has viewed, contacted and collected nothing, so all three screens start
        // empty.
        member()
        listOf(
            MeViewedActivity::class.java to "您暂未看过任何相亲卡",
            ContactedListActivity::class.java to "您暂未联系过任何人",
            CollectListActivity::class.java to "您暂未收藏任何相亲卡"
        ).forEach { (screen, empty) ->
            val page = launch(screen)
            waitUntil("$empty") { page.has(empty) }
            drainStarted()
            page.click("去首页看看")
            // Each empty view sends the user to MainActivity with pos 0 and closes its own screen.
            assertEquals(0, startedScreen("MainActivity").getIntExtra("pos", -1))
            assertTrue(page.isFinishing)
        }
    }

    @Test
    fun vipOpensEarlierCardsButBlurredPhotosNeedOwnPhotos() {
        val earlier = member(gender = 0)
        // With VIP, cards from two days back open without the purchase screen.
        member(gender = 1, vip = true)
        daysAgo(2) {
            api.lookCard(earlier.cardId)
            api.collectCard(earlier.cardId)
        }
        listOf(MeViewedActivity::class.java, CollectListActivity::class.java).forEach { screen ->
            val page = launch(screen)
            waitUntil("the card") { count(page.list) == 1 }
            tapRow(page.list, 0)
            assertEquals(earlier.cardId, startedScreen("NewCardDetailActivity").cardId())
            // Clears the detail intent so that the blur tap's intent is read next.
            drainStarted()
            row(page.list, 0).findViewById<View>(R.id.blurView).performClick()
            // The blurred photo leads to the photo upload screen, which startedScreen() requires
            // to start.
            startedScreen("CardDetailPhotoUploadActivity")
        }
    }

    // ---- J42 ----

    @Test
    fun J42_historyRecommendations() {
        // The account is registered 4 days back. That decides which of the week's days have any
        // history.
        member(gender = 1, daysAgo = 4)
        val page = launch(HistoryRecommendActivity::class.java)
        val yesterday = DateUtil.getLastDayCalendar()
        // Re-reads the pager's current children on every call, because its pages are created while
        // the wait polls.
        val weeks = { (0 until page.binding.vpWeek.childCount).map { page.binding.vpWeek.getChildAt(it) }
            .filterIsInstance<WeekView>().map { it.findViewById<RecyclerView>(R.id.rv_week) } }
        var week: RecyclerView? = null
        waitUntil("the week ending yesterday and the one before") {
            // Picks the week whose last day is yesterday. days(it).last() fails on a week with no
            // days.
            week = weeks().firstOrNull { DateUtil.isSameDay(days(it).last(), yesterday) }
            week != null && weeks().size == 2
        }
        val days = days(week!!)
        assertEquals(7, days.size)
        val label = { w: RecyclerView, i: Int -> row(w, i).findViewById<TextView>(R.id.tv_week).text.toString() }
        // Index 6 is the last of the 7 days, which is yesterday.
        assertEquals("昨天", label(week!!, 6))
        assertTrue(page.has("开通会员，查看全部历史推荐"))

        // Index 5 is the day before yesterday, within the account's 4 days, so the server has
        // cards for it.
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(days[5].time)
        val expected = runBlocking { api.getRecommendHistory(date).data!! }
        assertTrue(expected.isNotEmpty())
        row(week!!, 5).performClick()
        waitUntil("that day's cards") {
            // The list must be shown and hold the server's cards in the same order.
            page.binding.rvList.isShown && (page.binding.rvList.adapter as? HistoryRecommendAdapter)?.data?.map { it.id } == expected.map { it.id }
        }
        tapRow(page.binding.rvList, 0)
        // Without VIP a history card opens the purchase screen, and the test expects payFor 8.
        assertEquals(8, startedScreen("PurchaseDialogActivity").getIntExtra("payFor", 0))

        // a day before the account existed
        row(week!!, 0).performClick()
        waitUntil("the empty view") { page.has("暂无历史推荐") && !page.binding.rvList.isShown }
    }

    /**
     * The adapter's item type is not known at compile time, so the cast to Calendar items is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun days(week: RecyclerView) = (week.adapter as BaseQuickAdapter<Calendar, *>).data

    // ---- J43, J44 ----

    private fun checked(grid: RecyclerView): List<String> = (0 until grid.childCount)
        .map { grid.getChildAt(it).findViewById<CompoundButton>(R.id.tv_title) }.filter { it.isChecked }.map { it.text.toString() }

    /**
     * Taps a choice and waits until the grid's checked titles equal expected, in grid order.
     */
    private fun pick(grid: RecyclerView, name: String, expected: List<String>) {
        click(grid, name)
        idle(200) // the grid applies a choice 100 ms after the tap
        waitUntil("$expected checked") { checked(grid) == expected }
    }

    /**
     * Without an intent it launches the screen fresh. With one, it builds the screen from the
     * intent another screen started.
     */
    private fun criteria(intent: Intent? = null): SearchActivity {
        val page = if (intent == null) launch(SearchActivity::class.java)
        else Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // Waits for 5 degree and 4 car choices to be laid out, since checked() only sees laid-out
        // children.
        waitUntil("the grids") { page.binding.rvDegree.childCount == 5 && page.binding.rvCar.childCount == 4 }
        return page
    }

    @Test
    fun J43_exactSearchCriteria() {
        // The card's own requirements are what the search screen preselects.
        member(card = CARD + mapOf("demand_start_height" to "158", "demand_end_height" to "170",
            "demand_start_birth" to "1993", "demand_end_birth" to "2000", "demand_degree_types" to "3,4"))
        val page = criteria()

        // the degrees the card requires come preselected; 不限 excludes the others
        assertEquals(listOf("本科", "硕士"), checked(page.binding.rvDegree))
        val (chosen, unchosen) = (0 until page.binding.rvDegree.childCount)
            .map { page.binding.rvDegree.getChildAt(it).findViewById<CompoundButton>(R.id.tv_title) }.partition { it.isChecked }
        // Chosen and unchosen choices must differ in both text colour and background.
        assertTrue(chosen[0].currentTextColor != unchosen[0].currentTextColor)
        assertTrue(chosen[0].background.current.constantState != unchosen[0].background.current.constantState)
        // 不限 clears the other degree choices.
        pick(page.binding.rvDegree, "不限", listOf("不限"))
        pick(page.binding.rvHouse, "已购房", listOf("已购房"))
        // House choices allow more than one: 租房 is added to 已购房.
        pick(page.binding.rvHouse, "租房", listOf("已购房", "租房"))
        drainStarted()
        page.click("开始查找")
        startedScreen("SearchResultActivity")
        waitUntil("the criteria closed") { page.isFinishing }

        val saved = runBlocking { api.getExactSearch().data!! }
        // The checked choices are saved on the server: 不限 as 0, and the two house choices as 1 and
        // 4.
        assertEquals(listOf(0), saved.degreeType)
        assertEquals(listOf(1, 4), saved.houseType)
        // The height and birth ranges come unchanged from the card's requirements.
        assertEquals(listOf("158", "170", "1993", "2000"), listOf(saved.startHeight, saved.endHeight, saved.startBirth, saved.endBirth))
    }

    @Test
    fun exactSearchNeedsBirthYears() {
        // no birthday on the card and no years required: nothing to default to
        member(card = CARD - "birthday")
        val page = criteria()
        page.click("开始查找")
        waitUntil("the age toast") { toastText() == "请选择年龄要求" }
        // The toast blocks the search, and the screen stays open.
        assertTrue(!page.isFinishing)

        page.click("出生年份")
        page.click("确定")
        // After confirming the picker the age text ends in 年.
        assertTrue(page.binding.tvAge.text.toString().endsWith("年"))
        drainStarted()
        page.click("开始查找")
        startedScreen("SearchResultActivity")
    }

    @Test
    fun J44_exactSearchResults() {
        member(gender = 1, vip = true)
        runBlocking {
            // Wide ranges and empty choice lists, so the test expects the result to be non-empty.
            api.setSearchInfo(mapOf("start_height" to "150", "end_height" to "209", "start_birth" to "1980", "end_birth" to "2005",
                "degree_type" to "", "income_type" to "", "marriage_type" to "", "child_type" to "", "house_type" to "", "car_type" to ""))
        }
        // The server's first page of 10 is what the screen must show, in order.
        val expected = runBlocking { api.getSearchResult(1, 10).data!!.data!! }
        assertTrue(expected.isNotEmpty())
        val page = launch(SearchResultActivity::class.java)
        val results = { (page.binding.rvList.adapter as SearchResultAdapter).data.map { it.id } }

        waitUntil("the results") { results() == expected.map { it.id } }
        assertEquals("精准查找已更新", toastText())
        assertTrue(page.has("剩余3次解锁机会"))

        // a locked card is unlocked first (J23), then opens
        tapRow(page.binding.rvList, 0)
        // The unlock dialog spends one of 3 views.
        assertTrue(texts(showingDialog()!!.window!!.decorView).containsAll(listOf("解锁该相亲卡", "查看次数", "1次", "剩余3次")))
        page.click("确定")
        // The chances drop from 3 to 2.
        waitUntil("unlocked") { toastText() == "解锁成功" && page.has("剩余2次解锁机会") }
        assertEquals(0, UserManager.currentUser!!.account!!.cardRefreshStatus) // the day's card refresh is still there
        tapRow(page.binding.rvList, 0)
        val detail = startedScreen("NewCardDetailActivity")
        // The unlocked card opens with type 4 and the title 精准查找.
        assertEquals(4, detail.getIntExtra("type", 0))
        assertEquals("精准查找", detail.getStringExtra("title"))

        // 修改条件: back to the criteria, then the results reload
        page.click("修改条件")
        val search = startedScreen("SearchActivity")
        // The criteria screen is built from the started intent, so it can return a result to the
        // results page.
        val edit = criteria(search)
        pick(edit.binding.rvDegree, "博士", listOf("博士"))
        edit.click("开始查找")
        waitUntil("the criteria saved") { edit.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        // Saving criteria that were opened from the results only finishes with RESULT_OK and
        // starts nothing.
        assertEquals(null, nextStarted())
        // Robolectric does not deliver the result on its own, so it is handed to the results page
        // here.
        shadowOf(page).receiveResult(search, Activity.RESULT_OK, null)
        val changed = runBlocking { api.getSearchResult(1, 10).data!!.data!! }
        // The list must reload to the server's results for the changed degree.
        waitUntil("the results of the changed criteria") { results() == changed.map { it.id } }
    }
}
