/*
 * Binds LoveCard entries into a two-column grid of cards showing age, region, advantage tags and
 * an avatar. Each avatar box is sized from the screen width. The avatar is blurred unless the
 * viewer both has photos on their own love card and is a VIP.
 */
package com.app.xijiexiangqin.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.priredor.imui.utils.DisplayUtil

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import eightbitlab.com.blurview.BlurView

import me.jessyan.autosize.utils.ScreenUtils

class ViewMeAdapter(data: MutableList<LoveCard>) :
        BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_interested, data) {
    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        // Screen width minus 17 dp on each side and an 8 dp gap, for two columns. For example, at
        // 1080 px and density 3 this is 1080 - 102 - 24 = 954.
        val itemWidth = ScreenUtils.getScreenSize(holder.itemView.context)[0] - DisplayUtil.dp2px(holder.itemView.context, 17f) * 2 - DisplayUtil.dp2px(holder.itemView.context, 8f)
        val layoutManager = holder.getView<ConstraintLayout>(R.id.layout_avatar).layoutParams as ConstraintLayout.LayoutParams
        layoutManager.width = itemWidth / 2
        // Width is half the available space, and height is width / 3 * 4 in integer math: 954 / 2
        // = 477, then 159 * 4 = 636. Any remainder of the division is dropped.
        layoutManager.height = layoutManager.width / 3 * 4
        holder.getView<ConstraintLayout>(R.id.layout_avatar).layoutParams = layoutManager
        val blurView = holder.getView<BlurView>(R.id.blurView)
        // The blur view samples the avatar container, so it blurs whatever that container draws.
        blurView.setupWith(holder.getView<ViewGroup>(R.id.layout_avatar))
                .setBlurRadius(16f)
        val isFreePhoto = UserManager.getCurrentUser()?.account?.loveCard?.otherImages?.isNotEmpty() ?: false
        if (isFreePhoto && UserManager.isVip()) {
            blurView.setBlurEnabled(false)
            holder.setGone(R.id.blur_lock, true)
        } else {
            blurView.setBlurEnabled(true)
            holder.setGone(R.id.blur_lock, false)
        }
        // Takes the two-digit year from a date like "1995-06-01", giving "95".
        val year = item.birthday?.split("-")?.get(0)?.substring(2)
        val locStr = "${year}年·${item.liveRegionName}"
        holder.getView<TextView>(R.id.tv_loc).text = locStr
        // Tags are joined with "·"; a null tag list leaves the text null.
        holder.getView<TextView>(R.id.tv_advantages).text = item.advantageTags?.joinToString("·")
        holder.getView<View>(R.id.tv_is_new).visibility = if (item.isNew == 1) View.VISIBLE else View.GONE
        item.stOtherImages.orEmpty().filter { it.isPass() }.let {
            // A null image list counts as empty. With no approved image the avatar falls back to
            // the gender default.
            if (it.isEmpty()) {
                val resId1 = if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl
                // Cancels any pending Glide load on this recycled view before the default image is
                // set.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(R.id.iv_avatar, resId1)
            } else {
                val resId2 = if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl
                // Only the first approved image is shown, with the gender default as its
                // placeholder.
                Glide.with(holder.itemView).load(it[0].value)
                        .placeholder(resId2)
                        .centerCrop().into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
    }
}
