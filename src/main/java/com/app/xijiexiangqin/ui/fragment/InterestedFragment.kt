/*
 * Shows the people who have expressed interest in the current user's love card, in one of three
 * layouts chosen from each loaded result. getData picks the page size from VIP status and asks
 * InterestedViewModel for a page. The LiveData observer rebuilds the screen and appends or
 * replaces list rows. Pull-to-refresh, load-more, onResume and a return from the purchase dialog
 * (request code 3302) all go back through getData, and currentPage is shared state that
 * onRequestFailed rolls back.
 */
package com.app.xijiexiangqin.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentInterestedBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.models.event.MainPosEvent
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.adapter.InterestedAdapter
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.InterestedViewModel
import com.bumptech.glide.Glide
import com.jason.myapplication.CardData
import me.jessyan.autosize.utils.AutoSizeUtils
import org.greenrobot.eventbus.EventBus

/**
 * The fragment is itself the (LoveCard, Int) -> Unit callback handed to InterestedAdapter, and its
 * invoke body is empty.
 */
class InterestedFragment : BaseFragment<FragmentInterestedBinding>(), (LoveCard, Int) -> Unit {
    private val viewModel: InterestedViewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(InterestedViewModel::class.java) }
    private var gender = AppConfig.Gender.BOY   // 1 为男，默认为男生
    private var cityId = 0                      // 城市id
    /**
     * Only values 0 and 1 trigger an action in the btnLockAndImprove click handler; 2 makes the
     * button do nothing.
     */
    private var clickType = 0                  // 1 表示去完善相亲卡，0 表示解锁， 2已开通
    /**
     * Passed to getInterestedList on every request; it only becomes false once a result reaches
     * the list branch of the observer.
     */
    private var isFirst = true                  // 是否第一次获取数据
    private var currentPage = 1                 // 当前页
    /**
     * The default here is overwritten by getData before each request, to 20 for VIP or 6
     * otherwise.
     */
    private var pageSize = 20                   // 每页显示大小，默认为20
    private val listData by lazy { arrayListOf<LoveCard>() }
    private val interestedAdapter: InterestedAdapter by lazy {
        InterestedAdapter(listData, this)
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Seeds gender from the cached user so the placeholder cards are right before the user
        // LiveData emits.
        gender = UserManager.getCurrentUser()?.account?.loveCard?.gender ?: AppConfig.Gender.BOY
        userViewModel.getUserData().observe(this, Observer {
            it?.account?.loveCard?.let { loveCard ->
                gender = loveCard.gender ?: AppConfig.Gender.BOY
                cityId = loveCard.liveRegionId?.toInt() ?: 0
            }

        })

        binding.refreshLayout.apply {
            setOnRefreshListener {
                currentPage = 1
                getData()
            }
            setOnLoadMoreListener {
                // If this page fails, onRequestFailed decrements the counter again, so the next
                // load-more retries the same page.
                currentPage++
                getData()
            }
        }

        viewModel.getLoveCardListLiveData().observe(this, Observer {
            // Null emissions are ignored and leave the current screen unchanged.
            it ?: return@Observer
            // Every section is hidden first so that only the views of the branch chosen below end
            // up visible.
            binding.constraintToImprove.visibility = View.GONE
            binding.constraintToSayHi.visibility = View.GONE
            binding.refreshLayout.visibility = View.GONE
            binding.btnLockAndImprove.visibility = View.GONE
            Glide.with(requireContext())
                .load(R.mipmap.bg_interested_top)
                .into(binding.ivBg)
            // 对我有意向的人数为 0 的情况下
            if (it.fillPercent ?: 0 <= 50 && it.intentNum == 0) {    // 表示相亲卡填充度小于等于 50%
                clickType = 1
                binding.tvInfo.text = Html.fromHtml("当前相亲卡完整度只有<font color='#FF3F70'> ${it.fillPercent ?: 0}% </font>哦~")
                binding.btnLockAndImprove.text = "去完善相亲卡资料"
                binding.btnLockAndImprove.visibility = View.VISIBLE
                binding.tvTitle.text = "还没人对你有意向呢"
                binding.constraintToImprove.visibility = View.VISIBLE
                val list = ArrayList<CardData>()
                // The placeholder cards show the opposite gender: women's images for a male user
                // and men's images otherwise.
                if (gender == AppConfig.Gender.BOY) {
                    list.add(CardData(R.mipmap.ic_women1, ""))

                    list.add(CardData(R.mipmap.ic_women2, ""))

                    list.add(CardData(R.mipmap.ic_women3, ""))
                } else {
                    list.add(CardData(R.mipmap.ic_man1, ""))

                    list.add(CardData(R.mipmap.ic_man2, ""))

                    list.add(CardData(R.mipmap.ic_man3, ""))
                }

                binding.cardLayout.setData(list)

            } else if (it.fillPercent ?: 0 > 50 && it.intentNum == 0) {     // 表示相亲卡填充度大于50%
                binding.tvInfo.text = "啊哦~ 还没有人对你有意向"
                binding.tvTitle.text = "对我有意向的人"
                binding.constraintToSayHi.visibility = View.VISIBLE
            } else {

                Glide.with(requireContext())
                    .load(R.mipmap.ic_interested_anim)
                    .into(binding.ivInterestedAnim)
                // Non-VIP users see the unlock prompt and the animated overlay, and the button
                // opens the purchase dialog.
                if (!UserManager.isVip()) {
                    clickType = 0
                    binding.btnLockAndImprove.text = "解锁全部有意向的人"
                    binding.btnLockAndImprove.visibility = View.VISIBLE
                    binding.tvInfo.text = Html.fromHtml(
                        "开通特权，立即解锁对你有意向的人<br>" +
                                "有 <font color='#FF3F70'>${it.intentNum}</font> 人正在等待你的回应"
                    )

                    binding.ivInterestedAnim.visibility = View.VISIBLE
                    Glide.with(requireContext())
                        .load(R.mipmap.bg_interested_top_unvip)
                        .into(binding.ivBg)
                } else {
                    clickType = 2
                    binding.ivInterestedAnim.visibility = View.GONE
                    binding.tvInfo.text = "他们正在等待你的回应，快去打招呼吧"
                }

                binding.refreshLayout.visibility = View.VISIBLE
                binding.tvTitle.text = "${it.intentNum}人对我有意向"

                isFirst = false
                // Page 1 replaces the rows, and later pages append to them. Each path also closes
                // the matching refresh or load-more indicator.
                if (currentPage == 1) {
                    listData.clear()
                    binding.refreshLayout.finishRefresh()
                } else {
                    binding.refreshLayout.finishLoadMore(true)
                }
                // A short page ends paging. For example, 13 rows with pageSize 20 marks no more
                // data.
                binding.refreshLayout.setNoMoreData(it.list?.size ?: 0 < pageSize)
                listData.addAll(it.list ?: listOf())
                interestedAdapter.notifyDataSetChanged()

            }

        })

        // Only VIP users can open a card. Others get the purchase dialog, whose result comes back
        // through onActivityResult.
        interestedAdapter.setOnItemClickListener { _, _, pos ->
            if (UserManager.isVip()) {
                NewCardDetailActivity.toThis(requireActivity(), listData[pos])
            } else {
                ARouter.getInstance().build("/app/purchase_dialog").withInt("payFor", 16).withTransition(0, 0).navigation(requireActivity(), 3302)
            }

        }

        // A two-column grid with 8dp spacing, converted to pixels through AutoSizeUtils.
        binding.rvInterested.addItemDecoration(
            GridSpacingItemDecoration(
                2, AutoSizeUtils.dp2px(requireContext(), 8f),
                AutoSizeUtils.dp2px(requireContext(), 8f), true
            )
        )
        binding.rvInterested.adapter = interestedAdapter

        binding.btnLockAndImprove.setOnClickListener {
            if (clickType == 0) {       // 0 表示解锁
                ARouter.getInstance().build("/app/purchase_dialog").withInt("payFor", 16).withTransition(0, 0).navigation(requireActivity(), 3302)

            } else if (clickType == 1) {    // 表示要完善相亲卡
                ARouter.getInstance().build("/app/edit_card").navigation(requireContext())
            }

        }

        binding.btnToSayHi.setOnClickListener {
            // Posts MainPosEvent with position 0 on the default EventBus for whatever subscriber
            // handles main-screen position changes.
            EventBus.getDefault().post(MainPosEvent(0))

        }
    }

    companion object {
        /**
         * The arguments Bundle is attached but left empty.
         */
        fun newInstance(): InterestedFragment {
            return InterestedFragment().apply {
                arguments = Bundle().apply {

                }
            }
        }
    }

    /**
     * Adapter callbacks arrive here and are ignored; item taps go through setOnItemClickListener
     * instead.
     */
    override fun invoke(card: LoveCard, position: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, so the list reflects changes made on other screens.
        currentPage = 1
        getData()
    }

    fun refreshData() {
        currentPage = 1
        getData()
    }

    private fun getData() {

        // The work is posted to refreshLayout so that it runs on the layout's message queue rather
        // than inline with the caller.
        binding.refreshLayout.post {
            if (UserManager.isVip()) {
                pageSize = 20
                binding.refreshLayout.setEnableRefresh(true)
                binding.refreshLayout.setEnableLoadMore(true)
            } else {
                // Non-VIP users get a 6-item preview, and disabling refresh and load-more keeps
                // them on page 1.
                pageSize = 6
                binding.refreshLayout.setEnableRefresh(false)
                binding.refreshLayout.setEnableLoadMore(false)

            }

            viewModel.getInterestedList(currentPage, pageSize, isFirst)
        }

    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // A failed first page only stops the spinner, which leaves the existing rows in place.
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A refresh happens only when the purchase dialog returns and the user is now VIP, which
        // switches getData to 20-item pages with paging enabled.
        if (requestCode == 3302 && UserManager.isVip()) {
            refreshData()
        }
    }
}
