/*
 * Shows a paged list of blocked users with pull-to-refresh, load-more and per-row unblocking. Page
 * requests go through BlockViewModel, and the blockListLiveData observer either replaces or
 * extends adapterData, then switches between the empty view and the list. Unblocking asks for
 * confirmation in a dialog, calls unBlockUser, and then drops that row locally. currentPage is
 * shared by the refresh and load-more listeners, the observer and the failure handler, and the
 * observer reads it to choose between replacing and appending.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.ActivityMyBlockBinding
import com.app.xijiexiangqin.models.entity.BlockBean
import com.app.xijiexiangqin.ui.adapter.MyBlockAdapter
import com.app.xijiexiangqin.ui.dialog.BlockTipDialog
import com.app.xijiexiangqin.viewmodel.BlockViewModel

@Route(path = "/app/my_block")
class MyBlockActivity : BaseActivity<ActivityMyBlockBinding>() {
    private val viewModel: BlockViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(BlockViewModel::class.java)
    }
    /**
     * Starts at 1, and the observer treats a value of 1 as a fresh load rather than an appended
     * page.
     */
    private var currentPage = 1
    private val pageSize = 20
    val adapterData = mutableListOf<BlockBean>()

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = MyBlockAdapter(adapterData)
        adapter.addChildClickViewIds(R.id.btn_remove)
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_remove){
                val item = adapterData[position]
                BlockTipDialog(this)
                    .setTitle("解除屏蔽（${item.limitUser?.loveCard?.relationNickname}）")
                    .setContent("解除屏蔽后，对方可以刷到您孩子的相亲卡")
                    .setBtnText("确认解除")
                    .setCancelBtnText("继续屏蔽")
                    .setBtnClickListener {
                        viewModel.unBlockUser(item.limitUserId!!){
                            // The item is looked up again instead of reusing position, because a
                            // refresh or another removal may shift the list before this callback
                            // runs; -1 means the item is already gone.
                            val index = adapterData.indexOf(item)
                            if (index >= 0){
                                adapterData.removeAt(index)
                                adapter.notifyItemRemoved(index)
                            }
                            // Removing the last row shows the empty view, the same as an empty
                            // first page does.
                            if (adapterData.isEmpty()){
                                binding.viewEmpty.visibility = View.VISIBLE
                                binding.refreshLayout.visibility = View.GONE
                            }
                        }
                    }
                    .show()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getBlockList(currentPage, pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.getBlockList(currentPage, pageSize)
        }
        viewModel.blockListLiveData.observe(this){
            // A first-page result clears the old rows before addAll below, so a refresh replaces
            // the list instead of appending to it.
            if (currentPage == 1){
                adapterData.clear()
                binding.refreshLayout.finishRefresh()
                if (it.isNullOrEmpty()){
                    binding.viewEmpty.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE
                }
            }else{
                binding.refreshLayout.finishLoadMore(true)
            }
            // Any non-empty page shows the list again, undoing an earlier empty state.
            if (!it.isNullOrEmpty()){
                binding.viewEmpty.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            }
            adapterData.addAll(it.orEmpty())
            // A short page ends paging: 20 items with pageSize 20 keeps load-more enabled, 7 items
            // disables it, and a null result counts as 0.
            binding.refreshLayout.setNoMoreData((it?.size ?: 0) < pageSize)
            adapter.notifyDataSetChanged()
        }
        // The first load runs with currentPage 1, and its result reaches adapterData through the
        // observer above.
        viewModel.getBlockList(currentPage, pageSize)
        binding.rvBlock.adapter = adapter
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // A failed load-more steps the page back so the next attempt retries it
        if (binding.refreshLayout.isLoading && currentPage > 1){
            binding.refreshLayout.finishLoadMore(false)
            currentPage--
        }else{
            // Any other failure, including a first-page load, only stops the refresh indicator and
            // leaves currentPage as it is.
            binding.refreshLayout.finishRefresh()
        }
    }
}
