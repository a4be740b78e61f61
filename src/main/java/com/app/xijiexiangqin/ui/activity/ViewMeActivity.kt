/*
 * Shows a paged two-column grid of cards for people who viewed the user's card, with visit counts,
 * and offers a one-tap card refresh. ViewMeViewModel publishes each page on viewMeLiveData, and
 * its observer either replaces the list (page 1) or appends to it, then sets load-more, the footer
 * and the empty view. userViewModel.userData drives the refresh button and the remaining
 * free-refresh count. A successful refreshCard edits that same account locally and passes it to
 * updateUserInfo. currentPage is shared by the load-more listener, the page observer and
 * onRequestFailed, which rolls it back when a load-more fails.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseResponse
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ActivityLookMeBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.ViewMeAdapter
import com.app.xijiexiangqin.ui.dialog.RefreshSuccessDialog
import com.app.xijiexiangqin.ui.dialog.UnlockCardDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel
import com.app.xijiexiangqin.viewmodel.ViewMeViewModel

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * ARouter opens this screen through this path.
 */
@Route(path = "/app/view_me")
class ViewMeActivity : BaseActivity<ActivityLookMeBinding>() {
    /**
     * Built lazily with the shared factory, so it is first created when initView observes it.
     */
    private val viewModel by lazy {
        ViewModelProvider(this,BaseViewModel.BaseViewModelFactory(this)).get(ViewMeViewModel::class.java)
    }

    private val userInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[UserInfoViewModel::class.java]
    }

    /**
     * Page numbers start at 1. Load-more raises this before the request, and the observer treats 1
     * as "replace the list" rather than "append".
     */
    private var currentPage = 1
    /**
     * A page with fewer items than this ends paging. For example, 4 items returned is less than 6,
     * so setNoMoreData(true) is called.
     */
    private var pageSize = 6
    private var listData = mutableListOf<LoveCard>()
    /**
     * The adapter holds this same list instance, so the observer's clear and addAll calls followed
     * by notifyDataSetChanged reach the grid. Reassigning listData would leave the adapter showing
     * the old list.
     */
    val viewMeAdapter = ViewMeAdapter(listData)

    override fun initView(savedInstanceState: Bundle?) {
        pageSize = 6
        // Pull-to-refresh is off, so page 1 is loaded only once, in initView.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        // The footer is inflated once and reused. removeAllFooterView before each add keeps it
        // from appearing twice.
        val footVipRecommend = View.inflate(this, R.layout.layout_footer_view_me, null)
        // Two columns with 8dp horizontal and vertical spacing, converted with AutoSizeUtils.
        binding.rvList.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                AutoSizeUtils.dp2px(this, 8f),
                AutoSizeUtils.dp2px(this, 8f),true
            )
        )
        binding.rvList.adapter = viewMeAdapter
        viewModel.viewMeLiveData.observe(this) {
            binding.loadingView.visibility = View.GONE
            // A missing total visit count is shown as 0.
            binding.tvCount.setNumberWithAnimation(it.visitedByNum ?: 0)
            binding.tvUnit.visibility = View.VISIBLE
            binding.tvNewCount.setText("+"+it.visitedByNewNum)
            // The "+N" badge is shown only when the new-visit count is above zero, with null
            // counted as zero.
            binding.tvNewCount.visibility = if((it.visitedByNewNum ?: 0)>0) View.VISIBLE else View.GONE

            // The first page replaces the list and ends the refresh animation. An empty first page
            // also turns load-more off.
            if (currentPage == 1) {
                listData.clear()
                binding.refreshLayout.finishRefresh()
                if (it.data?.isEmpty() == true) {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            listData.addAll(it.data!!)
            binding.refreshLayout.setNoMoreData((it.data?.size ?: 0) < pageSize)
            // The VIP footer appears only once the list has at least one card.
            if(listData.isNotEmpty()){
                viewMeAdapter.removeAllFooterView()
                viewMeAdapter.addFooterView(footVipRecommend,0)
                footVipRecommend.findViewById<TextView>(R.id.btn_footer_vip).setOnClickListener {
                    PurchaseDialogActivity.start(this,6)
                }
            }
            viewMeAdapter.notifyDataSetChanged()
            // A fresh empty view is built on every emission. Its refresh button repeats the flow
            // of btnRefresh.
            View.inflate(this,R.layout.view_look_me_empty,null).apply {
                findViewById<TextView>(R.id.tv_info).setText(Html.fromHtml("使用<font color='#FF3F70'>[一键刷新]</font>给相亲卡加点热度吧"))
                findViewById<TextView>(R.id.btn_to_refresh).setOnClickListener {
                    UnlockCardDialog(this@ViewMeActivity, 0){
                        // Same success and error handling as the btnRefresh listener below.
                        userInfoViewModel.refreshCard({
                            RefreshSuccessDialog(this@ViewMeActivity).show()
                            // Free refreshes are used first, otherwise the refresh costs coins
                            if((UserManager.currentUser?.account?.freeKeyRefreshTimes?:0)>0)
                                userViewModel.userData.value?.account?.freeKeyRefreshTimes = userViewModel.userData.value?.account?.freeKeyRefreshTimes?.minus(1)
                            else userViewModel.userData.value?.account?.coins = userViewModel.userData.value?.account?.coins?.minus((AppConfig.config?.cardRefreshCostCoins?:0))
                            userViewModel.userData.value?.account?.cardRefreshStatus = 1
                            userViewModel.updateUserInfo(userViewModel.userData.value?.account)
                        },{code,msg->
                            if(code== BaseResponse.ResponseCode.COIN_NOT_ENOUGH.code){
                                ToastUtil.show(BaseResponse.ResponseCode.COIN_NOT_ENOUGH.tipMsg)
                                CandyBuyDialogActivity.toActivity(this@ViewMeActivity,11)
                            }else{
                                ToastUtil.show(msg)
                            }
                        })
                    }.show()
                }
                viewMeAdapter.setEmptyView(this)
            }
        }
        // A cardRefreshStatus of 0 means the card can still be refreshed today. Any other value,
        // including a missing account, disables the button and switches its label and background.
        userViewModel.userData.observe(this){
            val refresEnable = it?.account?.cardRefreshStatus == 0
            binding.btnRefresh.isEnabled = refresEnable
            binding.btnRefresh.text = if(refresEnable)"一键刷新相亲卡" else "今日您已刷新相亲卡"
            binding.btnRefresh.helper.apply {
                setBackgroundDrawableNormal(if(refresEnable){
                   this@ViewMeActivity.getDrawable(R.drawable.btn_pink_bg)
                }else{
                    this@ViewMeActivity.getDrawable(R.drawable.btn_pink_bg_enable)
                })
            }

            binding.tvRefreshCount.text = "剩余"+ (it?.account?.freeKeyRefreshTimes?:0) +"次"
            // The free-refresh count is shown only while free refreshes remain and today's refresh
            // has not been used.
            binding.tvRefreshCount.visibility = if((it?.account?.freeKeyRefreshTimes?:0)>0&&it?.account?.cardRefreshStatus==0) View.VISIBLE else View.GONE
        }
        binding.btnRefresh.setOnClickListener {
            // The refresh runs only after the dialog's callback fires, not directly on click.
            UnlockCardDialog(this@ViewMeActivity, 0){
                userInfoViewModel.refreshCard({
                    RefreshSuccessDialog(this@ViewMeActivity).show()
                    // Free refreshes are used first, otherwise the refresh costs coins
                    if((UserManager.currentUser?.account?.freeKeyRefreshTimes?:0)>0){
                        userViewModel.userData.value?.account?.freeKeyRefreshTimes = userViewModel.userData.value?.account?.freeKeyRefreshTimes?.minus(1)
                    } else userViewModel.userData.value?.account?.coins = userViewModel.userData.value?.account?.coins?.minus(AppConfig.config?.cardRefreshCostCoins?:0)
                    // Marking the account as refreshed makes the userData observer disable the
                    // button once userData emits again.
                    userViewModel.userData.value?.account?.cardRefreshStatus = 1
                    userViewModel.updateUserInfo(userViewModel.userData.value?.account)
                },{code,msg->
                    if(code==BaseResponse.ResponseCode.COIN_NOT_ENOUGH.code){
                        ToastUtil.show(BaseResponse.ResponseCode.COIN_NOT_ENOUGH.tipMsg)
                        CandyBuyDialogActivity.toActivity(this@ViewMeActivity,11)
                    }else{
                        ToastUtil.show(msg)
                    }
                })
            }.show()
        }
        // Row buttons: btn_view opens the card detail and btn_vip opens the purchase dialog with
        // 6.
        viewMeAdapter.setOnItemChildClickListener { adapter, view, position ->
            var card = listData[position]
            when(view.id){
                R.id.btn_view-> NewCardDetailActivity.toThis(this,card)
                R.id.btn_vip-> PurchaseDialogActivity.start(this,6)
            }
        }
        // Tapping a row opens the detail only for VIP users. Others get the purchase dialog via
        // ARouter with payFor 6, no transition and request code 3302.
        viewMeAdapter.setOnItemClickListener { adapter, view, position ->
            if(UserManager.isVip()) NewCardDetailActivity.toThis(this, listData[position])
            else ARouter.getInstance().build("/app/purchase_dialog")
                .withInt("payFor",6)
                .withTransition(0,0)
                .navigation(this, 3302,)
        }

        // The page number is raised before the request. onRequestFailed lowers it again if the
        // request fails.
        binding.refreshLayout.setOnLoadMoreListener {
            currentPage++
            viewModel.getViewMeData(currentPage,pageSize)
        }
        // The loading view stays visible until the first page arrives or the first request fails.
        binding.loadingView.visibility = View.VISIBLE
        viewModel.getViewMeData(currentPage,pageSize)
    }

    override fun onResume() {
        super.onResume()
        // All rows are rebound every time the activity comes back to the foreground.
        viewMeAdapter.notifyDataSetChanged()
    }

    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        // A failed load-more rolls the page counter back, so the next pull asks for the same page
        // again. A failed first page hides the loading view and ends the refresh animation.
        if (currentPage > 1) {
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        } else {
            binding.loadingView.visibility = View.GONE
            binding.refreshLayout.finishRefresh()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}
