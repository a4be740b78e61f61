/*
 * Shows a paged list of contacted cards with pull-to-refresh and load-more, both of which ask the
 * user-info view model for a page. Results come back through one LiveData observer, so the page
 * counter is shared state: the listeners set it before each request, and the observer reads it to
 * decide whether to replace or append. On a failed request, onRequestFailed reads the same counter
 * to close the right spinner and roll back a load-more page. Tapping a row opens a chat for that
 * card.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityContactedBinding
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.ContactedListAdapter
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/app/contacted")
class ContactedListActivity : BaseActivity<ActivityContactedBinding>() {

    private val userInfoViewModel: UserInfoViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        ).get(UserInfoViewModel::class.java)
    }

    /**
     * The adapter holds this same list instance, so the observer changes it in place and then
     * calls notifyDataSetChanged.
     */
    private val listData by lazy { arrayListOf<LoveCard>() }
    private val adapter by lazy { ContactedListAdapter(listData) }
    /**
     * A value of 1 means the next result is a refresh; a higher value means it is appended.
     */
    private var currentPage = 1
    /**
     * Compared against each result's size to detect the last page.
     */
    private var pageSize = 20;

    override fun initView(savedInstanceState: Bundle?) {
        binding.btnHome.setOnClickListener {
            ARouter.getInstance().build("/app/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withInt("pos", 0)
                .navigation(this)
            // Finishes this screen after navigating, so it does not stay on the back stack.
            finish()
        }
        binding.refreshLayout.setOnLoadMoreListener{
            // Incremented before the request so the observer sees a page above 1 and appends.
            currentPage ++
            userInfoViewModel.getContactedData(currentPage,pageSize)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->

        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val loveCard = listData[position]
            ChatActivity.toActivity(this,loveCard)
        }
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to 1 makes the observer clear the list and re-evaluate the empty state.
            currentPage =  1
            userInfoViewModel.getContactedData(currentPage,pageSize)
        }

        binding.rlvList.addItemDecoration(
            GridSpacingItemDecoration(
                1,
                0,
                AutoSizeUtils.dp2px(this, 8f),
                false
            )
        )
        binding.rlvList.adapter = adapter

        userInfoViewModel.contactedLiveData.observe(this){
                list ->
            run{
                // The result carries no page number, so this relies on currentPage still matching
                // the request that produced it.
                if(currentPage == 1){
                    //刷新
                    if (list.isNullOrEmpty()){
                        binding.refreshLayout.visibility = View.GONE
                        binding.layoutEmpty.visibility = View.VISIBLE
                    }else{
                        binding.refreshLayout.visibility = View.VISIBLE
                        binding.layoutEmpty.visibility = View.GONE
                    }
                    // Cleared only on page 1, so the addAll below replaces the list instead of
                    // appending.
                    listData.clear()
                    binding.refreshLayout.finishRefresh()
                }else{
                    binding.refreshLayout.finishLoadMore()
                }
                // With pageSize 20, a page of 20 leaves loading enabled, while 13 or a null list
                // (counted as 0) marks no more data.
                binding.refreshLayout.setNoMoreData((list?.size?:0) < pageSize)
                listData.addAll(list ?: listOf())
                adapter.notifyDataSetChanged()
            }
        }

        // The first load runs only after the observer is registered, so its result is handled by
        // the branch above.
        userInfoViewModel.getContactedData(currentPage,pageSize)
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage == 1){
            // Passing false ends the spinner as a failed refresh, and the page stays at 1.
            binding.refreshLayout.finishRefresh(false)
        }else{
            //加载
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }
    }

}
