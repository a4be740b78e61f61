/*
 * Shows past recommendation cards for one chosen date, with a pager of week dates for picking that
 * date. HistoryRecommendViewModel does the loading: initView sets the empty-state text, wires the
 * pager and the VIP button, then observes historyRecommendListLiveData, and only after that
 * requests the list for the date from DateUtil.getLastDayCalendar(), so the first result already
 * has an observer. Each emitted list replaces the adapter, and a null or empty list shows the
 * empty view instead.
 */
package com.app.xijiexiangqin.ui.activity

import android.icu.text.SimpleDateFormat
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityHistoryRecommendBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.ui.adapter.HistoryRecommendAdapter
import com.app.xijiexiangqin.ui.adapter.HistoryRecommendWeekAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.viewmodel.HistoryRecommendViewModel

@Route(path = "/app/history_recommend")
class HistoryRecommendActivity : BaseActivity<ActivityHistoryRecommendBinding>() {
    /**
     * ViewModelProvider scopes the instance to this activity, so every access returns the same
     * HistoryRecommendViewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))
            .get(HistoryRecommendViewModel::class.java)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Only MM and dd in the pattern are replaced, by the month and day of the calendar from
        // getLastDayCalendar; the observer's empty branch later overwrites this text.
        binding.tvEmpty.text = SimpleDateFormat("正在为您更新MM月dd号相亲卡").format(
            DateUtil.getLastDayCalendar().time
        )
        // Picking a date requests that day's list as yyyy-MM-dd and hides the current list at
        // once, so the previous date's cards are not shown while the request runs; only non-empty
        // data makes the list visible again.
        val weekAdapter = HistoryRecommendWeekAdapter {
            viewModel.getHistoryRecommendList(
                SimpleDateFormat("yyyy-MM-dd").format(
                    it.time
                )
            )
            binding.rvList.visibility = View.GONE
        }
        binding.vpWeek.adapter = weekAdapter
        binding.btnVip.setOnClickListener {
            PurchaseDialogActivity.start(this, 8)
        }

        userViewModel.userData.observe(this) {
            // VIP status is read from UserManager on each userData change, not from the emitted
            // value.
            binding.layoutVipCard.isVisible = !UserManager.isVip()
        }
        viewModel.historyRecommendListLiveData.observe(this) { data ->
            if (!data.isNullOrEmpty()) {
                binding.viewEmpty.visibility = View.GONE
                binding.rvList.visibility = View.VISIBLE
                // A new adapter is built from a copy of each emitted list; the click handlers
                // index the captured data list by position.
                val adapter = HistoryRecommendAdapter(
                    data.toMutableList(),
                    showRank = false,
                    showVipMask = false
                )
                adapter.addChildClickViewIds(R.id.blurView)
                adapter.setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.btn_vip) {
                        PurchaseDialogActivity.start(this, 8)
                    } else if (view.id == R.id.btn_view) {
                        NewCardDetailActivity.toThis(this, data[position])
                    } else if (view.id == R.id.blurView) {
                        // Non-VIP users get the purchase dialog; VIP users open the card detail
                        // only if their own love card has other images, otherwise they are sent to
                        // photo upload.
                        if (!UserManager.isVip()) {
                            PurchaseDialogActivity.start(
                                this@HistoryRecommendActivity,
                                8
                            )
                        } else {
                            if (!UserManager.getCurrentUser()?.account?.loveCard?.otherImages.isNullOrEmpty()) {
                                NewCardDetailActivity.toThis(this, data[position])
                            } else {
                                ARouter.getInstance().build("/app/card_detail/photo_upload")
                                    .navigation(this)
                            }
                        }
                    }

                }
                binding.rvList.adapter = adapter
            } else {
                binding.viewEmpty.visibility = View.VISIBLE
                binding.tvEmpty.text = "暂无历史推荐"
                binding.rvList.visibility = View.GONE
            }
        }
        // This is the initial load, issued after both observers are registered.
        viewModel.getHistoryRecommendList(
            SimpleDateFormat("yyyy-MM-dd").format(
                DateUtil.getLastDayCalendar().time
            )
        )
    }
}
