/*
 * Binds photo URLs into list rows, each centre-cropped with a default avatar placeholder. A blur
 * is laid over the photos when the viewer is not VIP and the constructor flags call for it.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.UserManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import eightbitlab.com.blurview.BlurView
import me.jessyan.autosize.utils.AutoSizeUtils
import android.view.ViewGroup
import android.widget.ImageView

class CardDetailPicAdapter(
    data: MutableList<String>?,
    private val lockState: Int,
    val type: Int,
    val photoBlur: Boolean
) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_card_detail_pic,
    data
) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Only position 0 gets a 16dp left margin, converted to pixels. Every other row is set
        // back to 0, so a reused view does not keep the first row's margin.
        val rootView = holder.getView<RelativeLayout>(R.id.root_view)
        (rootView.layoutParams as RecyclerView.LayoutParams).leftMargin =
            AutoSizeUtils.dp2px(context, (if (holder.layoutPosition == 0) 16 else 0).toFloat())
        val imageView = holder.getView<ImageView>(R.id.iv_pic)
        val requestOptions = RequestOptions().centerCrop()
        Glide.with(rootView)
            .load(item)
            .apply(requestOptions)
            .placeholder(R.mipmap.ic_home_list_default_avatar)
            .into(imageView)

        // blur
        val blurView = holder.getView<BlurView>(R.id.blurView)
        // The blur samples the layout view at radius 4 and is set up again on each bind.
        blurView.setupWith(holder.getView<ViewGroup>(R.id.layout))
            .setBlurRadius(4f)
        // The blur is on only when all four hold: not VIP, lockState 1, type 0 and photoBlur. For
        // example, a VIP viewer or a lockState of 0 always sees sharp photos.
        blurView.setBlurEnabled(
            !UserManager.isVip && lockState == 1 && type == 0 && photoBlur
        )
    }
}
