/*
 * Lets the user report someone, using the "id" and "type" extras read at start. The two checkboxes
 * behave as a single choice, and the commit area shows only while one of them is checked. Commit
 * sends one reason code to the view model's report call. The four category buttons each pass a
 * category number on through toDetail.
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
import com.app.xijiexiangqin.databinding.ActivityReportBinding
import com.app.xijiexiangqin.utils.ToastUtil
import com.app.xijiexiangqin.viewmodel.UserInfoViewModel

@Route(path = "/app/report")
class ReportActivity: BaseActivity<ActivityReportBinding>() {

    /**
     * Created lazily, so the view model is first built on the first commit tap.
     */
    private val userInfoViewModel : UserInfoViewModel by lazy {
        ViewModelProvider(this, BaseViewModel.BaseViewModelFactory(this))[UserInfoViewModel::class.java]
    }

    /**
     * Defaults to 1 when the extra is absent; only 1 opens the detail screen in toDetail.
     */
    private  var type = 1
    private var id = 0

    override fun initView(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type",1)
        id = intent.getIntExtra("id", 0)

        // Unchecking the other box fires its listener too, and both listeners recompute visibility
        // from both boxes.
        binding.cbPhoneError.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.cbWechatError.isChecked = false
            }
            binding.layoutCommit.visibility = if (binding.cbWechatError.isChecked ||binding.cbPhoneError.isChecked )View.VISIBLE else View.GONE
        }

        binding.cbWechatError.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked){
                binding.cbPhoneError.isChecked = false
            }
            binding.layoutCommit.visibility = if (binding.cbWechatError.isChecked ||binding.cbPhoneError.isChecked )View.VISIBLE else View.GONE
        }

        binding.btnCardFake.setOnClickListener {

            toDetail(3)

        }
        binding.btnHarass.setOnClickListener {

            toDetail(4)
        }
        binding.btnIllegal.setOnClickListener {

            toDetail(5)
        }
        binding.btnBilk.setOnClickListener {

            toDetail(6)

        }

        binding.btnCommit.setOnClickListener {

            // Sends 2 when the phone box is checked, otherwise 1. On success it returns result
            // code 33 and closes; on failure it shows the message passed to the second callback.
            userInfoViewModel.report(listOf(if (binding.cbPhoneError.isChecked)2 else 1),id, null,null, {
                ToastUtil.show("举报成功")
                setResult(33)
                finish()
            }, { _, s -> ToastUtil.show(s) }
            )

        }

    }

    private fun toDetail(itemType: Int){
        if (type == 1){
            ARouter.getInstance()
                .build("/app/report/detail")
                .withInt("type",itemType)
                .withInt("id",id)
                .navigation(this)
        }
        // Clearing both boxes fires their listeners, which hides the commit area.
        binding.cbWechatError.isChecked = false
        binding.cbPhoneError.isChecked = false
        val intent = Intent()
        intent.putExtra("type",itemType)
        // Sets the result without finishing, so the caller gets it only when this screen later
        // closes.
        setResult(RESULT_OK,intent )
    }
}
