/*
 * Shows a paged list of candy purchase and consumption records in two tabs, each backed by its own
 * list and adapter. Selecting a tab sets the request type, resets to page 1 and fetches, while
 * load-more advances the page. One LiveData observer receives every result and appends it to the
 * list chosen by currentType. It also clears both lists on page 1, toggles the empty layout and
 * sets the no-more-data state. A failed request rolls the page counter back so the next load-more
 * retries the same page.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityCandyHistoryBinding
import com.app.xijiexiangqin.models.entity.CoinHistoryBean
import com.app.xijiexiangqin.ui.adapter.CandyHistoryAdapter
import com.app.xijiexiangqin.viewmodel.CandyViewModel
import com.google.android.material.tabs.TabLayout

@Route(path = "/app/candy/history")
class CandyHistoryActivity : BaseActivity<ActivityCandyHistoryBinding>() {

    /**
     * Type 1 is the purchase tab and 0 is consumption; the observer routes each result by this
     * value, so it must still match the request that produced it.
     */
    private var currentType = 1
    private var currentPage = 1
    private var pageSize = 20

    private val candyViewModel: CandyViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[CandyViewModel::class.java]
    }

    private val buyHistoryList by lazy { ArrayList<CoinHistoryBean>() }
    private val consumeHistoryList by lazy { ArrayList<CoinHistoryBean>() }

    companion object {
        fun toActivity(context: Context) {
            ARouter.getInstance()
                .build("/app/candy/history")
                .navigation(context)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val candyBuyHistoryAdapter = CandyHistoryAdapter(buyHistoryList, 0)
        val candyConsumeHistoryAdapter = CandyHistoryAdapter(consumeHistoryList, 1)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentType = if (tab.position == 0) 1 else 0
                currentPage = 1
                getData()
                when(tab.position) {
                    0 -> { // 充值记录
                        binding.rvList.adapter = candyBuyHistoryAdapter
                        binding.tvEmpty.text = "您暂无充值记录"
                    }
                    1 -> { // 消费记录
                        binding.rvList.adapter = candyConsumeHistoryAdapter
                        binding.tvEmpty.text = "您暂无消费记录"
                    }
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // Loads purchase records, page 1, without waiting for a tab event, matching the adapter
        // set just below.
        getData()

        binding.rvList.adapter = candyBuyHistoryAdapter

        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            getData()
        }

        candyViewModel.candyHistoryListLiveData.observe(this, {
            binding.refreshLayout.finishLoadMore()
            // Both lists are cleared on page 1, so switching tabs drops the other tab's rows; the
            // empty layout is only decided from a first page.
            if(currentPage == 1) {
                buyHistoryList.clear()
                consumeHistoryList.clear()
                if(!it.isNullOrEmpty()) {
                    binding.layoutEmpty.visibility = View.GONE
                }else {
                    binding.layoutEmpty.visibility = View.VISIBLE
                }
            }
            if(currentType == 1) {
                buyHistoryList.addAll(it.orEmpty())
                candyBuyHistoryAdapter.notifyDataSetChanged()
            }else {
                consumeHistoryList.addAll(it.orEmpty())
                candyConsumeHistoryAdapter.notifyDataSetChanged()
            }
            // With pageSize 20, a full page of 20 keeps load-more enabled, 7 rows disables it, and
            // a null result counts as 0.
            binding.refreshLayout.setNoMoreData((it?.size ?: 0) < pageSize)
        })
    }

    private fun getData() {
        candyViewModel.getCandyHistoryList(currentType, currentPage, pageSize)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        binding.refreshLayout.finishLoadMore(false)
        // Undoes the increment made by load-more so the same page is requested again; page 1 is
        // never lowered.
        if (currentPage > 1) {
            currentPage--
        }
    }
}
