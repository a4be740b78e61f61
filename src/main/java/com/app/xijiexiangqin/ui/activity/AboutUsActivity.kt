/*
 * Shows the app name and a hardcoded version label, and turns three taps into navigation: two open
 * in-app WebActivity pages with an escaped title, and one hands a URL to the system viewer.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityAboutUsBinding

@Route(path = "/app/about_us")
class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    companion object {
        fun toActivity(context: Context) {
            // Path must equal the @Route value above or ARouter finds no target.
            ARouter.getInstance().build("/app/about_us").navigation(context)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvName.text = getString(R.string.app_name)
        // Literal text, not read from package info; update it by hand.
        binding.tvVersion.text = "V1.0.9"

        binding.tvPrivacyPolicy.setOnClickListener {
            WebActivity.toActivity(
                this,
                "https://www.app-site.example/agreement/privacy.html",
                "\u9690\u79c1\u534f\u8bae"
            )
        }

        binding.tvUserAgreement.setOnClickListener {
            WebActivity.toActivity(
                this,
                "https://www.app-site.example/agreement/user.html",
                "\u7528\u6237\u534f\u8bae"
            )
        }

        binding.btnQuery.setOnClickListener {
            // Implicit intent; startActivity throws ActivityNotFoundException when no installed
            // app handles it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://beian.miit.gov.cn/")))
        }

    }

}
