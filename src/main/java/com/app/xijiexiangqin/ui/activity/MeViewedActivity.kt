/*
 * Shows a paged list of love cards fetched through userInfoViewModel, with pull-to-refresh and
 * load-more on refreshLayout. Every request sends currentPage and pageSize. The one
 * meViewedLiveData observer uses currentPage to decide whether a response replaces the list or is
 * appended to it, and onRequestFailed undoes a failed page step. Taps open the card detail, or,
 * for non-VIP users whose entry falls outside DateUtil.isWithinOneDay, open PurchaseDialogActivity
 * with 15.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityCommonListBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.MeViewedAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

/** 我看过的 */
@Route(path = "/app/me_viewed")
class MeViewedActivity : BaseActivity<ActivityCommonListBinding>() {

    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(UserInfoViewModel::class.java)
    }
    /**
     * The click handlers index this list by adapter position, so it must hold the rows in display
     * order.
     */
    private val listData: ArrayList<LoveCard> by lazy { arrayListOf() }
    private val adapter: MeViewedAdapter by lazy {
        MeViewedAdapter(listData, true, false, 0, false)
    }
    private var currentPage = 1
    private var pageSize = 20

    override fun initView(savedInstanceState: Bundle?) {
        // The page is advanced before the request. If the request fails, onRequestFailed steps it
        // back, so the next load-more asks for the same page again.
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            userInfoViewModel.getViewMeData(currentPage, pageSize)
        }
        binding.tvTitle.text = "我看过的"
        binding.tvEmpty.text = "您暂未看过任何相亲卡"
        binding.ivEmpty.setImageResource(R.mipmap.ic_empty)
        binding.btnHome.setOnClickListener {
            ARouter.getInstance().build("/app/main").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("pos", 0).navigation(this)
            finish()
        }

        adapter.addChildClickViewIds(R.id.blurView)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_vip) {
                // The time check uses the visitAt of the tapped entry.
                if (DateUtil.isWithinOneDay(listData[position].visitAt ?: "")) {
                    NewCardDetailActivity.toThis(this, listData[position])
                } else {
                    PurchaseDialogActivity.start(this, 15)
                }
            } else if (view.id == R.id.btn_view) {
                NewCardDetailActivity.toThis(this, listData[position])
            } else if (view.id == R.id.blurView) {
                // A non-VIP user inside the one-day window whose own love card has no otherImages
                // is sent to photo upload rather than to the card.
                if (!UserManager.isVip()) { //只有普通用户才受一天内查看的限制
                    if (DateUtil.isWithinOneDay(listData[position].visitAt ?: "")) {
                        val otherImages = UserManager.currentUser?.account?.loveCard?.otherImages
                        if (otherImages.isNullOrEmpty()) {
                            // 去补充相亲卡片
                            ARouter.getInstance().build("/app/card_detail/photo_upload").navigation(this)
                        } else {
                            // 去看卡
                            NewCardDetailActivity.toThis(this, listData[position])
                        }
                    } else {
                        PurchaseDialogActivity.start(this, 15)
                    }
                } else {
                    // A VIP user skips the time check but still needs otherImages on their own
                    // card before viewing.
                    val otherImages = UserManager.currentUser?.account?.loveCard?.otherImages
                    if (otherImages.isNullOrEmpty()) {
                        // 去补充相亲卡片
                        ARouter.getInstance().build("/app/card_detail/photo_upload").navigation(this)
                    } else {
                        // 去看卡
                        NewCardDetailActivity.toThis(this, listData[position])
                    }
                }
            }
        }
        // A whole-row tap always opens the card for a VIP user. Anyone else gets the card only
        // within the one-day window, and the purchase dialog otherwise.
        adapter.setOnItemClickListener { _, _, position ->
            if (UserManager.isVip()) {
                NewCardDetailActivity.toThis(this, listData[position])
            } else {
                if (DateUtil.isWithinOneDay(listData[position].visitAt ?: "")) {
                    NewCardDetailActivity.toThis(this, listData[position])
                } else {
                    PurchaseDialogActivity.start(this, 15)
                }
            }

        }
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer treat the response as a replacement and not an
            // append.
            currentPage = 1
            //请求列表
            userInfoViewModel.getViewMeData(currentPage, pageSize)
        }
        binding.rlvList.adapter = adapter
        userInfoViewModel.meViewedLiveData.observe(this) {
            // For a first page with null or empty data, the list is hidden and the empty layout
            // with its home button is shown.
            if (currentPage == 1) {
                if (it.data.isNullOrEmpty()) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }
                // The list is cleared here so that the addAll below replaces the old rows instead
                // of duplicating them.
                listData.clear()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            // With pageSize 20, a page of 13 items turns off load-more. A page of exactly 20
            // leaves it on, so one more request may come back empty.
            binding.refreshLayout.setNoMoreData((it.data?.size ?: 0) < pageSize)
            listData.addAll(it.data ?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
        //请求列表
        userInfoViewModel.getViewMeData(currentPage, pageSize)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // A failed first-page request keeps the rows already shown and only ends the refresh
        // animation.
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh(false)//传入false表示刷新失败
        } else {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }
}
