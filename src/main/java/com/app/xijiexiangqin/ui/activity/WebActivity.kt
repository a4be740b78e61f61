/*
 * Loads a given URL in an AgentWeb view that fills the layout's web container. Other screens start
 * it through toActivity, which navigates by ARouter with url and title extras. initView reads the
 * url extra, and pause, resume and destroy are passed on to AgentWeb's web lifecycle.
 */
package com.app.xijiexiangqin.ui.activity

import android.content.Context
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.base.BaseActivity
import com.app.xijiexiangqin.databinding.ActivityWebBinding
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

/**
 *  @description：WebActivity
 */
@Route(path = "/app/web")
class WebActivity : BaseActivity<ActivityWebBinding>() {
    companion object {
        /**
         * The title is optional and defaults to an empty string; navigation uses the given
         * context.
         */
        fun toActivity(context: Context, url: String, title: String = "") {
            ARouter.getInstance()
                .build("/app/web")
                .withString("url", url)
                .withString("title", title)
                .navigation(context)
        }
    }

    private var mAgentWeb: AgentWeb? = null

    private val mWebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest
        ): Boolean {
            // Returning false lets the WebView load each clicked link itself instead of handing it
            // to another app.
            return false
        }
    }

    /**
     * An empty subclass, so AgentWeb's default chrome handling applies.
     */
    private val mWebChromeClient = object : WebChromeClient() {}

    override fun initView(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")
        // AgentWeb adds its view to binding.layoutWeb at full size, with the default progress
        // indicator, and starts loading right away.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(
                binding.layoutWeb,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            .useDefaultIndicator()
            .setWebViewClient(mWebViewClient)
            .setWebChromeClient(mWebChromeClient)
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onPause() {
        // Calls are null-safe because mAgentWeb is only set once initView has run.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume();
        super.onResume()
    }

    override fun onDestroy() {
        // The web view is torn down before the activity's own destroy handling.
        mAgentWeb?.webLifeCycle?.onDestroy();
        super.onDestroy()
    }
}
