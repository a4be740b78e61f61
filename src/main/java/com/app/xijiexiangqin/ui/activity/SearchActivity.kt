/*
 * A screen for editing exact-search criteria: a height range, an age range given as birth years,
 * and multi-select groups for degree, income, house, car, marriage history and children. initView
 * first seeds the height and age bounds from the current user's profile, then registers an
 * observer and asks the view model for saved criteria; each emission overwrites the selection
 * lists and bounds, refreshes the labels and rebuilds every option grid with the activity's own
 * list instances. The search button checks that both start bounds are set, packs everything into a
 * string map, saves it through setSearchInfo and, once that callback runs, returns RESULT_OK and
 * closes.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ActivitySearchBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.ExactSearchInfoBean
import com.app.xijiexiangqin.ui.adapter.SearchItemAdapter
import com.app.xijiexiangqin.ui.dialog.AgeSelectDialog
import com.app.xijiexiangqin.ui.dialog.HeightSelectDialog
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.SearchViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

@Route(path = "/app/search")
class SearchActivity : BaseActivity<ActivitySearchBinding>() {

    /**
     * Built lazily on first use, with a factory that is given this activity.
     */
    private val viewModel: SearchViewModel by lazy {
        ViewModelProvider(
            this,
            BaseViewModel.BaseViewModelFactory(this)
        )[SearchViewModel::class.java]
    }

    /**
     * Holds the most recent criteria delivered by searchInfoLiveData.
     */
    private var searchInfoBean : ExactSearchInfoBean?= null

    /**
     * Each list holds the selected option ids of one group. The same instance is handed to its
     * SearchItemAdapter and later read by the search button, so its contents are cleared and
     * refilled rather than the list being replaced.
     */
    private val degreeType by lazy { mutableListOf<Int>() }//学历要求

    private val incomeType by lazy { mutableListOf<Int>() }//收入要求
    private val houseType by lazy { mutableListOf<Int>() }//房产要求
    private val carType by lazy { mutableListOf<Int>() }//车产要求
    private val marriageType by lazy { mutableListOf<Int>() }//婚史要求
    private val childType by lazy { mutableListOf<Int>() }//子女要求
    /**
     * Read from the "type" intent extra, default 0; only 0 makes a successful save also open the
     * result screen.
     */
    var type = 0

    /**
     * Bounds stay strings end to end: they go into the request map unchanged and are shown as
     * "start-end" labels.
     */
    private  var heightStart :String ?= null
    private  var heightEnd :String ?= null
    private  var ageStart :String ?= null
    private  var ageEnd :String ?= null


    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type",0)
        val activity = this
        binding.btnSearch.setOnClickListener {
            ARouter.getInstance().build("/app/search/result").navigation(activity)
        }

        // When the profile has no demanded heights, this single value fills both bounds, e.g.
        // gender BOY gives the range 160-160.
        val defaultHeight = if (UserManager.currentUser?.account?.loveCard?.gender == AppConfig.Gender.BOY) "160" else "175"
        //默认身高
        heightStart = UserManager.currentUser?.account?.loveCard?.demandStartHeight
        heightStart = if (heightStart.isNullOrEmpty()) defaultHeight else heightStart
        heightEnd = UserManager.currentUser?.account?.loveCard?.demandEndHeight
        heightEnd = if (heightEnd.isNullOrEmpty()) defaultHeight else heightEnd

        //默认年龄
        val age = UserManager.currentUser?.account?.loveCard?.birthday?.split("-")?.get(0)
        // The year part of the birthday, e.g. "1995-03-12" becomes "1995", is used for both age
        // bounds when no demanded birth years exist; with no birthday the bounds stay null and
        // searching is blocked until the age dialog is used.
        ageStart = UserManager.currentUser?.account?.loveCard?.demandStartBirth
        ageStart = if (ageStart.isNullOrEmpty()) age else ageStart
        ageEnd = UserManager.currentUser?.account?.loveCard?.demandEndBirth
        ageEnd = if (ageEnd.isNullOrEmpty()) age else ageEnd


        viewModel.searchInfoLiveData.observe(this){
            searchInfoBean = it

            // A group's list is replaced only when the bean carries that field; a null field keeps
            // whatever the list already held.
            searchInfoBean?.let { info ->
                info.degreeType?.let { types ->
                    degreeType.clear()
                    degreeType.addAll(types)
                }
            }
            searchInfoBean?.let { info ->
                info.incomeType?.let { types ->
                    incomeType.clear()
                    incomeType.addAll(types)
                }
            }
            searchInfoBean?.let { info ->
                info.houseType?.let { types ->
                    houseType.clear()
                    houseType.addAll(types)
                }
            }
            searchInfoBean?.let { info ->
                info.carType?.let { types ->
                    carType.clear()
                    carType.addAll(types)
                }
            }
            searchInfoBean?.let { info ->
                info.marriageType?.let { types ->
                    marriageType.clear()
                    marriageType.addAll(types)
                }
            }
            searchInfoBean?.let { info ->
                info.childType?.let { types ->
                    childType.clear()
                    childType.addAll(types)
                }
            }


            // Saved values override the profile defaults only when they are non-empty.
            heightStart = if (it.startHeight.isNullOrEmpty()) heightStart else it.startHeight
            heightEnd = if (it.endHeight.isNullOrEmpty()) heightEnd else it.endHeight
            ageStart = if (it.startBirth.isNullOrEmpty()) ageStart else it.startBirth
            ageEnd = if (it.endBirth.isNullOrEmpty()) ageEnd else it.endBirth

            // The label depends on the saved startHeight, not heightStart, so it can read "请选择"
            // while a profile default is still held and sent.
            if (it.startHeight.isNullOrEmpty()) {
                binding.tvHeight.text = "请选择"
            }else{
                heightStart?.let {
                    binding.tvHeight.text = "${heightStart}-${heightEnd}cm"
                }
            }
            if (it.startBirth.isNullOrEmpty()){
                binding.tvAge.text = "请选择"
            }else{
                ageStart?.let {
                    binding.tvAge.text = "${ageStart}-${ageEnd}年"
                }
            }

            // Adapters are rebuilt here so they bind to the freshly filled lists.
            initDegree(degreeType)

            initRevenue(incomeType)

            initHouse(houseType)

            initCar(carType)

            initMarriage(marriageType)

            initChild(childType)
        }
        binding.toolbar.setNavigationOnClickListener {
            this.finish()
        }
        // Called after the observer is registered, so the response updates this screen.
        viewModel.getSearchInfo()

        binding.layoutHeight.setOnClickListener {
            // The dialog opens on the current bounds, and its callback replaces both bounds and
            // the label at once.
            HeightSelectDialog(this,heightStart,heightEnd){ start,end ->
                heightStart = start
                heightEnd = end
                binding.tvHeight.text = "${start}-${end}cm"
            }.show()
        }

        binding.layoutAge.setOnClickListener {
            AgeSelectDialog(this,ageStart,ageEnd){ start,end ->
                ageStart = start
                ageEnd = end
                binding.tvAge.text = "${start}-${end}年"
            }.show()
        }


        // Only the start bounds are checked; the end bounds are read with !! below.
        binding.btnSearch.setOnClickListener {
            //限制身高
            if (heightStart.isNullOrEmpty()) {
                ToastUtil.show("请选择身高要求")
                return@setOnClickListener
            }
            //限制年龄
            if (ageStart.isNullOrEmpty()) {
                ToastUtil.show("请选择年龄要求")
                return@setOnClickListener
            }
            val params = mutableMapOf<String, String>()
            // Each group becomes a comma-separated id string, e.g. [1, 3] gives "1,3" and an empty
            // selection gives "".
            params["degree_type"] = degreeType.joinToString(",")
            params["income_type"] = incomeType.joinToString(",")
            params["marriage_type"] = marriageType.joinToString(",")
            params["child_type"] = childType.joinToString(",")
            params["house_type"] = houseType.joinToString(",")
            params["car_type"] = carType.joinToString(",")
            if (heightStart != null) {
                params["start_height"] = heightStart!!
                params["end_height"] = heightEnd!!
            }
            if (ageStart != null) {
                params["start_birth"] = ageStart!!
                params["end_birth"] = ageEnd!!
            }

            //设置精确查找信息
            viewModel.setSearchInfo(params) {
                // When type is not 0, the screen only reports RESULT_OK to its caller and closes.
                if (type == 0) {
                    ARouter.getInstance().build("/app/search/result").navigation(activity)
                }
                setResult(RESULT_OK)
                finish()
            }
        }

    }


    //子女要求
    private fun initChild(type: MutableList<Int>) {
        // Child and marriage grids pass 2 as the first decoration argument, while the other groups
        // pass 3; both spacings are converted from dp to px.
        binding.rvChild.addItemDecoration(GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(this, 11f), AutoSizeUtils.dp2px(this, 15f), false))
        // The options come from the global AppConfig; with no config loaded, the adapter receives
        // null.
        val list = AppConfig.config?.exactSearch?.childType?.toMutableList()
        val cockAdapter = SearchItemAdapter(list, type)
        binding.rvChild.adapter = cockAdapter
    }

    private fun initMarriage(type: MutableList<Int>) {
        binding.rvMarriage.addItemDecoration(GridSpacingItemDecoration(2, AutoSizeUtils.dp2px(this, 11f), AutoSizeUtils.dp2px(this, 15f), false))
        val list = AppConfig.config?.exactSearch?.marriageType?.toMutableList()
        val cockAdapter = SearchItemAdapter(list, type)
        binding.rvMarriage.adapter = cockAdapter
    }

    private fun initCar(type: MutableList<Int>) {
        binding.rvCar.addItemDecoration(GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(this, 11f), AutoSizeUtils.dp2px(this, 15f), false))
        val list = AppConfig.config?.exactSearch?.carType?.toMutableList()
        val cockAdapter = SearchItemAdapter(list, type)
        binding.rvCar.adapter = cockAdapter
    }

    private fun initHouse(type: MutableList<Int>) {
        binding.rvHouse.addItemDecoration(GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(this, 11f), AutoSizeUtils.dp2px(this, 15f), false))
        val list = AppConfig.config?.exactSearch?.houseType?.toMutableList()
        val cockAdapter = SearchItemAdapter(list, type)
        binding.rvHouse.adapter = cockAdapter
    }

    private fun initRevenue(type: MutableList<Int>) {
        binding.rvRevenue.addItemDecoration(GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(this, 11f), AutoSizeUtils.dp2px(this, 15f), false))
        val list = AppConfig.config?.exactSearch?.incomeType?.toMutableList()
        val cockAdapter = SearchItemAdapter(list, type)
        binding.rvRevenue.adapter = cockAdapter
    }

    private fun initDegree(type: MutableList<Int>) {
        //默认从个人资料中选择
        if (type.isEmpty()){
             UserManager.currentUser?.account?.loveCard?.demandDegreeTypes?.let {
                 type.addAll(it.map { it.toInt() })
             }
        }
        // The options come from AppConfig, while the preselected ids come from the list passed in.
        binding.rvDegree.addItemDecoration(GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(this, 11f), AutoSizeUtils.dp2px(this, 15f), false))
        val list = AppConfig.config?.exactSearch?.degreeType?.toMutableList()
        val cockAdapter = SearchItemAdapter(list, type)
        binding.rvDegree.adapter = cockAdapter
    }
}
