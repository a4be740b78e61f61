/*
 * Shows a paged list of search-result cards, lets the user unlock locked cards, and reloads when
 * pulled, scrolled to the end or returned to from the search screen. initView attaches the adapter
 * to one shared mutable list. It wires the listeners that call viewModel.getSearchResult with
 * currentPage and pageSize, and it observes searchResultLiveData to fill the list. An unlock
 * request runs through userInfoViewModel.unlockCard. On success the handler lowers the free unlock
 * count or the coins on the cached account, pushes the account back, and swaps in the returned
 * card. onRequestFailed undoes a page step that failed, so the next load-more asks for the same
 * page.
 */
package com.app.xijiexiangqin.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseResponse
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ActivitySearchResultBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.SearchResultAdapter
import com.app.xijiexiangqin.ui.dialog.UnlockCardDialog
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.SearchViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * ARouter opens this activity through this path.
 */
@Route(path = "/app/search/result")
class SearchResultActivity() : BaseActivity<ActivitySearchResultBinding>() {
    /**
     * Created on first use through the shared factory; it serves the paged search requests.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(SearchViewModel::class.java)
    }
    internal val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(UserInfoViewModel::class.java)
    }
    internal val loveCardViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(LoveCardViewModel::class.java)
    }
    /**
     * 1-based page index. Page 1 replaces the list and later pages append to it; each new
     * load-more raises it before the request.
     */
    private var currentPage = 1
    /**
     * A page shorter than this ends paging. For example, 7 items against 10 turns on no-more-data.
     */
    private var pageSize = 10


    override fun initView(savedInstanceState: Bundle?) {
        // The adapter and every click handler share this list. Handlers change it in place and
        // then notify the adapter.
        val mList = mutableListOf<LoveCard>()
        val mAdapter = SearchResultAdapter(mList, true,0,false,false)
        binding.rvList.adapter = mAdapter
        // Without an item animator, the notifyItemChanged after an unlock redraws the row with no
        // change animation.
        binding.rvList.itemAnimator = null
        binding.btnSearch.setOnClickListener {
            // Request code 1001 matches the check in onActivityResult, which reloads page 1 when
            // the search screen returns RESULT_OK.
            ARouter.getInstance().build("/app/search")
                .withInt("type", 1)
                .navigation(this, 1001)
        }
        userViewModel.userData.observe(this, { data ->
            binding.tvCount.text = "剩余${data?.account?.freeExactUnlockTimes}次解锁机会"
            // A null count falls back to 0, so the banner is hidden whenever the count is null,
            // zero or negative.
            binding.layoutCount.visibility=if ((data?.account?.freeExactUnlockTimes?:0)<=0) View.GONE else View.VISIBLE
        })
        // blurView is the only child view registered, so the child listener below sees only that
        // view.
        mAdapter.addChildClickViewIds(R.id.blurView)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.blurView){
                // Only lockStatus 1 counts as locked; any other value, null included, takes the
                // unlocked branch.
                if (mList[position].lockStatus != 1) {
                    //表示已经解锁
                    //判断是否有其他图片，如果有 则显示其他图片 否则 跳转 提示上传图片的页面
                    if (!UserManager.currentUser?.account?.loveCard?.otherImages.isNullOrEmpty()) {
                        NewCardDetailActivity.toThis(this,mList[position],"精准查找",4)
                    } else {
                        ARouter.getInstance()
                            .build("/app/card_detail/photo_upload")
                            .navigation(this)
                    }
                } else {
                    // The dialog's lambda sends the unlock request. id!! throws if the card has no
                    // id.
                    UnlockCardDialog(this, 1) {
                        userInfoViewModel.unlockCard(
                            mList[position].id!!,
                            {
                                // The branch is chosen from UserManager.currentUser, but the
                                // cached userData account is what gets written. With 2 free
                                // unlocks the count drops to 1. With 0 free unlocks, 50 coins and
                                // a configured cost of 20, coins drop to 30; a missing config
                                // costs 0.
                                if ((UserManager.currentUser?.account?.freeExactUnlockTimes
                                        ?: 0) > 0
                                ) {
                                    //消耗次数
                                    userViewModel.userData.value?.account?.freeExactUnlockTimes =
                                        userViewModel.userData.value?.account?.freeExactUnlockTimes?.minus(
                                            1
                                        )
                                } else {
                                    //消耗糖果
                                    userViewModel.userData.value?.account?.coins =
                                        userViewModel.userData.value?.account?.coins?.minus(
                                            AppConfig.config?.exactUnlockCostCoins
                                                ?: 0
                                        )
                                }
                                // Sends the locally adjusted account so the stored user info
                                // matches the deduction.
                                userViewModel.updateUserInfo(userViewModel.userData.value?.account)
                                ToastUtil.show("解锁成功")
                                // Puts the card returned by the server in place of the locked one;
                                // it!! throws if the result is null.
                                mList[position] = it!!
                                mAdapter.notifyItemChanged(position)
                            },
                            { code, msg ->
                                if (code == BaseResponse.ResponseCode.COIN_NOT_ENOUGH.code) {
                                    //充值糖果
                                    ToastUtil.show(BaseResponse.ResponseCode.COIN_NOT_ENOUGH.tipMsg)
                                    // Opens the coin purchase screen. The labelled return skips
                                    // the generic error toast below.
                                    CandyBuyDialogActivity.toActivity(this, 12)
                                    return@unlockCard
                                }
                                ToastUtil.show(msg)
                            })
                    }.show()
                }
            }
            }
        // A tap on the whole row opens an unlocked card directly, without the otherImages check. A
        // locked card goes through the same unlock flow, which also sends intentReport.
        mAdapter.setOnItemClickListener { adapter, view, position ->
           if (mList[position].lockStatus != 1) {
                NewCardDetailActivity.toThis(this,mList[position],"精准查找",4)
            } else {
                UnlockCardDialog(this, 1) {
                    userInfoViewModel.unlockCard(
                        mList[position].id!!,
                        {
                            if ((UserManager.currentUser?.account?.freeExactUnlockTimes
                                    ?: 0) > 0
                            ) {
                                //消耗次数
                                userViewModel.userData.value?.account?.freeExactUnlockTimes =
                                    userViewModel.userData.value?.account?.freeExactUnlockTimes?.minus(
                                        1
                                    )
                            } else {
                                //消耗糖果
                                userViewModel.userData.value?.account?.coins =
                                    userViewModel.userData.value?.account?.coins?.minus(
                                        AppConfig.config?.exactUnlockCostCoins
                                            ?: 0
                                    )
                            }
                            userViewModel.updateUserInfo(userViewModel.userData.value?.account)
                            //意见回报
                            loveCardViewModel.intentReport(5,mList[position].id?:0)
                            ToastUtil.show("解锁成功")
                            mList[position] = it!!
                            mAdapter.notifyItemChanged(position)
                        },
                        { code, msg ->
                            if (code == BaseResponse.ResponseCode.COIN_NOT_ENOUGH.code) {
                                //充值糖果
                                ToastUtil.show(BaseResponse.ResponseCode.COIN_NOT_ENOUGH.tipMsg)
                                CandyBuyDialogActivity.toActivity(this, 12)
                                return@unlockCard
                            }
                            ToastUtil.show(msg)
                        })
                }.show()
            }
        }
        // A pull-to-refresh always restarts from page 1.
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            viewModel.getSearchResult(currentPage,pageSize)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page number is raised before the request, and onRequestFailed lowers it again if
            // the request fails.
            currentPage++
            viewModel.getSearchResult(currentPage,pageSize)
        }
        // One observer handles both refresh and load-more; currentPage tells the two apart.
        viewModel.searchResultLiveData.observe(this, {
            // Any result that arrives marks the exact config as set on the cached account.
            UserManager.currentUser?.account?.exactConfig = true
            val page = it.data
            if (currentPage == 1) {
                mList.clear()
                // An empty first page swaps the list for the empty view. A null page leaves
                // visibility unchanged.
                if (page?.isEmpty()==true) {
                    binding.viewEmpty.visibility=View.VISIBLE
                    binding.refreshLayout.visibility=View.GONE
                }
            }else{
                binding.refreshLayout.finishLoadMore(true)//加载完成

            }
            // Any non-empty page brings the list back, even after an earlier empty state.
            if (!page.isNullOrEmpty()) {
                binding.viewEmpty.visibility=View.GONE
                binding.refreshLayout.visibility=View.VISIBLE
            }

            // For page 1 the list is emptied here before the new page is added, so a refresh
            // replaces the list instead of appending to it.
            if (currentPage == 1) {
                ToastUtil.show("精准查找已更新")
                mList.clear()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore(true)//加载完成
            }
            // A null page counts as size 0, so 0 < 10 turns on no-more-data.
            binding.refreshLayout.setNoMoreData((page?.size ?: 0) < pageSize)

            mList.addAll(page ?: emptyList())
            mAdapter.notifyDataSetChanged()
            // The footer is rebuilt on every response and added only when lastAt is present.
            mAdapter.removeAllFooterView()
            it.lastAt?.let {
                mAdapter.addFooterView(getFooterView(it))
            }
        })
        binding.btnNotify.setOnClickListener {
            ARouter.getInstance().build("/app/setting/message_notify").navigation(this)
        }
        // Initial load of page 1.
        viewModel.getSearchResult(currentPage,pageSize)
    }

    override fun onResume() {
        super.onResume()
        // This runs on resume, so a change made on the notification settings screen shows on
        // return. The button is hidden only when cardTjNotify is 1.
        UserManager.currentUser?.let { binding.btnNotify.visibility=if(it.account?.cardTjNotify==1) View.GONE else View.VISIBLE }
    }

    /**
     * Builds a 60dp full-width frame with centred grey 14sp text. lastAt is multiplied by 1000
     * before it goes to DateUtil.getSearchUpdateTime.
     */
    private fun getFooterView(lastAt:Long):View{
        val layout= FrameLayout(this)
        layout.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AutoSizeUtils.dp2px(this,60f))
        val textView=TextView(this)
        textView.text= "${DateUtil.getSearchUpdateTime(lastAt*1000)}已更新"
        textView.textSize=14f
        textView.setTextColor(Color.parseColor("#97A3B7"))
        val params=FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity=Gravity.CENTER
        layout.addView(textView,params)
        return layout
    }

    /**
     * On page 1 it only stops the refresh spinner. Otherwise it undoes the increment: if page 3
     * fails, the counter goes back to 2 and the next load-more asks for 3 again.
     */
    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if(currentPage==1){
            binding.refreshLayout.finishRefresh()
        }else{
            currentPage--
            binding.refreshLayout.finishLoadMore(false)//加载完成
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the search screen's request 1001 with RESULT_OK triggers a fresh page-1 load.
        if(requestCode==1001&&resultCode== Activity.RESULT_OK){
            currentPage=1
            viewModel.getSearchResult(currentPage,pageSize)
        }
    }
}
