/*
 * Shows one or more love cards as a ViewPager2 gallery whose content, header and buttons depend on
 * the integer `type` extra: home feed, own-card preview, lookup by ugNo, rejected review, or
 * behaviour tracking. `initView` reads the extras first, builds the adapter over the shared
 * `dataList`, then fills that list from the home data view model, from `loveCardLiveData`, or from
 * a parcelable card. The adapter fetches page details lazily, using `requestedPositions` to skip
 * pages already loaded. Each selected page starts a 30-second timer that reports the card when it
 * finishes, and on the home feed it also records the look and redraws the header. Greeting and
 * phone buttons go through `hi`, which checks profile, verification and VIP before sending, then
 * handles each server failure code separately.
 */
package com.app.xijiexiangqin.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.priredor.imui.utils.DisplayUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.constant.ChatMsgType
import com.app.xijiexiangqin.databinding.ActivityNewCardDetailBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.ChatRespBean
import com.app.xijiexiangqin.models.entity.INotDisturbBean
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.event.PhotoReviewEvent
import com.app.xijiexiangqin.ui.adapter.NewCardDetailAdapter
import com.app.xijiexiangqin.ui.dialog.AgeSelectDialog
import com.app.xijiexiangqin.ui.dialog.BlockDialog
import com.app.xijiexiangqin.ui.dialog.CallPhoneDialog
import com.app.xijiexiangqin.ui.dialog.CallPhoneNotDisturbDialog
import com.app.xijiexiangqin.ui.dialog.CallWXLimitReachedDialog
import com.app.xijiexiangqin.ui.dialog.CardDetailRejectDialog
import com.app.xijiexiangqin.ui.dialog.CommonTipDialog
import com.app.xijiexiangqin.ui.dialog.DegreeSelectDialog
import com.app.xijiexiangqin.ui.dialog.HeightSelectDialog
import com.app.xijiexiangqin.ui.dialog.SayHiVipDialog
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.view.GalleryPageTransformer
import com.app.xijiexiangqin.viewmodel.ChatViewModel
import com.app.xijiexiangqin.viewmodel.HomeDataViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/app/new_card_detail")
class NewCardDetailActivity : BaseActivity<ActivityNewCardDetailBinding>() {
    /**
     * Created in initView and installed as the pager's transformer; being lateinit, it must not be
     * touched before initView runs.
     */
    private lateinit var galleryPageTransformer: GalleryPageTransformer

    // 0 首页进入 1 预览 2 openDetailIds 3 审核未通过 4 行为跟踪
    var type: Int = 0
    /**
     * Index of the page shown now. It starts from the "postion" extra and onPageSelected keeps it
     * current. Button handlers and dialog callbacks index dataList with it, so it is only valid
     * while the list holds at least position + 1 cards.
     */
    var position = 0
    private val userInfoViewModel: UserInfoViewModel by viewModel()

    /**
     * Assigned in initView from the MyApplication instance rather than created per activity, so
     * its live data and cards are shared beyond this screen.
     */
    lateinit var viewModel: HomeDataViewModel

    lateinit var newCardDetailAdapter: NewCardDetailAdapter

    private var vibrator: Vibrator? = null
    /**
     * Cleared whenever positionOffsetPixels returns to 0, which makes each drag vibrate at most
     * once.
     */
    private var hasVibrated = false // 标记是否已经震动过
    /**
     * Updated only in the type 0 branch of onPageSelected; onPageScrolled reads it for the
     * first-page and last-page toasts.
     */
    private var lastPosition = 0
    /**
     * The adapter receives this same list in its constructor, so every change here must be
     * followed by a notify call for the pages to match.
     */
    val dataList = ArrayList<LoveCard>()

    /**
     * Read from the "photo_blur" extra (default true) and passed to the adapter once; later
     * changes to this field do not reach the adapter.
     */
    private var photoBlur = true

    /**
     * Gives the delegated property's JVM getter a different name so it does not clash with
     * getChatViewModel() declared below.
     */
    @get:JvmName("chatViewModel")
    private val chatViewModel: ChatViewModel by viewModel()

    fun getChatViewModel(): ChatViewModel {
        return chatViewModel
    }

    @get:JvmName("loveCardViewModel")
    private val loveCardViewModel: LoveCardViewModel by viewModel()

    fun getLoveCardViewModel(): LoveCardViewModel {
        return loveCardViewModel
    }

    /**
     * Its size is subtracted from the page number on VIP-recommended pages. With 10 entries, page
     * index 10 reads "第1位" and index 11 reads "第2位".
     */
    var commonListData = arrayListOf<LoveCard>()
    /**
     * Page indices whose detail has already been requested. The adapter's bind callback checks it,
     * and the type 3/4 detail callback adds to it.
     */
    val requestedPositions = ArrayList<Int>()
    /**
     * Only one timer is held at a time. onPageSelected cancels it before starting the next,
     * onFinish sets it to null, and onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null

    fun getCountDownTimer(): CountDownTimer? {
        return countDownTimer
    }

    fun setCountDownTimer(countDownTimer: CountDownTimer?) {
        this.countDownTimer = countDownTimer
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must be read before the adapter is constructed, because the adapter receives type and
        // photoBlur as constructor arguments.
        type = intent.getIntExtra("type", 0)
        photoBlur = intent.getBooleanExtra("photo_blur", true)
        newCardDetailAdapter =
            NewCardDetailAdapter(dataList, type, photoBlur, onItemChildClickListener = { position, v, card ->
                onItemChildViewClick(position, v, card)
            }) { index ->
                if (index !in requestedPositions) {
                    // 查询详情
                    if (dataList[index].id ?: 0 >= 1) {
                        // Only ids of 1 or more are fetched; a null id counts as 0 and is skipped.
                        // The index is added once the callback runs, so that page is not requested
                        // again. A second bind before the reply arrives still sends a second request.
                        getLoveCardViewModel().getLoveCardDetail(dataList[index].id!!, type = 0, showLoading = false,
                            onSuccess = NewCardDetailActivityPageDetailLoadedCallback(this, index))
                    }
                }
            }
        // The key is spelled "postion" here and in toThis, so both must change together.
        position = intent.getIntExtra("postion", 0)
        viewModel = (application as MyApplication).getHomeDataViewModel()
        binding.viewPager.adapter = newCardDetailAdapter
        // Keeps one page on each side of the current one laid out, which the gallery transformer
        // needs to draw the neighbouring pages.
        binding.viewPager.offscreenPageLimit = 1
        galleryPageTransformer = GalleryPageTransformer(binding.viewPager)
        binding.viewPager.setPageTransformer(galleryPageTransformer)
        // The first child of ViewPager2 is its internal RecyclerView. An 8dp side padding with
        // clipToPadding off lets the neighbouring cards show at the edges. With the item animator
        // removed, notify calls redraw pages without change animations.
        val recyclerView = binding.viewPager.getChildAt(0) as RecyclerView
        val padding = DisplayUtil.dp2px(this, 8f)
        recyclerView.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            setPadding(padding, 0, padding, 0)
            itemAnimator = null
            clipToPadding = false
        }
        // Captured by the callback below. The initial value of -1 stops the very first scroll
        // callback from meeting the "offset 0 twice in a row" edge test.
        var lastOffset = -1 // 存储上一次的滑动偏移量，初始值设为-1

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // 在开始新的倒计时之前，确保旧的计时器已被取消
                countDownTimer?.cancel()
                // Every page selection, for every type, restarts the 30 s timer that reports type
                // 1 for this card. A null id is reported as 0.
                countDown(1, dataList[position].id ?: 0)
                this@NewCardDetailActivity.position = position
                // For types other than 0, the header and lastPosition are left untouched, and no
                // look is recorded.
                if (type != 0) {
                    return
                }

                // 记录后台使用数据
                dataList[position].id?.let {
                    if (it > 0) {
                        getLoveCardViewModel().lookCard(it)
                    }
                }

                // The final page shown to a non-VIP user hides the header and buttons and starts
                // the adapter's animation instead.
                if (!UserManager.isVip() && position == dataList.size - 1) { // 最后一页且非 vip
                    binding.layoutBtn.visibility = View.GONE
                    binding.tvTitle.visibility = View.GONE
                    binding.tvSubTitle.visibility = View.GONE
                    newCardDetailAdapter.apply {
                        startAnim()
                    }
                } else if (dataList[position].isVipRecommend) {
                    binding.layoutBtn.visibility = View.VISIBLE
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvSubTitle.visibility = View.VISIBLE
                    binding.ivVipBg.visibility = View.VISIBLE
                    binding.tvTitle.text = "多看3张"
                    binding.layoutTop.background =
                        getDrawable(R.drawable.bg_card_detail_top_bg_vip)
                    binding.tvSubTitle.text =
                        "/ 第${position + 1 - commonListData.size}位"
                    binding.tvSubTitle.setTextColor(Color.WHITE)
                    binding.tvTitle.setTextColor(Color.WHITE)
                    binding.btnBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
                } else {
                    binding.layoutBtn.visibility = View.VISIBLE
                    binding.ivVipBg.visibility = View.GONE
                    binding.tvSubTitle.setTextColor(Color.parseColor("#FF4B5B76"))
                    binding.tvTitle.setTextColor(Color.parseColor("#FF181818"))
                    binding.tvTitle.visibility = View.VISIBLE
                    binding.tvSubTitle.visibility = View.VISIBLE
                    binding.tvTitle.text = "今日推荐"
                    binding.tvSubTitle.text = "/ 第${position + 1}位"
                    binding.layoutTop.background = getDrawable(R.drawable.bg_card_detail_top_bg)
                    binding.btnBack.imageTintList = null
                }
                lastPosition = position
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (type != 0) {
                    return
                }
                // Fires on the first callback of a drag with a non-zero offset. Because
                // hasVibrated then stays true until the offset is back at 0, a drag vibrates only
                // once.
                if (!hasVibrated && positionOffsetPixels > 0) {
                    // 只在用户开始拖动时震动
                    try {
                        if (vibrator == null) {
                            // The vibrator is looked up once, on first use. From Android S it
                            // comes from VibratorManager, and before S from the older
                            // VIBRATOR_SERVICE.
                            vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                val vibratorManager =
                                    getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                                vibratorManager.defaultVibrator
                            } else {
                                getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            }
                        }
                        // Each branch asks for a 50 ms pulse. The -1 passed to createOneShot is
                        // the default amplitude, and the pattern call below O uses -1 for no
                        // repeat.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val vibrationEffect = VibrationEffect.createOneShot(50, -1)
                            vibrator?.vibrate(vibrationEffect)
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator?.vibrate(50)
                        } else {
                            vibrator?.vibrate(longArrayOf(0, 50), -1)
                        }
                        hasVibrated = true
                    } catch (e: Exception) {
                        // hasVibrated stays false when vibrating throws, so the next scroll
                        // callback tries again.
                        Log.e("震动错误", e.toString())
                    }
                }
                // 当用户完全停止时重置震动状态
                if (positionOffsetPixels == 0) {
                    hasVibrated = false
                }

                // Both toasts need two settled callbacks in a row (offset 0 now and before) while
                // the selected page is at an end. Only VIP users get the "no more" toast at the
                // last page, because non-VIP users see the animation page there.
                if (positionOffsetPixels
                    == 0 && lastOffset == 0 && position == 0 && lastPosition == 0
                ) {
                    ToastUtil.show("已经在第1张了")
                } else if (positionOffsetPixels
                    == 0 && lastOffset == 0 && position == dataList.size - 1 && lastPosition == dataList.size - 1 && UserManager.isVip()
                ) {
                    ToastUtil.show("没有更多了")
                }

                lastOffset = positionOffsetPixels
            }


        })
        // Set once from the extra before any page is selected. For type 0, onPageSelected
        // overwrites it afterwards.
        binding.tvSubTitle.text = "/ 第${position + 1}位"
        // 显示首次引导
        showGuide()
        // Sets the button rows for types 0, 2 and 1/other. Types 3 and 4 are left to the detail
        // callback further down.
        switchBtnVisibility()
        // Registered for every type. Each value replaces the whole list with that single card,
        // which for type 2 and for the type 3/4 ugNo lookup is how the looked-up card becomes the
        // only page.
        getLoveCardViewModel().loveCardLiveData.observe(this) {
            // 更新数据
            dataList.apply {
                clear()
                add(it)
            }
            newCardDetailAdapter.notifyDataSetChanged()
        }
        when (type) {
            0 -> {
                viewModel.homeListDataLiveData.observe(this) {
                    lifecycleScope.launch {
                        // The home list, then the VIP list or the VIP placeholder card.
                        applyCardList(it)
                    }
                }
            }

            2 -> {
                // Type 2 requires the "ugNo" extra; the `!!` throws if it is missing.
                val ugNo = intent.getStringExtra("ugNo")!!
                getLoveCardViewModel().getLoveCardDetail(ugNo)
            }

            3, 4 -> {
                binding.commonTitle.visibility = View.GONE
                binding.nameTitle.visibility = View.VISIBLE
                // Fills the name header, then requests the detail with type = 1. A null result
                // leaves the list unchanged; otherwise the list becomes that one card, and the
                // callback picks the button row.
                val showCard: (LoveCard) -> Unit = {
                    binding.tvNameTitle.text = it.user?.nickname
                    binding.tvRelation.visibility =
                        if (AppConfig.getRelationTypeText(it.user?.relationType)
                                ?.isNotEmpty() == true
                        ) View.VISIBLE else View.GONE
                    binding.tvRelation.text = AppConfig.getRelationTypeText(it.user?.relationType)
                    getLoveCardViewModel().getLoveCardDetail(
                        it.id!!,
                        type = 1
                    ) { card ->
                        requestedPositions.add(position)
                        // requestedPositions has already recorded the page above, so a null card
                        // is not requested again through the adapter.
                        if (card == null) {
                            return@getLoveCardDetail
                        }
                        dataList.apply {
                            clear()
                            add(card)
                        }
                        newCardDetailAdapter.notifyDataSetChanged()
                        if (type == 3) {
                            // For type 3, a message status of 0 with promote status 2, or a
                            // message status of 1, shows the agree/reject row. Any other status
                            // shows the chat row with only the continue button. Type 4 always
                            // shows the chat row.
                            if (card.chatRelation?.msgStatus == 0 && card.chatRelation?.promoteStatus == 2) {
                                binding.layoutChat.visibility = View.GONE
                                binding.layoutOperate.visibility = View.VISIBLE
                            } else if (card.chatRelation?.msgStatus == 1) {
                                binding.layoutChat.visibility = View.GONE
                                binding.layoutOperate.visibility = View.VISIBLE
                            } else {
                                binding.layoutChat.visibility = View.VISIBLE
                                binding.layoutOperate.visibility = View.GONE
                                binding.btnContinue.visibility = View.VISIBLE
                                binding.btnSayHi.visibility = View.GONE
                            }
                        } else {
                            binding.layoutChat.visibility = View.VISIBLE
                            binding.layoutOperate.visibility = View.GONE
                        }
                        binding.layoutEdit.visibility = View.GONE
                    }
                }
                // From the chat list only the partner's ugNo comes; the card is looked up by it first.
                intent.getParcelableExtra<LoveCard>("card")?.let(showCard) ?: getLoveCardViewModel().apply {
                    loveCardLiveData.observe(this@NewCardDetailActivity) { showCard(it) }
                }.getLoveCardDetail(intent.getStringExtra("ugNo") ?: "")
            }

            else -> {
                // Type 1 and any other value preview the user's own card. The "card" extra is
                // required, and the `!!` throws without it.
                binding.tvTitle.text = "我的相亲卡预览"
                val card = intent.getParcelableExtra<LoveCard>("card")
                dataList.apply {
                    clear()
                    add(card!!)
                }
                newCardDetailAdapter.notifyDataSetChanged()
            }
        }

        // A non-empty "title" replaces the header text set above and hides the subtitle. On type
        // 0, a later onPageSelected still overwrites the title.
        intent.getStringExtra("title")?.let {
            if (it.isNotEmpty()) {
                binding.tvTitle.text = it
                binding.tvSubTitle.visibility = View.GONE
            }
        }

        // Sends a greeting to the current page's card and reports it as intent type 4, with 0 when
        // the id is null. The say-hi and continue buttons below do the same.
        binding.btnAgree.setOnClickListener {
            hi(dataList[position], 0, ChatMsgType.Interactive.HI)
            getLoveCardViewModel().intentReport(4, dataList[position].id ?: 0)
        }
        binding.btnReject.setOnClickListener {
            // The dialog's result is handled by NewCardDetailActivityRejectDialogResult, which is
            // given this activity.
            CardDetailRejectDialog(this, NewCardDetailActivityRejectDialogResult(this)).show()
        }

        binding.btnEdit.setOnClickListener {
            // Editing just closes the preview and returns to the screen that opened it.
            finish()
        }
        binding.btnSayHi.setOnClickListener {
            hi(dataList[position], 0, ChatMsgType.Interactive.HI)
            getLoveCardViewModel().intentReport(4, dataList[position].id ?: 0)
        }
        binding.btnContinue.setOnClickListener {
            hi(dataList[position], 0, ChatMsgType.Interactive.HI)
            getLoveCardViewModel().intentReport(4, dataList[position].id ?: 0)
        }
    }

    /**
     * Cancelling here keeps a pending timer from calling onFinish and reporting after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 在 Activity 销毁时取消计时器
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * Runs for 30 s with a tick every 990 ms. The parameter `type` shadows the activity's field,
     * so the report uses the value the caller passes in.
     */
    fun countDown(type: Int, cardId: Int) {
        countDownTimer = object : CountDownTimer(30 * 1000, 990) {
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Ends the timer once less than 985 ms remain, without waiting for the
                    // system's finish. Example: 980 ms left gives (980 + 15) / 1000 = 0, so it
                    // finishes; 1000 ms left gives 1, so it waits.
                    if ((millisUntilFinished + 15) / 1000 == 0L) {
                        onFinish()
                    }
                } catch (e: Exception) {
                    // 忽略异常
                }

            }

            override fun onFinish() {
                // The cancel stops the system's own onFinish from following an early finish
                // triggered in onTick, so the card is reported once.
                countDownTimer?.cancel()
                countDownTimer = null
                getLoveCardViewModel().intentReport(type, cardId)
            }
        }.start()
    }

    /**
     * Being sticky, an event posted before this subscriber registered is still delivered. Only
     * type 1 refreshes the pages, and it is then removed so it is not delivered again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun handlePhotoReviewEvent(event: PhotoReviewEvent) {
        if (event.type == 1) {
            newCardDetailAdapter.notifyDataSetChanged()
            // Posted so the transformer runs again after the refreshed pages are laid out.
            binding.viewPager.post {
                binding.viewPager.requestTransform()
            }
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun switchBtnVisibility() {
        // Types 0 and 2 show the chat row, while type 1 and any other value show only the edit
        // row. Types 3 and 4 decide their row after the detail arrives.
        when (type) {
            0, 2 -> {
                binding.layoutChat.visibility = View.VISIBLE
                binding.layoutOperate.visibility = View.GONE
                binding.layoutEdit.visibility = View.GONE
            }

            3, 4 -> {
            }

            else -> {
                binding.layoutEdit.visibility = View.VISIBLE
                binding.layoutChat.visibility = View.GONE
                binding.layoutOperate.visibility = View.GONE
            }
        }
    }

    private fun showGuide() {
        // The guide appears only on the home feed, and only until the MMKV flag is saved by a
        // right swipe on it.
        if (type != 0 || MMKVUtil.cardDetailGuideIsShow()) {
            return
        }
        binding.layoutGuide.visibility = View.VISIBLE
        var start = 0f
        Glide.with(this).load(R.mipmap.card_detail_guide_left).into(
            binding.ivGuideAnim
        )
        // The overlay consumes every touch (it returns true), so the pager underneath gets none
        // while the guide is visible. A swipe counts only when the x distance between down and up
        // is more than 100 px.
        binding.layoutGuide.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> { // 按下
                    start = event.x // 相对于控件的X坐标
                }

                MotionEvent.ACTION_UP -> {
                    val endX = event.x - start
                    // Example: down at x = 300 and up at x = 450 gives 150, a right swipe. That
                    // goes back one page when possible, hides the guide and saves the flag. A left
                    // swipe, for example 300 to 150, goes forward and swaps the guide images, but
                    // keeps the guide on screen.
                    if (endX > 100) {
                        //右滑
                        if (binding.viewPager.currentItem != 0) {
                            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1)
                        }
                        binding.layoutGuide.visibility = View.GONE
                        MMKVUtil.saveCardDetailGuideIsShow()
                    } else if (endX < -100) {
                        //左滑
                        if (binding.viewPager.currentItem != dataList.size - 1) {
                            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1)
                        }
                        Glide.with(this).load(R.mipmap.card_detail_guide_right)
                            .into(binding.ivGuideAnim)
                        binding.ivGuideTitle.setImageDrawable(getDrawable(R.mipmap.card_detail_guide_right_title))
                    }
                }
            }
            true
        }
    }

    /**
     * Handles taps on the child views of a page. `position` here is the tapped page from the
     * adapter, not the activity field.
     */
    private fun onItemChildViewClick(position: Int, view: View, card: LoveCard) {
        when (view.id) {
            R.id.btn_report -> {
                // Reporting is allowed only once isCommunicated is true, which hi sets before it
                // sends.
                if (!card.isCommunicated) {
                    ToastUtil.show("您还未与对方联系过")
                    return
                }
                ARouter.getInstance().build("/app/report")
                    .withInt("id", card.id!!).navigation(this)
            }

            R.id.btn_block -> {
                BlockDialog(this) {
                    // The user is blocked only after the dialog confirms, and the result goes to
                    // NewCardDetailActivityBlockSuccessCallback.
                    userInfoViewModel.blockUser(card.userId!!, NewCardDetailActivityBlockSuccessCallback(this))
                }.show()
            }

            R.id.btn_to_explanation -> {
                // Request code 3301 makes onActivityResult refresh the pages on return.
                ARouter.getInstance().build("/app/blind_date_explain")
                    .navigation(this, 3301)
            }

            R.id.btn_to_condition -> {
                showConditionEdit()
            }

            R.id.btn_call_phone -> {
                // 拨打电话
                hi(card, 1, ChatMsgType.Interactive.PHONE)
                getLoveCardViewModel().intentReport(3, dataList[position].id ?: 0)
            }

            R.id.blurView -> {
                ARouter.getInstance().build("/app/card_detail/photo_upload")
                    .navigation(this)
            }

            R.id.btn_pay -> {
                // Opens the purchase dialog with payFor 1. Request code 3302 adds the VIP cards
                // when the user is a VIP on return.
                ARouter.getInstance().build("/app/purchase_dialog")
                    .withInt("payFor", 1).withTransition(0, 0)
                    .navigation(this, 3302)
            }

            R.id.cb_collect -> {
                // The local flag is flipped only after the server call succeeds; a failure only
                // toasts.
                getLoveCardViewModel().collectCard(card.id ?: 0, {
                    card.isCollect = !card.isCollect
                    // The flipped card is also handed to the home data view model, and the page is
                    // then redrawn on its own.
                    viewModel.collectCard(card)
                    dataList[position] = card
                    newCardDetailAdapter.notifyItemChanged(position)
                    if (card.isCollect) {
                        ToastUtil.show("收藏成功")
                    } else {
                        ToastUtil.show("取消收藏成功")
                    }
                }, NewCardDetailActivityCollectFailureCallback)
            }

            else -> {
            }
        }
    }

    /**
     * Asks for the first missing requirement in a fixed order: age, then height, then degree. Each
     * branch shows one dialog and returns. Only when all three are present does the profile get
     * demandFillStatus 1 and an updateUserInfo call.
     */
    fun showConditionEdit() {
        val user = UserManager.getCurrentUser()
        if (user?.account?.loveCard?.demandEndBirth.isNullOrEmpty()) {
            AgeSelectDialog(this, onConfirm = { start, end ->
                getLoveCardViewModel().setLoveCardData(
                    mapOf(
                        "demand_start_birth" to start,
                        "demand_end_birth" to end
                    ), null
                ) {
                    // demand_start_birth 意向年龄lower   demand_end_birth  意向年龄upper
                    dataList[position].demandStartBirth = start
                    // Each saved value is written to the current page's card and to the current
                    // user's cached card. The dialog is then shown the new values through the
                    // matching action object.
                    dataList[position].demandEndBirth = end
                    UserManager.getCurrentUser()?.account?.loveCard?.demandStartBirth = start
                    UserManager.getCurrentUser()?.account?.loveCard?.demandEndBirth = end
                    newCardDetailAdapter.notifyDataSetChanged()
                    NewCardDetailActivityAgeConditionSavedCallback(start, end, this)()
                }
            }).show()
            return
        }
        if (user?.account?.loveCard?.demandEndHeight.isNullOrEmpty()) {
            // 弹出身高选择器
            HeightSelectDialog(this, onConfirm = { start, end ->
                getLoveCardViewModel().setLoveCardData(
                    mapOf(
                        "demand_start_height" to start,
                        "demand_end_height" to end
                    ), null
                ) {
                    dataList[position].demandStartHeight = start
                    dataList[position].demandEndHeight = end
                    UserManager.getCurrentUser()?.account?.loveCard?.demandStartHeight = start
                    UserManager.getCurrentUser()?.account?.loveCard?.demandEndHeight = end
                    newCardDetailAdapter.notifyDataSetChanged()
                    ConditionHeightAction(start, end, this)()
                }
            }).show()

            return
        }
        if (user?.account?.loveCard?.demandDegreeTypes.isNullOrEmpty()) {
            // 弹出学历选择器
            DegreeSelectDialog(this, confirmCallback = { ids ->
                getLoveCardViewModel().setLoveCardData(
                    "demand_degree_types", ids, null
                ) {
                    // ids is comma-separated; entries that are not numbers are dropped, so "1,3,x"
                    // gives ["1", "3"].
                    val degreeTypes = ids.split(",").mapNotNull { it.toIntOrNull()?.toString() }
                    dataList[position].demandDegreeTypes = degreeTypes
                    UserManager.getCurrentUser()?.account?.loveCard?.demandDegreeTypes = degreeTypes
                    newCardDetailAdapter.notifyDataSetChanged()
                    ConditionDegreeAction(ids, this)()
                }
            }).show()

            return
        }
        // All three requirements exist, so the profile is marked as filled and the pages are
        // redrawn to reflect it.
        UserManager.getCurrentUser()?.account?.loveCard?.demandFillStatus = 1
        userViewModel.updateUserInfo()
        newCardDetailAdapter.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Returning from the explanation screen (request 3301) rebinds the pages and reapplies
            // the transformer after layout.
            3301 -> {
                newCardDetailAdapter.notifyDataSetChanged()
                binding.viewPager.post {
                    binding.viewPager.requestTransform()
                }
            }

            3302 -> {
                // 支付回调 刷新 viewpage
                if (UserManager.isVip() && dataList.none { it.isVipRecommend }) {
                    val recommendDataList = viewModel.homeListVipDataLiveData.value?.apply {
                        // The flag is set on the objects held in the view model's list itself, not
                        // on copies.
                        forEach { it.isVipRecommend = true }
                    }
                    recommendDataList?.let {
                        // Placeholder entries matched by the predicate are removed before the VIP
                        // cards are appended at the end.
                        dataList.removeIf(NewCardDetailActivityVipPlaceholderPredicate)
                        dataList.addAll(recommendDataList)
                        newCardDetailAdapter.notifyDataSetChanged()
                        binding.viewPager.post {
                            binding.viewPager.requestTransform()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: an incomplete profile leads to the avatar/nickname screen, an
     * unverified account to authentication, and any non-greeting message from a non-VIP user to
     * purchase (payFor 17). Only after all three does it send.
     */
    fun hi(card: LoveCard, fromWhere: Int, chatMsgType: Int) { // fromWhere 入口来源 1  电话卡
        if (UserManager.getCurrentUser()?.account?.regInfoFillStatus == 0 || UserManager.getCurrentUser()?.account?.nicknameType == 0) {
            ToastUtil.show("请先完善信息")
            ARouter.getInstance().build("/app/set_avatar_and_nickname")
                .navigation(this)
            return
        }
        if (UserManager.getCurrentUser()?.account?.isVerified == 0) {
            ARouter.getInstance().build("/app/hi_authenticate").navigation(this)
            return
        }

        if (chatMsgType != ChatMsgType.Interactive.HI) {
            if (!UserManager.isVip()) {
                ARouter.getInstance().build("/app/purchase_dialog")
                    .withInt("payFor", 17).withTransition(0, 0)
                    .navigation(this, 3302)
                return
            }
        }

        // Set before the request's result is known, so a card stays marked as contacted even when
        // sending fails.
        card.isCommunicated = true
        getChatViewModel().sendInteractiveMsg("", card.userId!!, chatMsgType, "", onSuccess = {
            newCardDetailAdapter.notifyItemChanged(position)
            // fromWhere 0 (greeting) opens the chat; fromWhere 1 (phone) shows the number to dial,
            // and its resend action sends a 9001 greeting to the card at the current position.
            NewCardDetailActivityHiSentCallback(fromWhere, this, card)(it)
        }, onFailed = { code, message, data ->
            when (code) {
                // Code 110 asks whether to fill in the missing contact ID, and its confirm button
                // is handled by NewCardDetailActivityFillWechatCallback.
                110 -> {
                    CommonTipDialog(this).setTitle("提示").setContent("您还没有填写微信号，是否去填写？")
                        .setCancelBtnText("取消").setBtnText("去填写")
                        .setBtnClickListener(NewCardDetailActivityFillWechatCallback(this)).show()
                }

                1220 -> {
                    // Code 1220 shows the do-not-disturb dialog built from the response data.
                    showDoNotDisturbDialog(card, data)
                }

                10007 -> {
                    // 10007 offers VIP (purchase payFor 3) or to collect the card instead; only a
                    // successful collect marks it collected.
                    val vipDialog = SayHiVipDialog(this, card.isCollect, NewCardDetailActivitySayHiVipDialogResult(this, card))
                    vipDialog.show()
                }

                // Code 90001 opens the purchase dialog with payFor 17 and request code 3302, the
                // same as a non-VIP phone attempt.
                90001 -> {
                    ARouter.getInstance()
                        .build("/app/purchase_dialog")
                        .withInt("payFor", 17).withTransition(0, 0)
                        .navigation(this, 3302)
                }
                90002 -> {
                    // The limit shown falls back to 20 when the response carries no data.
                    val limit = data?.limit ?: 20
                    CallWXLimitReachedDialog(this, limit) {
                        ARouter.getInstance().build("/app/purchase_dialog")
                            .withInt("payFor", 18).navigation(this)
                    }.show()
                }

                // Code 90004, and any other code, shows the server's message as a toast.
                90004 -> {
                    ToastUtil.show(message)
                }

                else -> {
                    ToastUtil.show(message)
                }
            }
        })
    }

    /**
     * The dialog's callback collects the card without placing a call. On success CollectCardAction
     * updates the card, and a failure is reported by CollectFailToast.
     */
    private fun showDoNotDisturbDialog(card: LoveCard, data: ChatRespBean?) {
        CallPhoneNotDisturbDialog(this, data as INotDisturbBean?, 1, !card.isCollect) {
            // 提交收藏但不拨打电话
            getLoveCardViewModel().collectCard(card.id!!, {
                CollectCardAction(card, this)()
                ToastUtil.show("收藏成功")
            }, CollectFailToast())
        }.show()
    }

    /**
     * Shows the response's data, or "" when it is null, in the phone dialog. Its say-hi action
     * greets the card at the current page, not necessarily `card`.
     */
    fun onSendSuccess(card: LoveCard, it: ChatRespBean, type: Int) {
        val data = it.data ?: ""
        CallPhoneDialog(this, data, card, type, showSayHi = true) { _ ->
            // 缘分传
            hi(dataList[position], 0, ChatMsgType.Interactive.HI)
        }.show()
    }

    /**
     * Three entry points build the route extras that initView reads. They differ by what
     * identifies the cards: a home-list position, an ugNo with a title, or a parcelable card,
     * whose type defaults to 4.
     */
    companion object {
        fun toThis(activity: Activity, position: Int = 0, type: Int = 0) {
            ARouter.getInstance().build("/app/new_card_detail").withInt("type", type)
                .withInt("postion", position)
                .navigation(activity)
        }

        fun toThis(activity: Activity, ugNo: String, type: Int = 0, title: String = "") {
            ARouter.getInstance().build("/app/new_card_detail").withInt("type", type)
                .withString("ugNo", ugNo)
                .withString("title", title).navigation(activity)
        }

        fun toThis(activity: Activity, card: LoveCard, title: String = "", type: Int = 4) {
            ARouter.getInstance().build("/app/new_card_detail").withInt("type", type)
                .withString("title", title)
                .withParcelable("card", card).navigation(activity)
        }
    }
}
