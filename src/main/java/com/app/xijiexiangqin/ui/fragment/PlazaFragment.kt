/*
 * Shows other users' cards in a two-column paged grid, filtered by the radio group in rgPlaza.
 * Resuming, switching filter, pull-to-refresh and load-more all set currentPage and call getData,
 * which turns the checked button into gender and city arguments for PlazaViewModel. Results arrive
 * through loveCardListLiveData, whose observer replaces or appends listData depending on
 * currentPage. The same currentPage is read by onRequestFailed, which closes the refresh or
 * load-more indicator and undoes a failed page advance.
 */
package com.app.xijiexiangqin.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.app.xijiexiangqin.base.BaseFragment
import com.app.xijiexiangqin.base.BaseViewModel
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.FragmentPlazaBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.ui.adapter.PlazaAdapter
import com.app.xijiexiangqin.view.GridSpacingItemDecoration
import com.app.xijiexiangqin.viewmodel.PlazaViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

class PlazaFragment : BaseFragment<FragmentPlazaBinding>(), (LoveCard, Int) -> Unit {

    /**
     * Stays 0 until userData emits a love card; sent as a filter only while rbCity is checked.
     */
    private var cityId: Int = 0
    /**
     * Holds the user's own gender, not the filter; getData derives the filter from it.
     */
    private var gender: Int = AppConfig.Gender.BOY
    /**
     * True until a list response arrives and again after each filter change; it is passed to
     * getPlazaList on every request.
     */
    private var isFirst = true


    private var currentPage = 1
    /**
     * Also marks the end of data: a returned page with fewer items than this disables load-more.
     */
    private var pageSize = 20

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this)).get(
            PlazaViewModel::class.java
        )
    }
    private val listData: ArrayList<LoveCard> by lazy { ArrayList() }
    /**
     * The fragment passes itself as the (LoveCard, Int) callback that invoke implements.
     */
    private val plazaAdapter: PlazaAdapter by lazy { PlazaAdapter(listData, this) }

    override fun initView(savedInstanceState: Bundle?) {

        binding.rgPlaza.setOnCheckedChangeListener { _, _ ->
            isFirst = true
            currentPage = 1
            getData()
        }

        // Seeded from the cached user so a request made before userData emits uses the real
        // gender.
        gender = UserManager.getCurrentUser()?.account?.loveCard?.gender ?: AppConfig.Gender.BOY
        userViewModel.userData.observe(this) {
            it?.account?.loveCard?.let {
                gender = it.gender ?: AppConfig.Gender.BOY
                cityId = it.liveRegionId ?: 0

                // rbFirst is labelled with the opposite gender and rbSecond with the user's own,
                // matching what getData sends for each button.
                binding.rbFirst.text = if (it.gender != AppConfig.Gender.BOY) "只看男生" else "只看女生"
                binding.rbSecond.text = if (it.gender != AppConfig.Gender.GIRL) "只看男生" else "只看女生"
                binding.rbCity.text = "只看${AppConfig.getCityText(it.liveRegionId)}"
            }
        }

        binding.rbFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.typeface =
                if (isChecked) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
        }
        binding.rbSecond.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.typeface =
                if (isChecked) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
        }
        binding.rbCity.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.typeface =
                if (isChecked) android.graphics.Typeface.DEFAULT_BOLD else android.graphics.Typeface.DEFAULT
        }


        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            getData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page advances before the request; onRequestFailed steps it back if the request
            // fails.
            currentPage++
            getData()
        }

        viewModel.loveCardListLiveData.observe(this) {
            isFirst = false
            // The branch depends on currentPage at response time: page 1 replaces the list, and
            // any later page is appended.
            if (currentPage == 1) {
                listData.clear()
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore(true)
            }
            // For example, 13 items with pageSize 20 marks no more data.
            binding.refreshLayout.setNoMoreData(it.size < pageSize)

            listData.addAll(it)

            plazaAdapter.notifyDataSetChanged()
        }

        plazaAdapter.setOnItemClickListener { adapter, view, position ->

        }

        binding.rvPlaza.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                AutoSizeUtils.dp2px(requireContext(), 10f),
                AutoSizeUtils.dp2px(requireContext(), 10f),
                true
            )
        )

        binding.rvPlaza.adapter = plazaAdapter
    }

    companion object {
        fun newInstance(): PlazaFragment {
            val args = Bundle()
            val fragment = PlazaFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun invoke(card: LoveCard, pos: Int) {

    }

    override fun onResume() {
        super.onResume()
        // Each return to the fragment reloads page 1 with the current filter.
        currentPage = 1
        getData()
    }

    private fun getData() {
        var city: Int? = null
        // This local shadows the field, and null sends no gender filter.
        var gender: Int? = null
        if (binding.rgPlaza.checkedRadioButtonId == binding.rbCity.id)
            city = cityId

        if (binding.rgPlaza.checkedRadioButtonId == binding.rbFirst.id)
            // Opposite of the user's gender: a BOY user asks for GIRL, and any other value asks
            // for BOY.
            gender = if (this.gender == AppConfig.Gender.BOY) AppConfig.Gender.GIRL else AppConfig.Gender.BOY
        else if (binding.rgPlaza.checkedRadioButtonId == binding.rbSecond.id) {
            // Resolves to the user's own gender: GIRL stays GIRL, and anything else becomes BOY.
            gender = if (this.gender == AppConfig.Gender.GIRL) AppConfig.Gender.GIRL else AppConfig.Gender.BOY
        }

        viewModel.getPlazaList(gender, city, currentPage, pageSize, isFirst)
    }


    override fun onRequestFailed(code: Int, msg: String?) {
        super.onRequestFailed(code, msg)
        if (currentPage == 1)
            binding.refreshLayout.finishRefresh()
        else {
            // Undoes the increment from load-more, so the next load-more asks for the same page
            // again.
            currentPage--
            binding.refreshLayout.finishLoadMore(false)
        }

    }

}
