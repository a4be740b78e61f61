/*
 * Robolectric end-to-end tests that drive the app's buying screens, the 我的 tab, the settings
 * screens, the plaza list and the web page against the test server. Each test checks both what the
 * screen shows and what the server has stored, which it reads back through the api helper. A
 * payment counts only after two steps: the test marks the order paid on the server, and then it
 * posts a sticky PayResultEvent for the open screen to act on. UserManager's current user is
 * shared state: login and cardUser set it, the screens and assertions read it, and one test signs
 * in as another user and then puts the first user back.
 */
package com.app.xijiexiangqin

import android.app.Activity
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.api.ApiService
import com.app.xijiexiangqin.api.RetrofitUtil
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseResponse
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.entity.PayResultEvent
import com.app.xijiexiangqin.models.entity.UserBean
import com.app.xijiexiangqin.ui.activity.*
import com.app.xijiexiangqin.ui.fragment.PlazaFragment
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.view.NotDisturbTimePickerView
import com.app.xijiexiangqin.viewmodel.CandyViewModel
import com.app.xijiexiangqin.viewmodel.PurchaseViewModel
import com.app.xijiexiangqin.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.LocalTime

/** J45–J61: buying, the Mine tab and its settings screens, the plaza and the web page. */
class ShopJobsTest : AppTest() {
    /**
     * Read afresh on each use; it serves as the Context for starting screens and for getting
     * system services.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** A request as the app makes it, signed in as the stored user; fails unless the server says success. */
    private fun <T> api(call: suspend ApiService.() -> BaseResponse<T>): T? = runBlocking {
        // runBlocking keeps the test thread waiting until the response has arrived.
        val r = RetrofitUtil.apiService.call()
        // The server's message becomes the failure text, so a refused request explains itself. Any
        // code other than 0 fails the test at once.
        assertEquals(r.message, 0, r.code)
        // The result can still be null when the server answers with success but sends no data.
        r.data
    }

    /** Signs in with a filled card (boy, 1995, 175 cm, 本科, 北京). */
    private fun cardUser(phone: String): UserBean {
        // The rest of this method assumes that the base class's login leaves the user signed in,
        // so that the card request runs as that user.
        val user = login(phone)
        api {
            setGuideStep(mapOf("relation_type" to "2", "gander" to "1", "birthday" to "1995", "height" to "175",
                "degree_type" to "3", "income_type" to "4", "occupation" to "工程师", "home_region_id" to "110100",
                "live_region_id" to "110100"), 100)
        }
        // The account is fetched again only after setGuideStep has finished, so it carries the new
        // card fields. Without this step, UserManager would keep the bare account from sign-in.
        user.account = api { getAccountInfo() }
        // Stores the refreshed user so that screens launched later read the filled card.
        UserManager.login(user)
        return user
    }

    /** The app's main screen on its 我的 tab. */
    private fun mine(): MainActivity {
        val main = launch(MainActivity::class.java)
        // Dismisses dialogs one at a time until none is left, because the tab can't be clicked
        // while a dialog covers it.
        while (showingDialog() != null) showingDialog()!!.dismiss() // start-up notices
        main.click("我的")
        // Needs currentUser and its account to be set, because the !! turns a missing account into
        // a crash instead of a timeout.
        waitUntil("Mine shows the user") { UserManager.currentUser!!.account!!.nickname in main.texts() }
        return main
    }

    /**
     * Takes the screen most recently started, as the base class's followStarted reports it, and
     * returns it typed.
     */
    private fun <A : Activity> follow(cls: Class<A>): A {
        val a = followStarted()
        // The isInstance check runs before the cast, so a wrong screen fails as a readable
        // assertion instead of a ClassCastException.
        assertTrue("${a.javaClass} started", cls.isInstance(a))
        @Suppress("UNCHECKED_CAST")
        return a as A
    }

    /**
     * Gives the simple class name of the next started intent. For example,
     * com.app.xijiexiangqin.ui.activity.SettingActivity becomes SettingActivity. It returns null
     * when there is no intent, or when the intent names no component, such as an action-only
     * settings intent.
     */
    private fun started(): String? = nextStarted()?.component?.className?.substringAfterLast('.')

    /** Lets the pay buttons' 500 ms double-tap guard (wall clock) pass. */
    private fun guardPassed() {
        // Uses real time, not Robolectric's scheduler, so the wait lasts a true half second. For
        // example, starting at t=1000 ms it passes at 1501 ms.
        val t = System.currentTimeMillis()
        waitUntil("double-tap guard") { System.currentTimeMillis() - t > 500 }
    }

    private fun orderSn(a: BaseActivity<*>, vm: Class<out BaseViewModel>): String? {
        // A provider built on the same activity returns the view model already held in that
        // activity's store for this class, so this reads the screen's own live data.
        val model = ViewModelProvider(a, BaseViewModel.BaseViewModelFactory(a))[vm]
        // Any class other than PurchaseViewModel is cast to CandyViewModel, so vm must be one of
        // the two. The result is null until an order has been created.
        return if (model is PurchaseViewModel) model.orderLiveData.value?.order?.orderSn
        else (model as CandyViewModel).payData.value?.order?.orderSn
    }

    /**
     * Counts 0 when no adapter is set, so a wait can poll before the list is wired.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun J45_buyVip() {
        login("13900004501")
        mine().click("开通会员")
        val buy = follow(PurchaseActivity::class.java)
        // The pay button's text shows that the packages have loaded and a 168 package is selected.
        waitUntil("packages") { buy.binding.btnPay.text == "支付168元开通会员" }
        assertTrue(buy.texts().containsAll(listOf("1个月", "3个月", "12个月", "多看3个", "刷新相亲卡", "开通会员，解锁升级权益")))
        buy.click("支付168元开通会员")
        waitUntil("WeChat pay") { toastText() == "您还未安装微信客户端" }
        assertTrue(orderSn(buy, PurchaseViewModel::class.java) != null)
        // Without this wait, the next pay tap would fall inside the guard and be ignored.
        guardPassed()
        // Tapping the payment-method label changes the method, so the same pay button now gets
        // Alipay's answer.
        buy.click("微信支付")
        buy.click("支付168元开通会员")
        waitUntil("Alipay answers") { toastText() == "用户取消" }
        // A cancelled payment leaves the user without VIP, and the status line stays unchanged.
        assertFalse(UserManager.isVip)
        assertEquals("开通会员，解锁升级权益", buy.binding.tvState.text.toString())
    }

    @Test
    fun J45_paywallSheet_onlyAPaidOrderMakesVip() {
        login("13900004502")
        PurchaseDialogActivity.start(app, 17)
        val sheet = follow(PurchaseDialogActivity::class.java)
        assertEquals("无需等待快速沟通", sheet.binding.tvTitle.text.toString())
        waitUntil("packages") { sheet.binding.btnPay.text == "支付168元开通会员" }
        sheet.click("支付168元开通会员")
        // The order number appears asynchronously after the tap, so it is polled before being
        // read.
        waitUntil("order") { orderSn(sheet, PurchaseViewModel::class.java) != null }
        val sn = orderSn(sheet, PurchaseViewModel::class.java)!!
        // This is the same view model the sheet holds, which lets the test watch its order query.
        val vm = ViewModelProvider(sheet, BaseViewModel.BaseViewModelFactory(sheet))[PurchaseViewModel::class.java]
        // a payment app reporting success does not make an unpaid order paid
        EventBus.getDefault().postSticky(PayResultEvent(1, 0))
        waitUntil("order queried") { vm.queryOrderData.value != null }
        // The test expects status 1 while the order is still unpaid on the server.
        assertEquals(1, vm.queryOrderData.value!!.status)
        // The sheet must stay open and the user must not be VIP until the server agrees.
        assertFalse(UserManager.isVip || sheet.isFinishing)
        assertTrue(server.markOrderPaid(sn))
        EventBus.getDefault().postSticky(PayResultEvent(1, 0))
        waitUntil("paid") { sheet.isFinishing }
        assertEquals("支付成功", toastText())
        assertTrue(UserManager.isVip)
        // The account is reloaded from the server after the sheet closes, and a null expiredAt
        // counts as 0.
        waitUntil("account from server") { (UserManager.currentUser!!.account!!.expiredAt ?: 0) > 0 }
        // the title follows what the paywall sells
        val photos = launch(PurchaseDialogActivity::class.java, Intent(app, PurchaseDialogActivity::class.java).putExtra("payFor", 2))
        assertEquals("查看照片", photos.binding.tvTitle.text.toString())
    }

    @Test
    fun J45_checks_noPackage_subscriptionAgreement_backOnce() {
        login("13900004503")
        lateinit var buy: PurchaseActivity
        // While requests are held, the packages can't load, so tapping pay has nothing selected to
        // buy.
        server.holdRequests {
            buy = launch(PurchaseActivity::class.java)
            buy.binding.btnPay.performClick()
            assertEquals("请选择会员套餐", toastText())
        }
        waitUntil("packages") { buy.binding.btnPay.text == "支付168元开通会员" }
        // Scrolling and idling lay out the fourth item so that a click by its text can find it.
        buy.binding.rvList.scrollToPosition(3)
        idle()
        buy.click("连续包月")
        // Choosing the monthly subscription switches the method to 支付宝 and shows the agreement
        // checkbox.
        assertEquals("支付宝", buy.binding.btnPayType.text.toString())
        assertTrue(buy.binding.cbProtocol.isShown)
        guardPassed()
        buy.click("支付45元开通会员")
        assertEquals("请阅读并同意《会员协议》、《续费协议》", toastText())
        // Without the agreement, no order is created.
        assertNull(orderSn(buy, PurchaseViewModel::class.java))
        // back: the offer once, then out
        buy.binding.btnBack.performClick()
        // The first back press opens a dialog instead of leaving the screen.
        waitUntil("back offer") { showingDialog()?.let { "确定放弃开通会员？" in texts(it.window!!.decorView) } == true }
        buy.click("继续开通")
        // 继续开通 places an order straight from the back dialog, and that order then reaches Alipay.
        waitUntil("offer order") { orderSn(buy, PurchaseViewModel::class.java) != null }
        waitUntil("Alipay answers") { toastText() == "用户取消" }
        buy.binding.btnBack.performClick()
        // After the offer has been shown once, a second back press finishes the screen directly.
        assertTrue(buy.isFinishing)
    }

    @Test
    fun J46_buyCandy() {
        login("13900004601")
        mine().click("购买喜糖")
        val buy = follow(CandyBuyActivity::class.java)
        // The text "加赠30个" shows that the packages have loaded.
        waitUntil("packages") { "加赠30个" in buy.texts() }
        assertEquals("0", buy.binding.tvCount.text.toString())
        buy.click("300")
        buy.click("立即支付")
        // Paying without the agreement checked only shows this toast.
        assertEquals("支付即表示同意《示例应用充值协议》", toastText())
        buy.binding.cbAgree.performClick()
        guardPassed()
        buy.click("立即支付")
        waitUntil("WeChat pay") { toastText() == "您还未安装微信客户端" }
        assertTrue(orderSn(buy, CandyViewModel::class.java) != null)
        // An order that was created but not paid adds nothing, either on the server or on the
        // screen.
        assertEquals(0, api { getAccountInfo() }!!.coins)
        assertEquals("0", buy.binding.tvCount.text.toString())
    }

    @Test
    fun J46_candySheet_aPaidOrderAddsCoinsAndBonus() {
        login("13900004602")
        CandyBuyDialogActivity.toActivity(app, 11)
        val sheet = follow(CandyBuyDialogActivity::class.java)
        waitUntil("packages") { "加赠100个" in sheet.texts() }
        assertEquals("余额：0颗喜糖", sheet.binding.tvCount.text.toString())
        sheet.click("680")
        sheet.binding.cbAgree.performClick()
        sheet.click("微信支付")
        sheet.click("立即支付")
        waitUntil("Alipay answers") { toastText() == "用户取消" }
        val sn = orderSn(sheet, CandyViewModel::class.java)!!
        assertTrue(server.markOrderPaid(sn))
        EventBus.getDefault().postSticky(PayResultEvent(1, 0))
        waitUntil("paid") { sheet.isFinishing }
        // The 680 package plus its 100 bonus gives 680 + 100 = 780 coins, both locally and on the
        // server.
        assertEquals(780, UserManager.currentUser!!.account!!.coins)
        assertEquals(780, api { getAccountInfo() }!!.coins)
    }

    @Test
    fun J47_candyHistory() {
        cardUser("13900004701")
        // Twenty-one paid recharges are one more than the 20-row first page, which forces a second
        // page.
        repeat(21) {
            val sn = api { buyCoin(1, 1, 13) }!!.order!!.orderSn!!
            assertTrue(server.markOrderPaid(sn))
        }
        // Refreshing the card spends coins, which creates the one consumption record checked
        // later.
        api { refreshCard() }
        launch(CandyBuyActivity::class.java).click("喜糖记录")
        val history = follow(CandyHistoryActivity::class.java)
        waitUntil("first page") { count(history.binding.rvList) == 20 }
        assertTrue(history.texts().containsAll(listOf("+60", "充值60喜糖")))
        // The 21st row arrives only after this load-more request.
        history.binding.refreshLayout.autoLoadMore()
        waitUntil("second page") { count(history.binding.rvList) == 21 }
        history.click("消费记录")
        // The refresh shows up in the consumption list as -20.
        waitUntil("consumption") { "-20" in history.texts() }
        assertTrue("刷新相亲卡" in history.texts())
        assertFalse(history.binding.layoutEmpty.isShown)
    }

    @Test
    fun J47_emptyHistory() {
        login("13900004702")
        val history = launch(CandyHistoryActivity::class.java)
        // A fresh user has no records, so each tab shows its own empty text.
        waitUntil("empty recharge") { "您暂无充值记录" in history.texts() }
        history.click("消费记录")
        waitUntil("empty consumption") { "您暂无消费记录" in history.texts() }
    }

    @Test
    fun J48_mineTab() {
        cardUser("13900004801")
        val main = mine()
        val shown = main.texts()
        // The expected values include the nickname 用户4801, which matches the phone's last four
        // digits. They also include the cardUser fields as this tab formats them, for example
        // birthday 1995 as 95年 and height 175 as 175cm.
        assertTrue(shown.toString(), shown.containsAll(listOf("用户4801", "未实名认证", "男生", "95年", "本科", "175cm",
            "8千-1.2万", "工程师", "上传照片，更容易获得推荐", "开通会员, 查看更多相亲卡", "开通会员")))
        assertTrue(shown.any { it.startsWith("资料完整度只有") })
        mapOf("设置" to "SettingActivity", "相亲卡设置" to "CardSettingActivity", "关于我们" to "AboutUsActivity",
            "购买喜糖" to "CandyBuyActivity", "开通会员" to "PurchaseActivity", "编辑" to "EditCardActivity",
            "收藏" to "CollectListActivity", "看过" to "MeViewedActivity", "联系过" to "ContactedListActivity",
        ).forEach { (label, screen) ->
            main.click(label)
            // The label is the failure message. started() takes each intent as it is read, so
            // every loop turn checks only the screen that its own click opened.
            assertEquals(label, screen, started())
        }
        // no photos yet: the tip and one add slot, which opens the card editor to upload
        val pics = main.findViewById<RecyclerView>(R.id.rv_pic)
        // A user with no photos has exactly one item, the add slot.
        assertEquals(1, count(pics))
        pics.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The add slot opens the editor with showUpload set to true.
        assertTrue(nextStarted()!!.getBooleanExtra("showUpload", false))
        main.click("刷新")
        assertTrue(showingDialog() != null)
        showingDialog()!!.dismiss()
        main.click("待回复")
        // 待回复 switches the main screen to its page at position 2.
        assertEquals(2, main.currentPos)
    }

    @Test
    fun J49_settings() {
        val user = login("13900004901")
        mine().click("设置")
        val setting = follow(SettingActivity::class.java)
        val id = user.account!!.id_2.toString()
        // The phone number is shown masked, keeping the first three and last four digits.
        assertTrue(setting.texts().containsAll(listOf(id, "139****4901")))
        // An unbound WeChat shows an empty label.
        assertEquals("", setting.binding.tvWechat.text.toString())
        setting.click(id)
        val clip = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Tapping the id copies it as the first clip item.
        assertEquals(id, clip.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", toastText())
        mapOf("消息通知" to "MessageNotifyActivity", "个性化推荐" to "IndividuationActivity", "注销账号" to "DestroyActivity")
            .forEach { (label, screen) ->
                setting.click(label)
                assertEquals(screen, started())
            }
    }

    @Test
    fun J50_bindAndUnbindWechat() {
        login("13900005001")
        val setting = launch(SettingActivity::class.java)
        setting.click("微信")
        // WeChat is absent: no auth code comes back, nothing is sent
        assertEquals("您还未安装微信客户端", toastText())
        // Because no auth code came back, the server still reports WeChat as not bound.
        assertEquals(false, api { getAccountInfo() }!!.wechatBound)
        // WeChat's auth response, as WXEntryActivity gets it
        val entry = launch(WXEntryActivity::class.java)
        // Passes a response with a code straight to the entry screen. The setting screen, which is
        // still open, then reflects the result.
        entry.onResp(SendAuth.Resp().apply { code = "wx-13900005001" })
        waitUntil("bound") { setting.binding.tvWechat.text == "已绑定" }
        assertEquals("绑定成功", toastText())
        assertEquals(true, api { getAccountInfo() }!!.wechatBound)
        setting.click("微信")
        // Tapping 微信 again while bound unbinds, and the label empties.
        waitUntil("unbound") { setting.binding.tvWechat.text.isEmpty() }
        assertEquals("解绑成功", toastText())
        assertEquals(false, api { getAccountInfo() }!!.wechatBound)
    }

    @Test
    fun J51_logOut() {
        login("13900005101")
        val setting = launch(SettingActivity::class.java)
        setting.click("退出登录")
        assertTrue("是否退出登录？" in texts(showingDialog()!!.window!!.decorView))
        setting.click("取消")
        // Cancelling keeps the session and the screen.
        assertTrue(UserManager.isLogin() && !setting.isFinishing)
        setting.click("退出登录")
        setting.click("确认")
        assertFalse(UserManager.isLogin())
        assertTrue(setting.isFinishing)
        // Logging out finishes the setting screen and opens the login screen.
        assertEquals("LoginAuthActivity", started())
    }

    @Test
    fun J52_messageNotifications() {
        login("13900005201")
        launch(SettingActivity::class.java).click("消息通知")
        val notify = follow(MessageNotifyActivity::class.java)
        // The defaults are contact notices on and recommendation notices off.
        assertTrue(notify.binding.sbContact.isChecked && !notify.binding.sbRecommend.isChecked)
        notify.binding.sbContact.performClick()
        assertTrue("确定关闭？" in texts(showingDialog()!!.window!!.decorView))
        // 继续接收 dismisses the dialog and leaves the switch on.
        notify.click("继续接收")
        assertTrue(notify.binding.sbContact.isChecked)
        notify.binding.sbContact.performClick()
        notify.click("关闭")
        waitUntil("saved off") { UserManager.currentUser!!.account!!.contactNotify == 0 }
        assertEquals("通知已关闭", toastText())
        notify.binding.sbRecommend.performClick()
        // Turning a switch on saves without asking first, and closing one asks first.
        waitUntil("saved on") { UserManager.currentUser!!.account!!.cardTjNotify == 1 }
        assertEquals("通知已开启", toastText())
        val saved = api { getAccountInfo() }!!
        // Both changes are stored on the server as contact 0 and recommend 1.
        assertEquals(0 to 1, saved.contactNotify to saved.cardTjNotify)
    }

    @Test
    fun J52_systemNotificationsOff_openSettingsFirst() {
        login("13900005202")
        // Contact notices start off on the server, and the local account is reloaded to match
        // before the screen opens.
        api { updateAccountInfo(mapOf("contact_notify" to "0")) }
        UserManager.currentUser!!.account = api { getAccountInfo() }
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        notifications.setNotificationsEnabled(false)
        // A controller is used instead of launch, so the test can send the screen back through its
        // lifecycle as if returning from the system settings.
        val c: ActivityController<MessageNotifyActivity> = Robolectric.buildActivity(MessageNotifyActivity::class.java).setup()
        val notify = c.get()
        assertFalse(notify.binding.sbRecommend.isChecked)
        notify.binding.sbContact.performClick()
        // With system notifications disabled, turning the switch on opens the app's notification
        // settings instead of saving.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted()!!.action)
        c.pause().stop().restart().start().resume()
        // Coming back with notifications still disabled shows this toast and leaves the switch
        // off.
        waitUntil("still off") { toastText() == "请先打开通知权限" }
        assertFalse(notify.binding.sbContact.isChecked)
        notify.binding.sbContact.performClick()
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, nextStarted()!!.action)
        notifications.setNotificationsEnabled(true)
        c.pause().stop().restart().start().resume()
        // Coming back after notifications are enabled turns the switch on and saves contact
        // notices as 1.
        waitUntil("saved on") { notify.binding.sbContact.isChecked && UserManager.currentUser!!.account!!.contactNotify == 1 }
        assertEquals(1, api { getAccountInfo() }!!.contactNotify)
    }

    @Test
    fun J53_individuation() {
        login("13900005301")
        val page = launch(IndividuationActivity::class.java)
        assertTrue(page.binding.sbRecommend.isChecked)
        page.binding.sbRecommend.performClick()
        // The new value is written into UserManager's account.
        waitUntil("saved off") { UserManager.currentUser!!.account!!.option == 0 }
        assertEquals(0, api { getAccountInfo() }!!.option)
        // the account is being closed elsewhere: the request fails and the switch flips back
        api { cancelApply() }
        page.binding.sbRecommend.performClick()
        waitUntil("flipped back") { !page.binding.sbRecommend.isChecked }
        // After the failure, the local option keeps its earlier value of 0.
        assertEquals(0, UserManager.currentUser!!.account!!.option)
    }

    @Test
    fun J54_pauseAndResumeCard() {
        cardUser("13900005401")
        mine().click("相亲卡设置")
        val setting = follow(CardSettingActivity::class.java)
        assertFalse(setting.binding.swPause.isChecked)
        setting.click("暂停相亲卡推荐")
        setting.click("取消")
        // Cancelling the pause dialog changes nothing, either on screen or on the server
        // (isRecommend stays 1).
        assertFalse(setting.binding.swPause.isChecked)
        assertEquals(1, api { getAccountInfo() }!!.isRecommend)
        setting.click("暂停相亲卡推荐")
        setting.click("确定暂停")
        waitUntil("paused") { setting.binding.swPause.isChecked }
        assertEquals("您已暂停相亲卡推荐，其他用户无法查看您的相亲卡", setting.binding.tvSubTitle.text.toString())
        assertEquals(0, api { getAccountInfo() }!!.isRecommend)
        assertEquals(0, UserManager.currentUser!!.account!!.isRecommend) // what Home's gate reads
        setting.click("暂停相亲卡推荐")
        // Resuming needs no confirmation, so one tap turns the switch back off.
        waitUntil("resumed") { !setting.binding.swPause.isChecked }
        assertEquals(1, api { getAccountInfo() }!!.isRecommend)
    }

    private fun pick(hour: Int) {
        // Sets the hour on the picker inside whichever dialog is showing.
        val picker = showingDialog()!!.findViewById<NotDisturbTimePickerView>(R.id.picker_view)
        picker.setDefaultTime(hour)
    }

    /**
     * Each range takes two confirms, the first after the start hour and the second after the end
     * hour.
     */
    private fun confirmStep() = (showingDialog()!!.findViewById<android.view.View>(R.id.btn_confirm)).performClick()

    @Test
    fun J55_doNotDisturbRanges() {
        val me = login("13900005501")
        val setting = launch(CardSettingActivity::class.java)
        waitUntil("list") { "22:00 - 次日07:00" in setting.texts() }
        setting.click("22:00 - 次日07:00")
        // An end hour earlier than the start hour runs to the next day, which shows as 次日.
        pick(23); confirmStep(); pick(6); confirmStep()
        waitUntil("edited") { "23:00 - 次日06:00" in setting.texts() }
        // add a range: an end after the start is the same day
        setting.click("添加免打扰时段")
        pick(13); confirmStep(); pick(15); confirmStep()
        waitUntil("added") { "13:00 - 15:00" in setting.texts() }
        val saved = api { getNotDisturbTimeList() }!!
        // Ranges are stored with an endType: 23:00-06:00 crosses midnight and is saved with
        // endType 2, while 13:00-15:00 stays in one day and is saved with endType 1.
        assertEquals(listOf("23:00-06:00/2", "13:00-15:00/1"), saved.map { "${it.begin}-${it.end}/${it.endType}" })
        // a caller inside a range gets 1220
        val h = LocalTime.now().hour
        setting.click("添加免打扰时段")
        // The range covers the current hour. The end is taken modulo 24 to wrap, so at h=23 the
        // range runs from 23:00 to 01:00.
        pick(h); confirmStep(); pick((h + 2) % 24); confirmStep()
        waitUntil("third range") { count(setting.binding.rvTime) == 3 }
        // A second user is signed in and made VIP, so the message reaches the do-not-disturb check
        // and is not stopped for lack of VIP.
        login("13900005502")
        assertTrue(server.markOrderPaid(api { buyVip(1, 1, 17) }!!.order!!.orderSn!!))
        // The call is made directly instead of through api, because the expected code is not 0 and
        // api would fail the test.
        val call = runBlocking { RetrofitUtil.apiService.sendMsg(9003, me.account!!.id!!, "", "") }
        // Puts the first user back, so the later deletes on the setting screen run as that user.
        UserManager.login(me)
        assertEquals(1220, call.code)
        // a deletable row goes after 确认删除
        setting.click("13:00 - 15:00")
        setting.click("不删除")
        // 不删除 keeps all three ranges.
        assertEquals(3, count(setting.binding.rvTime))
        setting.click("13:00 - 15:00")
        setting.click("确认删除")
        waitUntil("deleted") { count(setting.binding.rvTime) == 2 }
        assertEquals(2, api { getNotDisturbTimeList() }!!.size)
    }

    @Test
    fun J56_blockList() {
        login("13900005601")
        api { blockUser(10001, 0) }
        api { blockUser(10002, 0) }
        launch(CardSettingActivity::class.java).click("屏蔽名单")
        val page = follow(MyBlockActivity::class.java)
        waitUntil("rows") { count(page.binding.rvBlock) == 2 }
        // Each row's date uses the device's current day in yyyy-MM-dd form.
        val today = java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date()) + "屏蔽了此人"
        assertTrue(page.texts().contains(today))
        page.click("解除屏蔽")
        // The dialog's first text begins with "解除屏蔽（".
        assertTrue(texts(showingDialog()!!.window!!.decorView).first().startsWith("解除屏蔽（"))
        page.click("继续屏蔽")
        assertEquals(2, count(page.binding.rvBlock))
        page.click("解除屏蔽")
        page.click("确认解除")
        waitUntil("unblocked") { count(page.binding.rvBlock) == 1 }
        // The server also reports a single blocked user.
        assertEquals(1, api { getBlockList(1, 20) }!!.size)
    }

    @Test
    fun J57_destroyAccount() {
        login("13900005701")
        launch(SettingActivity::class.java).click("注销账号")
        val page = follow(DestroyActivity::class.java)
        page.click("申请注销")
        // Without the agreement checked, the application is not sent.
        assertEquals("请阅读并同意账号注销协议", toastText())
        page.binding.cbProtocol.performClick()
        page.click("申请注销")
        waitUntil("applied") { showingDialog() != null && "注销申请成功" in texts(showingDialog()!!.window!!.decorView) }
        page.click("知道了")
        // Acknowledging the success dialog signs the user out and opens the login screen.
        assertFalse(UserManager.isLogin())
        assertEquals("LoginAuthActivity", started())
    }

    @Test
    fun J57_vipOrCandyIsWarnedFirst() {
        login("13900005702")
        // A paid candy order gives the account something to warn about. The account is then
        // reloaded so the screen sees it.
        assertTrue(server.markOrderPaid(api { buyCoin(1, 1, 13) }!!.order!!.orderSn!!))
        UserManager.currentUser!!.account = api { getAccountInfo() }
        val page = launch(DestroyActivity::class.java)
        page.binding.cbProtocol.performClick()
        page.click("申请注销")
        assertTrue(texts(showingDialog()!!.window!!.decorView).any { it.startsWith("当前账号会员权益未到期") })
        // 点错了 backs out and keeps the user signed in.
        page.click("点错了")
        assertTrue(UserManager.isLogin())
        // The agreement stays checked, so this tap goes straight to the warning, and 确认注销 sends
        // the application.
        page.click("申请注销")
        page.click("确认注销")
        waitUntil("applied") { showingDialog()?.let { "注销申请成功" in texts(it.window!!.decorView) } == true }
    }

    @Test
    fun J58_aboutUs() {
        login("13900005801")
        mine().click("关于我们")
        val about = follow(AboutUsActivity::class.java)
        assertTrue(about.texts().containsAll(listOf("示例相亲", "V1.0.9")))
        about.click("隐私协议")
        val web = nextStarted()!!
        // The agreement pages are opened with a title extra that names the page.
        assertEquals("隐私协议", web.getStringExtra("title"))
        about.click("用户协议")
        assertEquals("用户协议", nextStarted()!!.getStringExtra("title"))
        about.click("备案查询")
        // The filing lookup opens an address as the intent's data.
        assertEquals("https://beian.miit.gov.cn/", nextStarted()!!.dataString)
    }

    @Test
    fun J59_customerService() {
        login("13900005901")
        mine().click("联系客服")
        // Contacting customer service needs WeChat, so it stops at the missing-client toast.
        assertEquals("您还未安装微信客户端", toastText())
    }

    @Test
    fun J60_plaza() {
        cardUser("13900006001")
        // The config is saved before the fragment is created, so it is already stored when the
        // fragment starts.
        MMKVUtil.saveAppConfig(api { getConfig(1) })
        // A bare host activity lets the fragment be tested on its own. commitNow adds it
        // synchronously.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val plaza = PlazaFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, plaza).commitNow()
        val list = plaza.binding.rvPlaza
        waitUntil("cards") { count(list) > 0 }
        assertTrue(host.texts().containsAll(listOf("只看女生", "只看男生", "只看北京")))
        host.click("只看女生")
        // Each filter has to leave a non-empty list where every card matches: gender 0, then
        // gender 1.
        waitUntil("girls") { cards(list).isNotEmpty() && cards(list).all { it.gender == 0 } }
        host.click("只看男生")
        waitUntil("boys") { cards(list).isNotEmpty() && cards(list).all { it.gender == 1 } }
        host.click("只看北京")
        // 110100 is the same region id that cardUser set for the viewer's home and live region.
        waitUntil("Beijing") { cards(list).isNotEmpty() && cards(list).all { it.liveRegionId == 110100 } }
        // A filtered page holds at most 20 cards.
        assertTrue(count(list) <= 20)
        plaza.binding.refreshLayout.autoRefresh()
        // The refresh counts as done once the refreshing indicator has stopped and cards are
        // showing again.
        waitUntil("refreshed") { !plaza.binding.refreshLayout.isRefreshing && count(list) > 0 }
    }

    /**
     * Reads the cards behind the adapter. toList copies them, so later loads don't change a list
     * that is already being checked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cards(list: RecyclerView) =
        (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<LoveCard, *>).data.toList()

    @Test
    fun J61_webPage() {
        // The page is served by the test server, so a real address is loaded.
        WebActivity.toActivity(app, server.baseUrl() + "agreement.html", "用户协议")
        val web = follow(WebActivity::class.java)
        val view = findWebView(web.window.decorView)!!
        // The shadow WebView records the last loaded address, which must be exactly the one passed
        // in.
        assertEquals(server.baseUrl() + "agreement.html", shadowOf(view).lastLoadedUrl)
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found. It returns null if
     * the tree has none.
     */
    private fun findWebView(v: android.view.View): WebView? {
        if (v is WebView) return v
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) findWebView(v.getChildAt(i))?.let { return it }
        return null
    }
}
