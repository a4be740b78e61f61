/*
 * Shows the home screen's daily recommendations. HomeViewModel's payload fills three in-place
 * lists (main, VIP and intent), and the VIP and intent lists are nested as footers of the main
 * RecyclerView. Card clicks open details only after checks on the recommend flag, VIP status and
 * uploaded photos. A countdown to the next update time reloads the data when it ends, and each
 * reload restarts the countdown. Scrolling to the last main card can show a one-time tip, whose
 * confirm starts showConditionEdit's chain of age, height and degree dialogs.
 */
package com.app.xijiexiangqin.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.MyApplication
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.databinding.FragmentHomeBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.activity.NewCardDetailActivity
import com.app.xijiexiangqin.ui.activity.PurchaseDialogActivity
import com.app.xijiexiangqin.ui.adapter.HomeRecommendAdapter
import com.app.xijiexiangqin.ui.adapter.NewHomeRecommendAdapter
import com.app.xijiexiangqin.ui.dialog.AgeSelectDialog
import com.app.xijiexiangqin.ui.dialog.CardPauseTipDialog
import com.app.xijiexiangqin.ui.dialog.DegreeSelectDialog
import com.app.xijiexiangqin.ui.dialog.HeightSelectDialog
import com.app.xijiexiangqin.ui.dialog.HomeDemandTipDialog
import com.app.xijiexiangqin.ui.dialog.HomeDemandUpdateSuccessDialog
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.utils.MMKVUtil
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.HomeViewModel
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

class HomeFragment : BaseFragment<FragmentHomeBinding>() {

    companion object {
        /**
         * Creates the fragment with an empty argument Bundle.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //首页推荐数据获取
    internal val viewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(HomeViewModel::class.java) }
    private val loveCardViewModel by lazy { ViewModelProvider(this,BaseViewModel.BaseViewModelFactory(this)).get(LoveCardViewModel::class.java) }
    private val homeVipListData:MutableList<LoveCard> by lazy { mutableListOf<LoveCard>() }
    /**
     * Binds homeVipListData by reference, so the observer refreshes it by clearing and refilling
     * that list, not by replacing it.
     */
    private val homeVipRecommendAdapter: NewHomeRecommendAdapter by lazy { NewHomeRecommendAdapter(homeVipListData,true,false,10,false,false,true,true) }
    /**
     * Holds the main cards. Its size also offsets VIP positions when a card detail is opened.
     */
    internal val homeListData:MutableList<LoveCard> by lazy { mutableListOf<LoveCard>() }
    private val homeIntentListData:MutableList<LoveCard> by lazy { mutableListOf<LoveCard>() }
    private val homeIntentRecommendAdapter: HomeRecommendAdapter by lazy { HomeRecommendAdapter(homeIntentListData) }
    private val homeRecommendAdapter = NewHomeRecommendAdapter(homeListData,false,true,16,false,false,false,true)
    /**
     * Holds the single active countdown. startDownTime and onDestroyView cancel it.
     */
    private var countDownTimer:CountDownTimer?=null
    internal val userInfoViewModel by lazy { ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(UserInfoViewModel::class.java) }

    override fun initView(savedInstanceState: Bundle?) {
        // Only these registered child ids send clicks to the listener below.
        homeRecommendAdapter.addChildClickViewIds(R.id.btn_view,R.id.blurView)
        homeRecommendAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id==R.id.btn_vip){
                PurchaseDialogActivity.start(requireContext(), 8)
            }else if(view.id == R.id.btn_view){
                // When isRecommend is 0, the user must confirm in CardPauseTipDialog first. A
                // result of 1 saves is_recommend=1 on the server, updates the local account,
                // refreshes user data and then opens the card. If the user or account is null, the
                // comparison is false and the card opens directly.
                if (UserManager.getCurrentUser()?.account?.isRecommend==0){
                    CardPauseTipDialog (requireContext()){
                        if (it == 1){
                            userInfoViewModel.updateUserInfo(key = "is_recommend", value = 1, onSuccess = {
                                UserManager.getCurrentUser()?.account?.isRecommend = 1
                                userViewModel.updateUserInfo()
                                NewCardDetailActivity.toThis(requireActivity(), position)
                            }, onFailed = { _, msg ->
                                ToastUtil.show(msg)
                            })
                        }
                    }.show()
                    // Stops the card from opening until the dialog's success callback runs.
                    return@setOnItemChildClickListener
                }
                NewCardDetailActivity.toThis(requireActivity(), position)
            }else if(view.id == R.id.blurView){
                val otherImages = UserManager.getCurrentUser()?.account?.loveCard?.otherImages
                // A null or empty otherImages list sends the user to photo upload instead of the
                // card.
                if(otherImages.isNullOrEmpty()) ARouter.getInstance().build("/app/card_detail/photo_upload").navigation(context)
                else NewCardDetailActivity.toThis(requireActivity(), position)
            }
        }
        binding.rvRecommend.adapter=homeRecommendAdapter
        binding.layoutViewed.setOnClickListener {
            ARouter.getInstance().build("/app/view_me").navigation(requireActivity())
            binding.tvViewedBadge.visibility = View.GONE
        }
        binding.layoutSearch.setOnClickListener {
            var isExact = false
            // Users with isExactConfig true go straight to search results; others go to the search
            // form.
            if(UserManager.getCurrentUser()?.account?.isExactConfig == true) isExact = true
            if(isExact) ARouter.getInstance().build("/app/search/result").navigation(requireActivity())
            else ARouter.getInstance().build("/app/search").navigation(requireActivity())
        }
        homeVipRecommendAdapter.addChildClickViewIds(R.id.blurView)
        homeVipRecommendAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id==R.id.btn_vip) {
                PurchaseDialogActivity.start(requireActivity(), 1)
            }else if(view.id==R.id.btn_view){

                // Non-VIP users get the purchase dialog and never reach the recommend check.
                if(!UserManager.isVip){
                    PurchaseDialogActivity.start(requireActivity(), 1)
                    return@setOnItemChildClickListener
                }
                if (UserManager.getCurrentUser()?.account?.isRecommend==0){
                    CardPauseTipDialog (requireContext()){
                        if (it == 1){
                            userInfoViewModel.updateUserInfo(key = "is_recommend", value = 1, onSuccess = {
                                UserManager.getCurrentUser()?.account?.isRecommend = 1
                                userViewModel.updateUserInfo()
                                NewCardDetailActivity.toThis(requireActivity(), position+homeListData.size)
                            }, onFailed = { _, msg ->
                                ToastUtil.show(msg)
                            })
                        }
                    }.show()
                    return@setOnItemChildClickListener
                }
                NewCardDetailActivity.toThis(requireActivity(), position+homeListData.size)
            }else if(view.id==R.id.blurView){
                if(UserManager.isVip){
                    val otherImages = UserManager.getCurrentUser()?.account?.loveCard?.otherImages
                    if(otherImages.isNullOrEmpty()) ARouter.getInstance().build("/app/card_detail/photo_upload").navigation(context)
                    else NewCardDetailActivity.toThis(requireActivity(), position+homeListData.size)
                }
                else {
                    PurchaseDialogActivity.start(requireActivity(), 1)
                }
            }
        }
        binding.btnHistoryRecommend.setOnClickListener {
            ARouter.getInstance().build("/app/history_recommend").navigation(requireActivity())
        }

        // Both footers are inflated once and reused across every data update.
        val footVipRecommend = View.inflate(requireContext(),R.layout.home_footer_vip,null)
        footVipRecommend.findViewById<RecyclerView>(R.id.rlv_vip_recommend).adapter=homeVipRecommendAdapter
        val footIntentRecommend = View.inflate(requireContext(),R.layout.home_footer_intent,null)
        footIntentRecommend.findViewById<RecyclerView>(R.id.rlv_recommend).adapter=homeIntentRecommendAdapter

        // A null payload only hides the loading view. Otherwise the data is also copied into the
        // application-level homeDataViewModel before the local lists change.
        viewModel.homeDataMutableLiveData.observe(this) {
            binding.loadingView.visibility=View.GONE
            if (it == null) return@observe
            (requireActivity().application as MyApplication).homeDataViewModel.setHomeData(it.usualRecommend?:emptyList())
            (requireActivity().application as MyApplication).homeDataViewModel.setHomeVipData(it.vipRecommend?:emptyList())
            homeListData.clear()
            homeListData.addAll(it.usualRecommend ?: emptyList())
            homeRecommendAdapter.notifyDataSetChanged()
            // A fresh search footer is inflated on each update. Its click is forwarded to
            // layoutSearch, so it follows the same exact-search rule.
            val footSearch = View.inflate(requireContext(),R.layout.home_footer_search,null)
            footSearch.setOnClickListener {
                binding.layoutSearch.performClick()
            }
            // Clears all footers, including the reused ones, before rebuilding them. Inserting
            // search first, then VIP at 0 and intent at 1, gives VIP, intent, search. With no VIP
            // data, intent goes to 1, after search.
            homeRecommendAdapter.removeAllFooterView()
            homeRecommendAdapter.addFooterView(footSearch)
            it.vipRecommend?.let {
                if (it.isNotEmpty()) {
                    // Removing the footer before inserting it keeps the same view from being added
                    // twice.
                    homeRecommendAdapter.removeFooterView(footVipRecommend)
                    homeRecommendAdapter.addFooterView(footVipRecommend, 0)
                    homeVipListData.clear()
                    homeVipListData.addAll(it)
                    homeVipRecommendAdapter.notifyDataSetChanged()
                }
            }

            it.intentRecommend?.let {
                if (it.isNotEmpty()) {
                    homeRecommendAdapter.removeFooterView(footIntentRecommend)
                    homeRecommendAdapter.addFooterView(footIntentRecommend, 1)
                    homeIntentListData.clear()
                    homeIntentListData.addAll(it)
                    homeIntentRecommendAdapter.notifyDataSetChanged()
                }
            }
             binding.tvCount.text=Html.fromHtml("今日<font color='#FF3F70'>${it.usualRecommend?.size}</font>位优质推荐")
             binding.tvUpdateTime.text=it.updateFrequencyIntro

            // Falls back to "07:00" when the payload has no updateFrequency.
            startDownTime(it.updateFrequency?:"07:00")
        }

        // Updates the visit count and badge, then redraws both card adapters on every user data
        // change.
        userViewModel.userData.observe(this){
            binding.tvViewedCount.text = "${it?.account?.visitedByNum}人看过"
            binding.tvViewedBadge.text = it?.account?.visitedByNumNew.toString()
            // Hides the badge when the new-visit count is null or 0.
            binding.tvViewedBadge.visibility = if ((it?.account?.visitedByNumNew?:0) == 0) View.GONE else View.VISIBLE
            homeRecommendAdapter.notifyDataSetChanged()
            homeVipRecommendAdapter.notifyDataSetChanged()
        }

        // Captured by the listener and reset each time initView runs. The MMKV flag persists the
        // shown state beyond that.
        var isShow=false
        binding.rvRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // Compares against the last main card, not the footers. With 16 cards, it fires
                // when position 15 is the last visible item.
                if (lastVisibleItemPosition == homeListData.size-1) {
                    //这里能证明已经到了底部
                    if (!isShow&&dy>0) {
                        // Skips the tip if it was saved as shown before, or if the demands are
                        // already filled (status 1).
                        if(MMKVUtil.homeDemandTipIsShow()) return
                        if(UserManager.getCurrentUser()?.account?.loveCard?.demandFillStatus == 1) return
                        isShow = true
                        HomeDemandTipDialog(requireActivity()){
                            // Only a dialog result of 1 starts the condition editing chain.
                            if(it == 1) showConditionEdit()
                        }.show()
                        MMKVUtil.saveHomeDemandTipIsShow()
                    }
                }
            }
        })

        // Shows the loading view for the first fetch; the observer hides it again.
        binding.loadingView.visibility=View.VISIBLE
        viewModel.getHomeData()
    }

    /**
     * Asks for the first missing demand field, in the order age, then height, then degree. Each
     * successful save updates the local love card, refreshes user data and calls this method
     * again, so the next missing field is asked for in turn. The chain moves on only from
     * onSuccess. When all three are present, demandFillStatus is set to 1 and the success dialog
     * is shown. With no current user, every check sees null, so the age dialog comes first.
     */
    internal fun showConditionEdit(){
        val demandEndBirth = UserManager.getCurrentUser()?.account?.loveCard?.demandEndBirth
        if (demandEndBirth.isNullOrEmpty()){
            AgeSelectDialog(requireActivity()) { start, end ->
                loveCardViewModel.setLoveCardData(mapOf(Pair("demand_start_birth",start),Pair("demand_end_birth",end)), step = null, onSuccess = {
                    UserManager.getCurrentUser()?.account?.loveCard?.demandStartBirth = start
                    UserManager.getCurrentUser()?.account?.loveCard?.demandEndBirth = end
                    userViewModel.updateUserInfo()
                    showConditionEdit()
                })
            }.show()
            return
        }
        val demandEndHeight = UserManager.getCurrentUser()?.account?.loveCard?.demandEndHeight
        if (demandEndHeight.isNullOrEmpty()){
            HeightSelectDialog(requireActivity()) { start, end ->
                loveCardViewModel.setLoveCardData(mapOf(Pair("demand_start_height",start),Pair("demand_end_height",end)), step = null, onSuccess = {
                    UserManager.getCurrentUser()?.account?.loveCard?.demandStartHeight = start
                    UserManager.getCurrentUser()?.account?.loveCard?.demandEndHeight = end
                    userViewModel.updateUserInfo()
                    showConditionEdit()
                })
            }.show()
            return
        }
        val demandDegreeTypes = UserManager.getCurrentUser()?.account?.loveCard?.demandDegreeTypes
        if (demandDegreeTypes.isNullOrEmpty()){
            DegreeSelectDialog(requireActivity(),
            ) {
                loveCardViewModel.setLoveCardData("demand_degree_types",it, step = null, onSuccess = {
                    UserManager.getCurrentUser()?.account?.loveCard?.demandDegreeTypes = it.split(",")
                    userViewModel.updateUserInfo()
                    showConditionEdit()
                })
            }.show()
            return
        }
        UserManager.getCurrentUser()?.account?.loveCard?.demandFillStatus = 1
        userViewModel.updateUserInfo()
        HomeDemandUpdateSuccessDialog(requireContext()).show()
    }

    internal fun startDownTime(time:String){
        // Counts the milliseconds from now until DateUtil's timestamp for the given time.
        val minus = DateUtil.getTomorrowMorningTimestamp(time)-System.currentTimeMillis()
        // only one countdown may run at a time
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(minus,1000){
            override fun onTick(millisUntilFinished: Long) {
                // Hours are not wrapped at 24. The other fields wrap at 60, so 3,723,000 ms shows
                // 01:02:03.
                binding.tvDowntimeHour.text=String.format("%02d",millisUntilFinished/3600000)
                binding.tvDowntimeMinute.text=String.format("%02d",(millisUntilFinished/60000).mod(60))
                binding.tvDowntimeSecond.text=String.format("%02d",(millisUntilFinished/1000).mod(60))
            }

            override fun onFinish() {
                // Restarts the countdown and reloads the data. The reload's observer then calls
                // startDownTime again, which cancels this new timer and starts another one.
                startDownTime(time)
                binding.loadingView.visibility=View.VISIBLE
                viewModel.getHomeData()
            }

        }
        countDownTimer?.start()
    }



    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the ticks so they no longer write to binding views after the view is destroyed.
        countDownTimer?.cancel()
    }
}
