/*
 * Runs a one-to-one chat screen over the Tencent IM SDK, joined to the other user's love card
 * shown in a header. Two entry paths meet in fillView: from a card id, the card detail loads first
 * and then the `c2c_` conversation is fetched; from a conversation, the card is loaded by the
 * conversation's userID. fillView wires the send and menu buttons, attaches the adapter, pages
 * history 100 at a time and only then registers the advanced message listener, so every later call
 * that dereferences `conversation` assumes it is set. The shared field `lastTimestamp` is stamped
 * as `lastTime` onto every converted message, so history, new and modified messages each update it
 * in their own way.
 */
package com.app.xijiexiangqin.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.priredor.imui.commons.models.IMessage
import cn.priredor.imui.messages.CustomMsgConfig
import cn.priredor.imui.messages.MsgListAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.constant.ChatMsgType
import com.app.xijiexiangqin.databinding.ActivityChatBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.chat.AdvancedMsgListener
import com.app.xijiexiangqin.models.chat.CustomMessage
import com.app.xijiexiangqin.models.chat.MyMessage
import com.app.xijiexiangqin.models.chat.V2TIMAdvancedMsgListenerWraper
import com.app.xijiexiangqin.models.entity.Account
import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.event.FinishChatActivityEvent
import com.app.xijiexiangqin.models.event.RefreshConversationListEvent
import com.app.xijiexiangqin.ui.adapter.chat.InteractiveMsgHolder
import com.app.xijiexiangqin.ui.adapter.chat.InteractiveResultMsgHolder
import com.app.xijiexiangqin.ui.adapter.chat.InteractiveTipMsgHolder
import com.app.xijiexiangqin.ui.adapter.chat.SystemMsgHolder
import com.app.xijiexiangqin.ui.dialog.CallPhoneDialog
import com.app.xijiexiangqin.ui.dialog.CallPhoneNotDisturbDialog
import com.app.xijiexiangqin.ui.dialog.CallWXLimitReachedDialog
import com.app.xijiexiangqin.ui.dialog.ChatReportDialog
import com.app.xijiexiangqin.ui.dialog.CommonTipDialog
import com.app.xijiexiangqin.ui.dialog.DialogChatMenu
import com.app.xijiexiangqin.ui.dialog.ExpiredVipDialog
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.utils.KeyboardHeightProvider
import com.app.xijiexiangqin.utils.LogUtil
import com.app.xijiexiangqin.utils.MyChatImageLoader
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.utils.hideSoftKeyboard
import com.app.xijiexiangqin.utils.showKeyboard
import com.app.xijiexiangqin.viewmodel.ChatViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.MessageCloudCustomData
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

/**
 * Screen for a single chat. It receives live message callbacks through AdvancedMsgListener and
 * subscribes to the finish-chat event on the main thread.
 */
@Route(path = "/app/chat")
class ChatActivity : BaseActivity<ActivityChatBinding>(), AdvancedMsgListener {

    /**
     * Router helpers. The `type` extra tells initView which entry path to take: 0 for a card id, 1
     * for a serialized conversation.
     */
    companion object {
        /**
         * Needs a card with a non-null id, because `card.id!!` throws otherwise. greetType
         * defaults to 0 and is passed through as an extra.
         */
        fun toActivity(context: Context, card: LoveCard, greetType: Int = 0) {
            ARouter.getInstance()
                .build("/app/chat")
                .withInt("cardId", card.id!!)
                .withInt("greetType", greetType)
                .withInt("type", 0)
                .navigation(context)
        }

        /**
         * Passes the whole conversation as a Serializable extra. initView reads it back and
         * finishes the screen if it comes back null.
         */
        fun toActivity(context: Context, card: V2TIMConversation) {
            ARouter.getInstance()
                .build("/app/chat")
                .withInt("type", 1)
                .withSerializable("conversation", card)
                .navigation(context)
        }
    }

    /**
     * Read from the intent in initView and set back to 0 at the end of initChatState.
     */
    private var greetType = 0

    /**
     * Set by initCard whenever loveCardLiveData emits. Menu, report, collect and interactive
     * requests read it, and several of them force-unwrap it.
     */
    var loveCard: LoveCard? = null
    private var conversation: V2TIMConversation? = null
    /**
     * Paging anchor for history. It holds the last element of the previous page and starts as
     * null, which requests the first page.
     */
    private var lastMsg: V2TIMMessage? = null
    /**
     * Time stamped as `lastTime` on the next converted message. A value of -1 tells addMessage to
     * reseed it from the newest adapter item.
     */
    private var lastTimestamp = 0L
    /**
     * Page number last acted on by the load-more listener. It keeps the same page from triggering
     * a second history request.
     */
    private var lastPage = 0
    private val holdersConfig by lazy {
        ChatActivityHoldersConfigFactory()
    }
    /**
     * Created lazily with this activity. It is registered at the end of fillView and removed in
     * onDestroy.
     */
    private val listener by lazy {
        V2TIMAdvancedMsgListenerWraper(this)
    }

    /**
     * Fires when the scroll view's bottom edge moves up, for example when the view shrinks as the
     * soft keyboard opens.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        if (bottom < oldBottom) {
            // Posted so the scroll happens after the new layout pass, once the list has its final
            // bottom.
            binding.nestedScrollView.post {
                val layoutManager = binding.msgList.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // Scrolls to the list bottom only when the list has at least one completely
                // visible item.
                if (lastVisibleItemPosition != RecyclerView.NO_POSITION) {
                    binding.nestedScrollView.smoothScrollTo(0, binding.msgList.bottom)
                }
            }
        }
    }

    val chatViewModel: ChatViewModel by viewModel()
    val loveCardViewModel: LoveCardViewModel by viewModel()
    /**
     * Set after each history page. A full page of 100 means more may exist, and any shorter page
     * stops further load-more requests.
     */
    private var hasMore = true
    /**
     * Fixed notice re-appended after every history page. Its constant msgId "system_0" lets
     * addHistoryMsg find and delete the earlier copy, and its holderType is the same click type
     * that the menu listener routes to the card report page.
     */
    private val systemTipMsg = MyMessage(
        msg = "谨防诱导打赏和网络诈骗，注意隐私和财产安全;一切以投资、理财、炒币等赚钱理由，要求下载其他软件，涉嫌诈骗，请<font color='#008CEA'>立即举报</font>。",
        type = ChatMsgType.SYSTEM_MSG,
        msgId = "system_0",
        holderType = ChatMsgType.ClickType.CLICK_TYPE_REPORT_CARD
    )
    /**
     * Built on first use by fillView. Besides the plain text types it maps four custom message
     * types to their layouts and holder classes, and convertMsg produces only those types or plain
     * text.
     */
    val msgAdapter by lazy {
        val adapter = MsgListAdapter<MyMessage>(
            "",
            holdersConfig,
            MyChatImageLoader()
        )
        // A converted message whose type has no registration here would have no holder. These four
        // cover every custom type that convertMsg emits.
        adapter.addCustomMsgType(
            ChatMsgType.SYSTEM_MSG, CustomMsgConfig(
                ChatMsgType.SYSTEM_MSG, R.layout.chat_system_msg_holder, false, SystemMsgHolder::class.java
            )
        )
        adapter.addCustomMsgType(
            ChatMsgType.INTERACTIVE_MSG, CustomMsgConfig(
                ChatMsgType.INTERACTIVE_MSG, R.layout.chat_interactive_msg_holder, false, InteractiveMsgHolder::class.java
            )
        )
        adapter.addCustomMsgType(
            ChatMsgType.INTERACTIVE_TIP_MSG, CustomMsgConfig(
                ChatMsgType.INTERACTIVE_TIP_MSG, R.layout.chat_interactive_tip_msg_holder, false, InteractiveTipMsgHolder::class.java
            )
        )
        adapter.addCustomMsgType(
            ChatMsgType.INTERACTIVE_RESULT_MSG, CustomMsgConfig(
                ChatMsgType.INTERACTIVE_RESULT_MSG, R.layout.chat_interactive_result_msg_holder, false, InteractiveResultMsgHolder::class.java
            )
        )
        adapter
    }
    /**
     * Scroll position at which the compact card's visibility was last updated. It lets the scroll
     * listener ignore small moves.
     */
    var lastScrollY = 0
    /**
     * IM conversation ID. Path 1 copies it from the conversation, and path 0 builds it in
     * getConversation. handleFinishChatActivity uses it to delete the conversation.
     */
    private var conversationId: String = ""

    /**
     * Sets up the screen and starts one of two loading paths. Both call initCard from the card
     * LiveData, but only path 1 calls fillView directly; path 0 reaches fillView through
     * getConversation's callback.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).apply {
            keyboardEnable(true)
        }.init()
        // The default of 0 means a missing `type` extra is treated as the card path.
        val type = intent.getIntExtra("type", 0)
        greetType = intent.getIntExtra("greetType", 0)
        // Card path. An id of 0 means no id was passed, so the screen shows a toast and closes
        // before observing anything.
        if (type == 0) {
            val id = intent.getIntExtra("cardId", 0)
            if (id == 0) {
                ToastUtil.show("打开会话失败")
                finish()
                return
            }
            // Each emission first starts the conversation lookup and then fills the header.
            // fillView runs later, once the lookup succeeds.
            loveCardViewModel.loveCardLiveData.observe(this) { card ->
                getConversation(card)
                initCard(card)
            }
            loveCardViewModel.getLoveCardDetail(id, 1)
        } else {
            // Conversation path. A missing extra leaves conversation null, and the screen closes.
            conversation = intent.getSerializableExtra("conversation") as V2TIMConversation?
            if (conversation == null) {
                ToastUtil.show("打开会话失败")
                finish()
                return
            }
            // A null conversationID becomes an empty string, so handleFinishChatActivity never
            // receives null.
            conversationId = conversation!!.conversationID ?: ""
            loveCardViewModel.loveCardLiveData.observe(this) { card ->
                LogUtil.e(
                    "当前两个账号--${UserManager.currentUser?.account?.loveCard?.userId}--- ${card.userId}"
                )
                initCard(card)
                fillView()
            }
            // The card is fetched by the other party's IM userID. fillView runs in the observer
            // after initCard, so the header is filled before the list is wired.
            loveCardViewModel.getLoveCardDetail(conversation!!.userID, 1)
        }


        // The menu does nothing until the card has loaded, because its callback works on loveCard.
        binding.btnMenu.setOnClickListener {
            if (loveCard == null) return@setOnClickListener
            DialogChatMenu(this, ChatActivityInitViewMenuCallback(this)).show()
        }

        // If the current user has their own extra photos, both blur overlays are hidden. Otherwise
        // the full and compact card layouts are blurred with radius 4.
        val loveCardOtherImages = UserManager.currentUser?.account?.loveCard?.otherImages
        if (!loveCardOtherImages.isNullOrEmpty()) {
            binding.blurView.visibility = View.GONE
            binding.blurViewSimple.visibility = View.GONE
        } else {
            binding.blurView.setupWith(binding.layoutCard as ViewGroup)
                .setBlurRadius(4f)
                .setBlurEnabled(true)
            binding.blurViewSimple.setupWith(binding.layoutCardSimple as ViewGroup)
                .setBlurRadius(4f)
                .setBlurEnabled(true)

        }
        // Tapping the collapsed bar swaps in the full input row, focuses the text field and opens
        // the keyboard.
        binding.tvToChat.setOnClickListener {
            binding.inputLayout.visibility = View.VISIBLE
            binding.llChat.visibility = View.GONE
            val editText = binding.etText
            binding.etText.isFocusable = true
            binding.etText.isFocusableInTouchMode = true
            binding.etText.requestFocus()
            showKeyboard(this, editText)
        }
        // Touching the list closes the keyboard while the input row is showing. It returns false
        // so the list still gets the touch and can scroll.
        binding.msgList.setOnTouchListener { v, event ->
            if (binding.inputLayout.visibility == View.VISIBLE) {
                hideSoftKeyboard(this, binding.msgList)
            }
            false
        }
        // Keeps two rows in step with the keyboard: the full input row while it is open, and the
        // collapsed llChat bar with a draft preview after it closes.
        KeyboardHeightProvider(this, binding.llRoot, object : KeyboardHeightProvider.KeyboardHeightListener {
            override fun onKeyboardHeightChanged(keyboardHeight: Int, keyboardOpen: Boolean, isLandscape: Boolean) {
                // 处理键盘高度变化事件
                LogUtil.e("软键盘监听: $keyboardOpen")
                // On close, the bar slides from its own height back to 0 over 300 ms.
                if (!keyboardOpen) {
                    binding.inputLayout.visibility = View.GONE
                    binding.llChat.visibility = View.VISIBLE
                    val animator = ObjectAnimator.ofFloat(binding.llChat, "translationY", binding.llChat.height.toFloat(), 0f)
                    animator.duration = 300  // 设置动画时长
                    animator.start()
                    val content = binding.etText.text.toString().trim()
                    // The draft stays in etText. tvToChat only previews it, using 12dp left and
                    // 88dp right padding to leave room for btnSendSimple, which sends etText's
                    // text.
                    if (content.isNotEmpty()) {
                        binding.tvToChat.text = content
                        binding.tvToChat.setPadding(
                            AutoSizeUtils.dp2px(this@ChatActivity, 12f),
                            binding.tvToChat.paddingTop,
                            AutoSizeUtils.dp2px(this@ChatActivity, 88f),
                            binding.tvToChat.paddingBottom
                        )
                        binding.tvToChat.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                        binding.btnSendSimple.visibility = View.VISIBLE
                    } else {
                        binding.tvToChat.text = ""
                        binding.tvToChat.gravity = Gravity.CENTER
                        binding.btnSendSimple.visibility = View.GONE
                    }
                } else {
                    binding.inputLayout.visibility = View.VISIBLE
                    binding.llChat.visibility = View.GONE
                }
            }
        }, true)
    }

    /**
     * Stores the card and fills both the full and compact headers from it. It always ends in
     * initChatState, even when the card is null.
     */
    private fun initCard(card: LoveCard?) {
        loveCard = card
        card?.let {
            binding.run {
                layoutCard.setOnClickListener {
                    NewCardDetailActivity.toThis(this@ChatActivity, loveCard!!, "", 3)
                }
                tvGender.text = if (it.gender == AppConfig.Gender.BOY) {
                    "男生"
                } else {
                    "女生"
                }
                tvYear.text = DateUtil.getBirthYearText(it.birthday)
                tvJob.text = it.occupation
                // Joins degree, height and region with slashes. When the degree text adds nothing,
                // the leading slash is removed, so "/170cm/X" becomes "170cm/X".
                tvInfo.text = "${it.degreeTypeTxt}/${it.height}cm/${it.liveRegionTxt}".let {
                    if(it.startsWith("/")) it.removePrefix("/") else it
                }
                tvJob.visibility = if (it.occupation.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                tvYear.visibility = if (it.birthday.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                val user = it.user
                tvTitle.text = user?.nickname
                tvRelation.visibility = if (user?.relationTypeText.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                tvRelation.text = user?.relationTypeText

                // Loads the first other image, or an empty string when the list is empty or null.
                // The placeholder is chosen by gender, and anything other than BOY gets the girl
                // image.
                Glide.with(this@ChatActivity)
                    .load(it.otherImages?.run {
                        if (this.isEmpty()) {
                            ""
                        } else {
                            this[0]
                        }
                    } ?: "")
                    .placeholder(if (it.gender != AppConfig.Gender.BOY) R.mipmap.ic_default_pic_girl else R.mipmap.ic_default_pic_boy)
                    .centerCrop()
                    .into(ivAvatar)

                layoutCardSimple.setOnClickListener {
                    NewCardDetailActivity.toThis(this@ChatActivity, loveCard!!, "", 3)
                }
                tvGenderSimple.text = if (it.gender == AppConfig.Gender.BOY) {
                    "男生"
                } else {
                    "女生"
                }
                tvYearSimple.text = DateUtil.getBirthYearText(it.birthday)
                tvJobSimple.text = it.occupation
                tvJobSimple.visibility = if (it.occupation.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                tvYearSimple.visibility = if (it.birthday.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                Glide.with(this@ChatActivity)
                    .load(it.otherImages?.run {
                        if (this.isEmpty()) {
                            ""
                        } else {
                            this[0]
                        }
                    } ?: "")
                    .placeholder(if (it.gender != AppConfig.Gender.BOY) R.mipmap.ic_default_pic_girl else R.mipmap.ic_default_pic_boy)
                    .centerCrop()
                    .into(ivAvatarSimple)
            }
        }
        // Runs after the card fields are set, because it reads loveCard.chatRelation.
        initChatState()
    }

    /**
     * Decides whether input is enabled. Only msgStatus 3 for a non-VIP user shows the expired-VIP
     * dialog; every other case, including null relation or status, calls canChat.
     */
    private fun initChatState() {
        if (loveCard != null) {
            val chatRelation = loveCard?.chatRelation
            if (chatRelation?.msgStatus != null) {
                // In the dialog callback, 0 closes the screen and any other value opens the
                // purchase dialog with 9.
                if (chatRelation.msgStatus == 3) {
                    //已超时
                    if (!UserManager.isVip()) {
                        ExpiredVipDialog(this) {
                            if (it == 0) {
                                finish()
                            } else {
                                PurchaseDialogActivity.start(this, 9)
                            }
                        }.show()
                        waitReply("已超时...")
                        binding.etText.hint = ""
                    } else {
                        canChat()
                    }
                } else {
                    canChat()
                }
            } else {
                canChat()
            }
        }
        // Reset after the first state check, so a later card emission does not see the greetType
        // passed at launch.
        greetType = 0
    }

    /**
     * Asks the other user for a WeChat exchange. If the current user has no WeChat number, it only
     * offers to open the edit page and sends nothing.
     */
    private fun sendWechatRequest() {
        val wechatNo = UserManager.currentUser?.account?.wechatNo
        // Blank counts as missing, so whitespace alone also triggers the prompt.
        if (wechatNo.isNullOrBlank()) {
            CommonTipDialog(this)
                .setTitle("提示")
                .setContent("您还没有填写微信号，是否去填写？")
                .setCancelBtnText("取消")
                .setBtnText("去填写")
                .setBtnClickListener {
                    ARouter.getInstance().build("/app/edit_card/last_name")
                        .withInt("type", 1)
                        .navigation(this)
                }
                .show()
            return
        }
        // Needs loveCard and its userId to be non-null. On success a non-null response opens
        // CallPhoneDialog with type 1; failures are routed by code.
        chatViewModel.sendInteractiveMsg("", loveCard!!.userId!!, ChatMsgType.Interactive.WECHAT, "", {
            if (it != null) {
                onSendSuccess(it, 1)
            }
        }, { code, msg, data ->
            when (code) {
                // Opens the purchase route with payFor 17, no transition and request code 3302.
                90001 -> {
                    ARouter.getInstance().build("/app/purchase_dialog")
                        .withInt("payFor", 17)
                        .withTransition(
                            0, 0
                        )
                        .navigation(this, 3302)
                }

                // Shows the limit dialog with the server's limit, or 20 when the response has
                // none.
                90002 -> {
                    val limit = data?.limit ?: 20
                    CallWXLimitReachedDialog(this, limit) {}.show()
                }

                // The expired-VIP dialog appears only for non-VIP users here, and a non-zero
                // choice opens purchase option 9.
                90003 -> {
                    //过期的vip 弹窗
                    if (!UserManager.isVip()) ExpiredVipDialog(this) {
                        if (it != 0) PurchaseDialogActivity.start(this, 9)
                    }.show()
                }

                90004 -> {
                    ToastUtil.show(msg)
                }

                else -> {
                    ToastUtil.show(msg)
                }
            }
        })
    }

    /**
     * Same flow as the WeChat request but with the PHONE type. It handles two more codes, and
     * success opens CallPhoneDialog with type 0.
     */
    private fun sendPhoneRequest() {
        chatViewModel.sendInteractiveMsg("", loveCard!!.userId!!, ChatMsgType.Interactive.PHONE, "", {
            if (it != null) {
                onSendSuccess(it, 0)
            }
        }, { code, msg, bean ->
            LogUtil.tim("电话申请失败：" + msg)
            when (code) {
                90001 -> {
                    ARouter.getInstance().build("/app/purchase_dialog")
                        .withInt("payFor", 17)
                        .withTransition(
                            0, 0
                        )
                        .navigation(this, 3302)
                }

                90002 -> {
                    val limit = bean?.limit ?: 20
                    CallWXLimitReachedDialog(this, limit) {}.show()
                }

                // Unlike the WeChat path, this shows the expired-VIP dialog without checking VIP
                // status.
                90003 -> {
                    //过期的vip 弹窗
                    ExpiredVipDialog(this) {
                        if (it != 0) PurchaseDialogActivity.start(this, 9)
                    }.show()
                }

                90004 -> {
                    ToastUtil.show(msg)
                }

                // Code 110 shows the same fill-in-your-WeChat prompt that sendWechatRequest shows
                // before sending.
                110 -> {
                    CommonTipDialog(this)
                        .setTitle("提示")
                        .setContent("您还没有填写微信号，是否去填写？")
                        .setCancelBtnText("取消")
                        .setBtnText("去填写")
                        .setBtnClickListener {
                            ARouter.getInstance().build("/app/edit_card/last_name")
                                .withInt("type", 1)
                                .navigation(this)
                        }
                        .show()
                }

                // Code 1220 passes the response bean to the do-not-disturb dialog.
                1220 -> {
                    showDoNotDisturbDialog(bean)
                }

                else -> {
                    ToastUtil.show(msg)
                }
            }
        })
    }

    /**
     * The flag is true only when the card is loaded and not yet collected. The dialog's action
     * collects the card through loveCardViewModel.
     */
    private fun showDoNotDisturbDialog(data: ChatRespBean?) {
        CallPhoneNotDisturbDialog(this, data, 1, loveCard != null && !loveCard!!.isCollect) {
            loveCardViewModel.collectCard(loveCard!!.id!!, ChatActivityCollectSuccessCallback(this), ChatActivityCollectFailureCallback)
        }.show()
    }

    /**
     * Shows the returned data string, or an empty string when it is null, with the current card
     * and the given type.
     */
    private fun onSendSuccess(it: ChatRespBean, type: Int) {
        CallPhoneDialog(this, it.data ?: "", loveCard, type, false) {}.show()
    }

    /**
     * Card path only. It builds the ID as "c2c_" plus the card user's ugNo, so ugNo "abc" gives
     * "c2c_abc", and fetches that conversation. Success calls fillView and an error closes the
     * screen.
     */
    private fun getConversation(card: LoveCard) {
        conversationId = "c2c_%s".format(card.user?.ugNo)
        V2TIMManager.getConversationManager()
            .getConversation(
                conversationId,
                object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onSuccess(t: V2TIMConversation?) {
                        conversation = t
                        fillView()
                    }

                    override fun onError(code: Int, desc: String?) {
                        LogUtil.tim("获取会话失败:$code $desc")
                        ToastUtil.show("获取会话失败")
                        finish()
                    }
                }
            )
    }

    /**
     * Wires everything that needs a conversation and then starts loading. It is the only place
     * that sets the adapter, requests the first history page and adds the message listener.
     */
    private fun fillView() {
        if (conversation == null) {
            ToastUtil.show("会话不存在")
            finish()
            return
        }
        // Both send buttons read etText, not the preview text. An empty string is rejected, but
        // whitespace is sent as is.
        binding.btnSend.setOnClickListener {
            val content = binding.etText.text.toString()
            if (content.isEmpty()) {
                ToastUtil.show("发送内容不能为空")
                return@setOnClickListener
            }
            // Local id made of the current milliseconds followed by the user's ugNo. The adapter
            // item is created under it before the server answers, and the success callback updates
            // it by the same id.
            val messageId = System.currentTimeMillis().toString() + UserManager.currentUser?.account?.ugNo
            val message = MyMessage(
                IMessage.MessageType.SEND_TEXT,
                IMessage.MessageStatus.SEND_GOING,
                content,
                UserManager.currentUser!!.account,
                (System.currentTimeMillis() / 1000),
                msgId = messageId,
                lastTime = lastTimestamp
            )

            // Clearing etText and resetting the preview bar keeps the collapsed bar from showing
            // text that was already sent.
            binding.etText.setText("")
            val content1 = binding.tvToChat.getText()
            if (content1.length > 0) {
                binding.tvToChat.text = ""
                binding.tvToChat.gravity = Gravity.CENTER
                binding.btnSendSimple.visibility = View.GONE
                binding.tvToChat.setPadding(0, 0, 0, 0)
            }

            // Sends first and then inserts the item at the start of the list in SEND_GOING state.
            // It then scrolls down; the compact send button does not scroll.
            sendMessage(message)
            msgAdapter.addToStart(message, true)
            scrollToBottom()
        }
        binding.btnSendSimple.setOnClickListener {
            val content = binding.etText.text.toString()
            if (content.isEmpty()) {
                ToastUtil.show("发送内容不能为空")
                return@setOnClickListener
            }
            val messageId = System.currentTimeMillis().toString() + UserManager.currentUser?.account?.ugNo
            val message = MyMessage(
                IMessage.MessageType.SEND_TEXT,
                IMessage.MessageStatus.SEND_GOING,
                content,
                UserManager.currentUser!!.account,
                (System.currentTimeMillis() / 1000),
                msgId = messageId,
                lastTime = lastTimestamp
            )
            binding.etText.setText("")
            val content1 = binding.tvToChat.getText()
            if (content1.length > 0) {
                binding.tvToChat.text = ""
                binding.tvToChat.gravity = Gravity.CENTER
                binding.btnSendSimple.visibility = View.GONE
                binding.tvToChat.setPadding(0, 0, 0, 0)
            }
            sendMessage(message)
            msgAdapter.addToStart(message, true)
        }
        // Click hub for holder buttons. The id is either a view id or one of the ChatMsgType click
        // types.
        msgAdapter.setOnMenuItemClickListener { viewId, message ->
            when (viewId) {
                R.id.btn_ok -> {
                    operateMessage(message, 1)
                }

                R.id.btn_no -> {
                    operateMessage(message, 2)
                }

                R.id.btn_action -> {
                    viewInfo(message)
                }

                R.id.iv_error -> {

                }

                // The audit-tip item keeps the reported message's id in "payload". Nothing happens
                // if the key is missing or no loaded message has that id.
                ChatMsgType.ClickType.CLICK_TYPE_REPORT_MSG -> {
                    val relatedId = message.extras["payload"]
                    if (relatedId == null) return@setOnMenuItemClickListener
                    msgAdapter.messageList.find {
                        it.msgId == relatedId
                    }?.run {
                        ChatReportDialog(this@ChatActivity, ChatActivityFillViewReportCallback(this@ChatActivity, this)).show()
                    }
                }

                // The card report route gets the card id, or 0 if the card has not loaded.
                ChatMsgType.ClickType.CLICK_TYPE_REPORT_CARD -> {
                    ARouter.getInstance().build("/app/report")
                        .withInt("id", loveCard?.id ?: 0)
                        .navigation(this)
                }
            }
        }
        binding.btnWechat.setOnClickListener {
            sendWechatRequest()
        }
        binding.btnCallPhone.setOnClickListener {
            sendPhoneRequest()
        }
        // The adapter is set only here, so list content appears after a conversation exists.
        binding.msgList.setAdapter(msgAdapter)
        binding.nestedScrollView.addOnLayoutChangeListener(layoutChangeListener)
        // The compact card appears once the scroll passes 90dp. Changes of 30px or less are
        // ignored, so moving from 0 to 25 does nothing while 0 to 40 updates lastScrollY.
        binding.nestedScrollView.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.nestedScrollView.scrollY
            if (abs(scrollY - lastScrollY) > 30) {
                if (scrollY > AutoSizeUtils.dp2px(this, 90f)) {
                    binding.layoutCardSimple.visibility = View.VISIBLE
                } else {
                    binding.layoutCardSimple.visibility = View.GONE
                }
                lastScrollY = scrollY
            }
        }
        // Requests the next page only when the last page was full and this page number has not
        // been handled yet.
        msgAdapter.setOnLoadMoreListener { page, totalCount ->
            if (hasMore && lastPage != page) {
                lastPage = page
                getHistory()
            }
        }
        // The first page uses lastMsg, which is null at this point. The listener is added after
        // that request starts, not after it returns.
        getHistory()
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    /**
     * Sends the text to the user id derived from the conversation's userID. Success updates the
     * adapter item by its local msgId, and failure is handled by ChatActivitySendFailedCallback
     * with the same message.
     */
    private fun sendMessage(message: MyMessage) {
        val content = message.text
        chatViewModel.sendTextMsg(
            content, UserManager.getUserIdByUgNo(conversation!!.userID), message.msgId,
            { msgAdapter.updateMessage(message.msgId, message) },
            ChatActivitySendFailedCallback(message, this)
        )
    }

    /**
     * Requests up to 100 C2C messages older than lastMsg. The lock on the activity only covers
     * starting the request, not its callback.
     */
    @Synchronized
    private fun getHistory() {
        //拉取C2C聊天记录
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversation!!.userID, 100, lastMsg,
            object : V2TIMValueCallback<List<V2TIMMessage?>?> {
                override fun onSuccess(v2TIMMessages: List<V2TIMMessage?>?) {
                    if (v2TIMMessages != null) {
                        // The last element becomes the anchor for the next page. An empty result
                        // sets it to null, which would restart from the newest messages.
                        lastMsg = v2TIMMessages.lastOrNull()
                        addHistoryMsg(v2TIMMessages as List<V2TIMMessage>)
                        // Example: a page of 100 keeps hasMore true, and a page of 37 makes it
                        // false, so load-more stops.
                        hasMore = v2TIMMessages.size >= 100
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtil.tim("拉取聊天记录失败 code:$code desc:$desc")
                }
            }
        )
    }

    /**
     * Runs the holder's action button by the "action" extra. "9001" opens the card detail. "9002"
     * and "9003" fetch contact data with kinds 2 and 3 and show it in CallPhoneDialog with types 1
     * and 0.
     */
    private fun viewInfo(myMessage: MyMessage) {
        when (myMessage.extras["action"]) {
            "9001" -> {
                NewCardDetailActivity.toThis(this, conversation!!.userID, 3)
            }

            "9002" -> {
                loveCardViewModel.getWechatOrPhone(conversation!!.userID, 2, {
                    CallPhoneDialog(
                        this, it?._wechat ?: "", loveCard, 1, false
                    ) {}.show()
                }, { _, msg, _ ->
                    ToastUtil.show(msg ?: "")
                })

            }

            "9003" -> {
                loveCardViewModel.getWechatOrPhone(conversation!!.userID, 3, {
                    CallPhoneDialog(
                        this, it?.phone ?: "", loveCard, 0, false
                    ) {}.show()
                }, { code, msg, bean ->
                    if (code == 1220) {
                        showDoNotDisturbDialog(bean)
                    } else {
                        ToastUtil.show(msg ?: "")
                    }
                })
            }
        }
    }

    /**
     * Sets the same enabled input state as canChat.
     */
    private fun waitReply(s: String = "等待对方回复中....") {
        canChat()
    }

    /**
     * Enables the text field and send button and sets the default hint. Every branch of
     * initChatState except the expired non-VIP one ends here.
     */
    private fun canChat() {
        binding.etText.isEnabled = true
        binding.etText.hint = "发消息...."
        binding.btnSend.isEnabled = true
    }

    private fun waitOperate() {
        canChat()
    }

    /**
     * Accepts (1) or declines (2) an interactive request. Accepting a "9002" request first needs
     * the user's own WeChat number; if it is blank, only the prompt is shown and nothing is sent.
     */
    private fun operateMessage(msg: MyMessage, operateType: Int) {
        when (msg.extras["action"]) {
            "9002" -> {
                if (operateType == 1) {
                    val wechatNo = UserManager.currentUser?.account?.wechatNo
                    if (wechatNo.isNullOrBlank()) {
                        CommonTipDialog(this)
                            .setTitle("提示")
                            .setContent("您还没有填写微信号，是否去填写？")
                            .setCancelBtnText("取消")
                            .setBtnText("去填写")
                            .setBtnClickListener {
                                ARouter.getInstance().build("/app/edit_card/last_name")
                                    .withInt("type", 1)
                                    .navigation(this)
                            }
                            .show()
                        return
                    }
                }
            }

            else -> {}
        }
        // Reports the choice by the message's msgId. The result is ignored, and the updated
        // message comes back through onRecvMessageModified.
        chatViewModel.operateTips(msg.msgId, operateType) {}
    }

    /**
     * Removes the listener and marks the conversation read before super.onDestroy. If the
     * conversation never loaded, its ID is passed as null.
     */
    override fun onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener)
        V2TIMManager.getConversationManager()
            .cleanConversationUnreadMessageCount(
                conversation?.conversationID, 0, 0,
                object : V2TIMCallback {
                    override fun onSuccess() {}

                    override fun onError(code: Int, desc: String?) {}
                }
            )
        // Removes the layout listener that fillView added to the scroll view.
        binding.nestedScrollView?.removeOnLayoutChangeListener(layoutChangeListener)
        super.onDestroy()
    }

    /**
     * Turns one SDK message into an adapter item, stamping the current lastTimestamp as its
     * lastTime. It returns null for element types other than custom and text, and for custom types
     * not handled here.
     */
    private fun convertMsg(msg: V2TIMMessage, isHistory: Boolean = false): MyMessage? {
        // The sender's ugNo is mapped to an app user id, and the IM face URL and nickname become
        // the account shown on the item.
        val account = Account(
            uid = UserManager.getUserIdByUgNo(msg.sender),
            avatar = msg.faceUrl,
            nickName = msg.nickName
        )
        //自定义消息
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val gson = Gson()
            // The custom element's bytes are read as a JSON string into CustomMessage, and its
            // `type` picks the branch.
            val customMessage = gson.fromJson(String(msg.customElem.data), CustomMessage::class.java)
            when (customMessage.type) {
                //系统消息
                ChatMsgType.SYSTEM_MSG -> {
                    return MyMessage(
                        msg = customMessage.msg ?: "",
                        msgId = msg.msgID!!,
                        type = ChatMsgType.SYSTEM_MSG,
                        lastTime = lastTimestamp,
                        msgTime = customMessage.timestamp ?: 0,
                        userInfo = account
                    )
                }

                // Audit tips are shown as system messages with report text. The related message id
                // goes into "payload" for the report click handler.
                ChatMsgType.AUDIT_TIP_MSG -> {
                    return MyMessage(
                        msg = "如收到违规信息，可点击<font color='#008CEA'>举报</font>",
                        msgId = msg.msgID!!,
                        type = ChatMsgType.SYSTEM_MSG,
                        lastTime = lastTimestamp,
                        msgTime = customMessage.timestamp ?: 0,
                        userInfo = account,
                        extras = hashMapOf("payload" to (customMessage.relatedMsgId ?: "")),
                        holderType = ChatMsgType.ClickType.CLICK_TYPE_REPORT_MSG
                    )
                }
                //交互消息
                ChatMsgType.INTERACTIVE_MSG -> {
                    // Interactive messages sent by the logged-in user are shown as plain sent
                    // text, using the SDK timestamp. Those from the other side get the interactive
                    // holder, with action and status extras and the custom timestamp.
                    return if (msg.sender == V2TIMManager.getInstance().loginUser) {
                        MyMessage(
                            IMessage.MessageType.SEND_TEXT,
                            msg = customMessage.msg!!,
                            msgId = msg.msgID!!,
                            msgTime = msg.timestamp,
                            userInfo = account,
                            lastTime = lastTimestamp
                        )
                    } else {
                        MyMessage(
                            msg = customMessage.msg ?: "",
                            msgId = msg.msgID!!,
                            type = ChatMsgType.INTERACTIVE_MSG,
                            lastTime = lastTimestamp,
                            msgTime = customMessage.timestamp ?: 0,
                            userInfo = account,
                            extras = hashMapOf("action" to customMessage.subType.toString(), "status" to customMessage.status!!.toString()),
                        )
                    }
                }

                //交互提示消息
                ChatMsgType.INTERACTIVE_TIP_MSG -> {
                    return MyMessage(
                        msg = customMessage.msg ?: "",
                        msgId = msg.msgID!!,
                        type = ChatMsgType.INTERACTIVE_TIP_MSG,
                        lastTime = lastTimestamp,
                        msgTime = customMessage.timestamp ?: 0,
                        userInfo = account,
                    )
                }

                //交互结果消息
                ChatMsgType.INTERACTIVE_RESULT_MSG -> {
                    return MyMessage(
                        msg = customMessage.msg ?: "",
                        msgId = msg.msgID!!,
                        type = ChatMsgType.INTERACTIVE_RESULT_MSG,
                        lastTime = lastTimestamp,
                        msgTime = customMessage.timestamp ?: 0L,
                        userInfo = account,
                        extras = hashMapOf(
                            "action" to customMessage.subType.toString(),
                            "status" to customMessage.status!!.toString()
                        )
                    )
                }
            }
        } else if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
            // Plain text is sent or received by comparing the sender with the logged-in user, and
            // both are marked as succeeded because they came from the SDK.
            return if (msg.sender == V2TIMManager.getInstance().loginUser) {
                MyMessage(
                    IMessage.MessageType.SEND_TEXT,
                    IMessage.MessageStatus.SEND_SUCCEED,
                    msg = msg.textElem.text!!,
                    msgId = msg.msgID!!,
                    msgTime = msg.timestamp,
                    userInfo = account,
                    lastTime = lastTimestamp,
                )
            } else {
                MyMessage(
                    IMessage.MessageType.RECEIVE_TEXT,
                    IMessage.MessageStatus.RECEIVE_SUCCEED,
                    msg = msg.textElem.text!!,
                    msgId = msg.msgID!!,
                    msgTime = msg.timestamp,
                    userInfo = account,
                    lastTime = lastTimestamp
                )
            }
        }
        // Callers skip null, so unsupported messages never reach the adapter.
        return null
    }

    /**
     * Handles live messages, but only ones whose userID matches this conversation's user.
     */
    override fun onRecvNewMessage(msg: V2TIMMessage?) {
        if (msg != null && msg.userID == conversation?.userID) {
            // Self-sent messages with a cloudCustomData payload are treated as echoes of an item
            // already in the list. That item is replaced instead of a new one being added.
            if (!msg.cloudCustomData.isNullOrBlank() && msg.isSelf) {
                val messageCloudCustomData = Gson().fromJson(msg.cloudCustomData, MessageCloudCustomData::class.java)
                if (!messageCloudCustomData.payload.isNullOrBlank()) {
                    val msgItem = convertMsg(msg)
                    if (msgItem != null) {
                        // Swaps the adapter item whose msgId equals the payload for the converted
                        // message.
                        msgAdapter.updateMessage(messageCloudCustomData.payload,msgItem)
                        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                            val gson = Gson()
                            val customMessage = gson.fromJson(String(msg.customElem.data), CustomMessage::class.java)
                            if (customMessage.type == ChatMsgType.INTERACTIVE_MSG && msg.sender == V2TIMManager.getInstance().loginUser) {
                                // A self-sent interactive message also adds a tip item at the
                                // start, with id msgID+"tip". onRecvMessageModified later updates
                                // that tip by the same id.
                                msgAdapter.addToStart(MyMessage(
                                    msg = null,
                                    msgId = "${msg.msgID}tip",
                                    type = ChatMsgType.SYSTEM_MSG,
                                    lastTime = lastTimestamp,
                                    msgTime = 0,
                                    userInfo = null,
                                    extras = hashMapOf(
                                        "action" to customMessage.subType.toString(),
                                        "status" to customMessage.status!!.toString()
                                    )
                                ), true)
                            }
                        }
                        // Later messages measure their lastTime from this one.
                        lastTimestamp = msgItem.msgTime
                    }
                    return
                }
            }
            // Every other message in this conversation goes through addMessage.
            addMessage(msg)
        }
    }

    /**
     * Converts a history page and appends it behind the loaded messages. Before converting,
     * lastTimestamp is set to the next message's time, so each item carries its neighbour's time
     * as lastTime.
     */
    private fun addHistoryMsg(msgs: List<V2TIMMessage>) {
        val myMessages = ArrayList<MyMessage>()
        msgs.forEachIndexed { index, msg ->
            Log.e(TAG, "addHistoryMsg: ${msg.textElem?.text} = ${msg.timestamp}")
            // When the list already has items, the first message of a new page takes the time of
            // the first adapter item instead of a page neighbour.
            if (msgAdapter.messageList.size != 0 && index <= 0) {
                if (index == 0) {
                    lastTimestamp = msgAdapter.messageList.first().msgTime
                } else {
                    lastTimestamp = -1
                }
            } else {
                // Example with 5 messages and an empty list: index 0 gets msgs[1]'s time, index 2
                // gets msgs[3]'s, and indices 3 and 4 get -1.
                if (index < (msgs.size - 2)) {
                    lastTimestamp = msgs[index + 1].timestamp
                } else {
                    lastTimestamp = -1
                }
            }
            // A self-sent interactive message also gets a tip item with lastTime 0 and id
            // msgID+"tip", placed just before the message itself.
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val gson = Gson()
                val customMessage = gson.fromJson(String(msg.customElem.data), CustomMessage::class.java)
                if (customMessage.type == ChatMsgType.INTERACTIVE_MSG && msg.isSelf) {
                    myMessages.add(
                        MyMessage(
                            null, null, null, null, type = ChatMsgType.SYSTEM_MSG, lastTime = 0, extras = hashMapOf(
                                "action" to customMessage.subType.toString(),
                                "status" to customMessage.status!!.toString()
                            ), msgId = "${msg.msgID}tip"
                        )
                    )
                }
            }
            val myMessage = convertMsg(msg, true)
            if (myMessage != null) {
                myMessages.add(myMessage)
            }
        }
        // Items the list already contains are dropped, so a repeated page does not add them twice.
        msgAdapter.addToEnd(myMessages.filter { !msgAdapter.messageList.contains(it) })
        // The safety notice is removed and appended again, so after each page it sits behind the
        // oldest loaded message.
        if (msgAdapter.messageList.contains(systemTipMsg)) {
            msgAdapter.delete(systemTipMsg)
        }
        msgAdapter.addToEnd(listOf(systemTipMsg))
        scrollToBottom()
    }

    /**
     * Adds or updates one live message. For interactive custom messages it also moves the chat
     * relation status and adds a tip item for the sender's own requests.
     */
    private fun addMessage(msg: V2TIMMessage) {
        // A -1 left by history loading is replaced with the newest list item's time. This assumes
        // the list is not empty.
        if (lastTimestamp == -1L) {
            lastTimestamp = msgAdapter.messageList[0].msgTime
        }
        val msgItem = convertMsg(msg)
        if (msgItem != null) {
            // Updates an existing item with the same msgId, or adds it at the start, and then
            // advances lastTimestamp to this message.
            msgAdapter.updateOrAddMessage(msgItem.msgId, msgItem, true)
            lastTimestamp = msgItem.msgTime
        }
        //特殊处理
        if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
            val gson = Gson()
            val customMessage = gson.fromJson(String(msg.customElem.data), CustomMessage::class.java)
            // Skipped once the chat status is 1. Status 0 maps to relation status 5 for a received
            // message and 4 for a sent one; any other status is passed through unchanged.
            if (customMessage.type == ChatMsgType.INTERACTIVE_MSG) {
                if (customMessage.status == 0) {
                    if (loveCard?.chatRelation?.chatStatus != 1) {
                        if (!msg.isSelf) {
                            //接收方
                            loveCardViewModel.setChatRelationStatus(5)
                        } else {
                            loveCardViewModel.setChatRelationStatus(4)
                            //发送方
                        }
                    }
                } else {
                    if (loveCard?.chatRelation?.chatStatus != 1) {
                        loveCardViewModel.setChatRelationStatus(customMessage.status!!)
                    }
                }
            }
            // Same tip item as onRecvNewMessage adds, keyed msgID+"tip", so a later modification
            // can find it.
            if (customMessage.type == ChatMsgType.INTERACTIVE_MSG && msg.isSelf) {
                msgAdapter.addToStart(
                    MyMessage(
                        null, null, null, null, type = ChatMsgType.SYSTEM_MSG, lastTime = lastTimestamp, extras = hashMapOf(
                            "action" to customMessage.subType.toString(),
                            "status" to customMessage.status!!.toString()
                        ), msgId = "${msg.msgID}tip"
                    ), true
                )
            }
        }
    }

    /**
     * Handles edits to interactive messages in this conversation, such as a request being accepted
     * or declined, and moves the chat relation status with them.
     */
    override fun onRecvMessageModified(msg: V2TIMMessage?) {
        if (msg != null && msg.userID == conversation?.userID) {
            if (msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val gson = Gson()
                val customMessage = gson.fromJson(String(msg.customElem.data), CustomMessage::class.java)
                // A received request is rebuilt and keeps the lastTime of the item it replaces, so
                // its time header stays the same.
                if (customMessage.type == ChatMsgType.INTERACTIVE_MSG && !msg.isSelf) {
                    val msgItem = convertMsg(msg)
                    if (msgItem != null) {
                        msgAdapter.messageList.find { it.msgId == msg.msgID }?.lastTime?.let {
                            msgItem.lastTime = it
                        }
                        msgAdapter.updateMessage(msg.msgID,msgItem)
                    }
                } else if (customMessage.type == ChatMsgType.INTERACTIVE_MSG && msg.isSelf) {
                    // For a self-sent request only the tip item is rebuilt. It keeps its old
                    // lastTime, or -1 if the tip is not loaded.
                    val lastTime = msgAdapter.messageList.find { it.msgId == "${msg.msgID}tip" }?.lastTime
                    val message = MyMessage(
                        null, null, null, null, type = ChatMsgType.SYSTEM_MSG, lastTime = lastTime ?: -1, extras = hashMapOf(
                            "action" to customMessage.subType.toString(),
                            "status" to customMessage.status!!.toString()
                        ), msgId = "${msg.msgID}tip"
                    )
                    msgAdapter.updateMessage(message.msgId,message)
                }

                // Once the relation status is 1, later modifications no longer change it.
                if(loveCard?.chatRelation?.chatStatus == 1) return
                // chatStatus 1 sets relation status 1. Values 2 and 3 call waitReply, which leaves
                // input enabled.
                when (customMessage.chatStatus) {
                    1 -> {
                        loveCardViewModel.setChatRelationStatus(1)
                    }

                    2 -> {
                        waitReply("已拒绝...")
                    }

                    3 -> {
                        waitReply("已超时...")
                    }
                }
            }
        }
    }

    /**
     * Deletes this conversation from IM when a finish-chat event arrives. Only on success does it
     * post a conversation-list refresh and close the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleFinishChatActivity(event: FinishChatActivityEvent) {
        // Uses conversationId, which path 1 sets in initView and path 0 sets in getConversation.
        V2TIMManager.getConversationManager()
            .deleteConversation(
                conversationId,
                object : V2TIMCallback {
                    override fun onSuccess() {
                        LogUtil.e("eventbus: FinishChatActivityEvent")
                        EventBus.getDefault().post(RefreshConversationListEvent())
                        finish()
                    }

                    override fun onError(code: Int, desc: String?) {
                        ToastUtil.show(desc ?: "删除会话失败")
                    }

                }
            )
    }

    /**
     * Posted so it runs after pending layout, using the list's bottom edge after new items are
     * added.
     */
    private fun scrollToBottom() {
        binding.nestedScrollView.post {
            binding.nestedScrollView.smoothScrollTo(0, binding.msgList.bottom)

        }
    }
}
