/*
 * Shows the current user's collected cards as a paged list with pull-to-refresh and load-more,
 * fetched through UserInfoViewModel.getCollectList. The refresh and load-more listeners set
 * currentPage before each request. The collectLiveData observer reads that same field to decide
 * whether to replace the list or append to it, and onRequestFailed reads it to close the right
 * indicator. Row and child taps open a card's detail page, but non-VIP users get that only within
 * one day of the card's collectAt time and otherwise see the purchase dialog.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityCommonListBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.HistoryRecommendAdapter
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

@Route(path = "/app/collect")
class CollectListActivity : BaseActivity<ActivityCommonListBinding>() {

    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[UserInfoViewModel::class.java]
    }

    /**
     * Passed to the adapter and also used by the click handlers to look up cards by position; the
     * observer clears and refills it, then calls notifyDataSetChanged.
     */
    private val listData: ArrayList<LoveCard> by lazy {
        arrayListOf()
    }

    private val adapter: HistoryRecommendAdapter by lazy {
        HistoryRecommendAdapter(listData, true, false, 0, false)
    }

    /**
     * Page index starting at 1; a value of 1 tells the observer that a response replaces the list
     * rather than extending it.
     */
    private var currentPage = 1
    /**
     * Also the threshold for ending paging: a page with fewer items than this turns on
     * no-more-data.
     */
    private var pageSize = 20

    override fun initView(savedInstanceState: Bundle?) {
        // Returns to the main screen at tab position 0, clearing activities above it, then closes
        // this screen.
        binding.btnHome.setOnClickListener {
            ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("pos", 0).navigation(this)
            finish()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request; onRequestFailed decrements it if this page fails, so
            // the next load-more asks for the same page again.
            currentPage++
            userInfoViewModel.getCollectList(currentPage, pageSize)
        }

        adapter.addChildClickViewIds(R.id.blurView)

        // Branches on which child view was tapped; position indexes listData.
        adapter.setOnItemChildClickListener { adapter, view, position ->

            if (view.id == R.id.btn_vip) {

                // A null collectAt is passed on as an empty string; the card opens only if
                // isWithinOneDay holds, otherwise the purchase dialog opens with 14.
                val time = listData[position].collectAt ?: ""
                val withinOneDay = DateUtil.isWithinOneDay(time)
                if (withinOneDay) {
                    NewCardDetailActivity.toThis(this,listData[position])
                } else {
                    //开通会员
                    PurchaseDialogActivity.start(this, 14)
                }

            }else if (view.id == R.id.btn_view) {
                 NewCardDetailActivity.toThis(this,listData[position])
            } else if (view.id == R.id.blurView) {
                // Non-VIP users need both a collection within one day and at least one other image
                // on their own card; VIP users need only the images.
                if (!UserManager.isVip) {

                    val time = listData[position].collectAt ?: ""
                    val withinOneDay = DateUtil.isWithinOneDay(time)
                    if (withinOneDay) {
                        // A null anywhere in this chain is handled the same as an empty image list
                        // and routes to photo upload.
                        val sz = UserManager.currentUser?.account?.loveCard?.otherImages
                        if (sz == null || sz.isEmpty()) {
                            //补充资料
                            ARouter.getInstance().build("/app/card_detail/photo_upload").navigation(this)
                        } else {
                            NewCardDetailActivity.toThis(this,listData[position])
                        }

                    } else {
                        //开通会员
                        PurchaseDialogActivity.start(this, 14)
                    }
                } else {

                    val sz = UserManager.currentUser?.account?.loveCard?.otherImages
                    if (sz == null || sz.isEmpty()) {
                        //补充资料
                        ARouter.getInstance().build("/app/card_detail/photo_upload").navigation(this)
                    } else {
                        NewCardDetailActivity.toThis(this,listData[position])
                    }
                }
            }
        }


        // Row taps ignore the user's own images: VIP users open the card directly, and non-VIP
        // users depend on the one-day window.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!UserManager.isVip ) {
                val time = listData[position].collectAt ?: ""
                val withinOneDay = DateUtil.isWithinOneDay(time)
                if (withinOneDay) {
                    NewCardDetailActivity.toThis(this,listData[position])
                } else {
                    //开通会员
                    PurchaseDialogActivity.start(this, 14)
                }
            }else{
                NewCardDetailActivity.toThis(this,listData[position])
            }

        }

        binding.refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the observer clear the list before adding the fresh
            // results.
            currentPage = 1
            userInfoViewModel.getCollectList(currentPage, pageSize)
        }

        binding.rlvList.adapter = adapter
        userInfoViewModel.collectLiveData.observe(this, Observer {
            // Only a page-1 response decides between the empty layout and the list, and drops the
            // old items.
            if (currentPage == 1) {
                if (it.isNullOrEmpty()) {
                    binding.refreshLayout.visibility = View.GONE
                    binding.layoutEmpty.visibility = View.VISIBLE
                } else {
                    binding.refreshLayout.visibility = View.VISIBLE
                    binding.layoutEmpty.visibility = View.GONE
                }
                listData.clear()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()

            }
            // Parsed as (size ?: 0) < pageSize: with pageSize 20, a page of 12 items ends paging,
            // while 20 items leaves load-more on; a null result counts as 0.
            binding.refreshLayout.setNoMoreData(it?.size ?: 0 < pageSize)
            // orEmpty lets a null result still clear the list on page 1 without adding anything.
            listData.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()

        })
        // Initial load; the adapter and observer are set up first, so the result has a list to
        // fill.
        userInfoViewModel.getCollectList(currentPage, pageSize)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // On page 1, only the refresh indicator is closed as failed, and listData keeps its
        // previous contents.
        if (currentPage == 1) {
            binding.refreshLayout.finishRefresh(false)
        } else {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }
}
