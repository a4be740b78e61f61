/*
 * Shows a list of image strings as banner pages. onCreateHolder builds a full-size LinearLayout
 * that wraps one ImageView. onBindView then loads each page's string into that child with Glide,
 * so binding relies on the layout built here.
 */
package com.app.xijiexiangqin.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerAdapter

import me.jessyan.autosize.utils.AutoSizeUtils

class PurchasingBannerAdapter(data: List<String>) :
    BannerAdapter<String, PurchasingBannerAdapter.ViewHolder>(data) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LinearLayout(parent.context)
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        val view = ImageView(parent.context)
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        // The image is 146dp tall with 12dp start and end margins, each converted to pixels for
        // the current screen by AutoSizeUtils.
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            AutoSizeUtils.dp2px(parent.context, 146F)
        )
        params.marginEnd = AutoSizeUtils.dp2px(parent.context, 12F)
        params.marginStart = AutoSizeUtils.dp2px(parent.context, 12F)

        view.layoutParams = params
        layout.addView(view)
        return ViewHolder(layout)
    }


    /**
     * The cast takes child index 0, which works only because onCreateHolder adds the ImageView as
     * the wrapper's first and only child.
     */
    override fun onBindView(holder: ViewHolder, data: String?, position: Int, size: Int) {
        Glide.with(holder.view)
            .load(data)
            .fitCenter()
            .into(holder.view.getChildAt(0) as ImageView)

    }

    class ViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)
}
