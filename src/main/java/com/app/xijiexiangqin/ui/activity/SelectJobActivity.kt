/*
 * Edits the occupation on the current user's card. The field is prefilled from the cached card,
 * and tapping a row of the fixed job list copies that job into the field. Confirm saves the
 * trimmed text through LoveCardViewModel, then updates the cache and closes.
 */
package com.app.xijiexiangqin.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivitySelectJobBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.LoveCardViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 填写职业：手动输入或点选常见职业，保存到相亲卡
 */
@Route(path = "/app/select_job")
class SelectJobActivity : BaseActivity<ActivitySelectJobBinding>() {

    private val loveCardViewModel by viewModel<LoveCardViewModel>()

    /**
     * The adapter shows this same list, so click positions index straight into it.
     */
    private val jobs = mutableListOf(
        "公务员", "事业单位", "教师", "医生", "护士", "律师", "工程师", "程序员",
        "会计", "金融", "销售", "设计师", "企业管理", "军人/警察", "个体经营", "自由职业", "其他"
    )

    override fun initView(savedInstanceState: Bundle?) {
        binding.etJob.setText(UserManager.getCurrentUser()?.account?.loveCard?.occupation)
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_select_job, jobs) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_label, item)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            binding.etJob.setText(jobs[position])
            // Moves the cursor to the end of the inserted text.
            binding.etJob.setSelection(binding.etJob.length())
        }
        binding.rvJobs.layoutManager = LinearLayoutManager(this)
        binding.rvJobs.adapter = adapter
        binding.btnClear.setOnClickListener {
            binding.etJob.setText("")
        }
        binding.btnConfirm.setOnClickListener {
            val job = binding.etJob.text.toString().trim()
            // Blank or whitespace-only input is rejected before any request is sent.
            if (job.isEmpty()) {
                ToastUtil.show("请输入职业")
                return@setOnClickListener
            }
            loveCardViewModel.setLoveCardData("occupation", job, null) {
                // The cache is patched only inside the success callback passed as the last
                // argument.
                UserManager.getCurrentUser()?.account?.loveCard?.occupation = job
                userViewModel.updateUserInfo()
                finish()
            }
        }
    }
}
