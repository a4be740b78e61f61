/*
 * Binds LoveCard entries into half-width profile cells whose size comes from the screen width. It
 * chooses the avatar blur from the viewer's VIP state and own photos, then loads the first
 * approved photo or falls back to a default picture for the profile's gender.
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
import com.app.xijiexiangqin.models.entity.AuditBean
import com.app.xijiexiangqin.models.entity.LoveCard
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import eightbitlab.com.blurview.BlurView

import me.jessyan.autosize.utils.ScreenUtils

class InterestedAdapter(
    data: MutableList<LoveCard>,
    private val onCollectCheckChangeListener: (item: LoveCard, position: Int) -> Unit
) :
    BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_interested, data) {

    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        // Screen width minus 17dp on each side and an 8dp gap. On a 1080px screen at density 3,
        // this gives 1080 - 102 - 24 = 954, and each cell gets half of that.
        val width = ScreenUtils.getScreenSize(holder.itemView.context)[0] - DisplayUtil.dp2px(holder.itemView.context, 17f) * 2 - DisplayUtil.dp2px(holder.itemView.context, 8f)
        val layoutAvatar = holder.getView<ConstraintLayout>(R.id.layout_avatar)
        layoutAvatar.layoutParams = layoutAvatar.layoutParams.apply {
            (this as ConstraintLayout.LayoutParams).width = width / 2
            // this.width already holds the half width, and integer division runs first. For 477,
            // the height is 477 / 3 = 159, times 4 = 636.
            this.height = this.width / 3 * 4
        }
        val blurView = holder.getView<BlurView>(R.id.blurView)
        blurView.setupWith(holder.getView<ViewGroup>(R.id.layout_avatar))
            .setBlurRadius(16f)
        // A VIP viewer with own photos sees no blur and no lock icon. A VIP viewer without photos
        // sees the blur with the lock icon. A non-VIP viewer sees the blur without the icon.
        if (UserManager.isVip()) {
            if (!UserManager.currentUser?.account?.loveCard?.otherImages.isNullOrEmpty()) {
                blurView.setBlurEnabled(false)
                holder.setGone(R.id.blur_lock, true)
            } else {
                blurView.setBlurEnabled(true)
                holder.setGone(R.id.blur_lock, false)
            }
        } else {
            blurView.setBlurEnabled(true)
            holder.setGone(R.id.blur_lock, true)
        }
        // Takes the year part before the first "-" and drops its first two characters. For
        // example, "1995-06-01" becomes "95年·" followed by the region name.
        holder.getView<TextView>(R.id.tv_loc).text = "${item.birthday?.split("-")?.get(0)?.substring(2)}年·${item.liveRegionName}"
        holder.getView<TextView>(R.id.tv_advantages).text = kotlin.run {
            // Tags are joined with "·", and null tags leave the text null.
            item.advantageTags?.joinToString("·")
        }
        holder.getView<View>(R.id.tv_is_new).visibility = if (item.isNew == 1) View.VISIBLE else View.GONE
        item.stOtherImages?.let { photos ->
            if (photos.filter { it.isPass }.isNullOrEmpty()) {
                holder.setImageResource(R.id.iv_avatar, if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl)
            }
            if (!photos.filter { it.isPass }.isNullOrEmpty()) {
                // The first passed photo's value is loaded, with the default picture for the
                // gender as the placeholder.
                val first: AuditBean? = photos.filter { it.isPass }[0]
                Glide.with(holder.itemView)
                    .load(first?.value)
                    .placeholder(if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        } ?: run {
            // When the photo list is null, any pending load is cleared first so that a recycled
            // cell keeps the default picture.
            Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
            holder.setImageResource(R.id.iv_avatar, if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl)
        }
    }
}
