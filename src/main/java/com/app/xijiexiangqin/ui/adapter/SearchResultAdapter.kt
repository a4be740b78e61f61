/*
 * Binds each LoveCard into a recommendation card whose look depends on its lock status, the
 * viewing user's own photos and VIP state, and the constructor flags. `convert` works out
 * `isLocked` first, and the masks, the blur, the photo count and the info tags all follow from it.
 * When `blurPhoto` is on and an unlocked card has a future `lockFinalTime`, the card redraws
 * itself once a second to show a countdown. When that time runs out, it marks the item locked
 * again and redraws. Unlocked cards get a nested wrapping list of short profile tags, served by
 * the inner `ItemInfoAdapter`.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.DateUtil
import com.app.xijiexiangqin.utils.LogUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView

import eightbitlab.com.blurview.BlurView

import me.jessyan.autosize.utils.AutoSizeUtils

class SearchResultAdapter(
        data: MutableList<LoveCard>,
        private val blurPhoto: Boolean = false,
        private val horizontalMargin: Int = 0,
        private val showRank: Boolean = true,
        private val vipRank: Boolean = false
) : BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_home_recommend_new, data) {
    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        // These are the row's RecyclerView layout params, despite the variable name;
        // `horizontalMargin` is given in dp and converted to pixels for both sides.
        val layoutManager = holder.getView<RelativeLayout>(R.id.layout_root).layoutParams as RecyclerView.LayoutParams
        layoutManager.leftMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
        layoutManager.rightMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
        val recycle = recyclerView
        recycle.clipChildren = false
        //1=未解锁，0=已解锁
        val isLocked = (item.lockStatus ?: 1) == 1
        LogUtil.e("未解锁: $isLocked")
        holder.setGone(R.id.layout_lock, isLocked)
        holder.getView<RRelativeLayout>(R.id.layout_root).helper
                .setBackgroundDrawableNormal(context.getDrawable(if (isLocked) R.drawable.bg_white else R.drawable.bg_card_locked))
        //已解锁的时候，显示解锁剩余时间
        if (item.lockStatus != null) {
            val dao = item.lockFinalTime
            // The countdown runs only when `blurPhoto` is on, the card is unlocked and a positive
            // end time exists. The end time is compared with `currentTimeMillis / 1000`, so it
            // must be in epoch seconds.
            if (blurPhoto && item.lockStatus == 0 && dao != null && dao > 0) {
                // Each rebind posts another rebind a second later, so the timer keeps ticking
                // while the card is bound.
                holder.itemView.postDelayed({
                    notifyItemChanged(holder.layoutPosition)
                }, 1000L)
                val currentTime = System.currentTimeMillis().div(1000)
                val leftTime = dao - currentTime
                if (leftTime <= 0) {
                    // The model item is changed in place, so the redraw 200 ms later takes the
                    // locked path and the countdown stops.
                    item.lockStatus = 1
                    holder.itemView.postDelayed({
                        notifyItemChanged(holder.layoutPosition)
                    }, 200L)
                } else {
                    // For example, 3725 seconds left gives hour 1, minute 125 / 60 = 2 and second
                    // 5, shown as "1:02:05". Minutes and seconds are zero-padded; hours are not.
                    val hour = leftTime / 3600
                    val minute = leftTime % 3600 / 60
                    val second = leftTime % 60
                    val timeText = "$hour:${String.format("%02d", minute)}:${String.format("%02d", second)}"
                    holder.setText(R.id.tv_time, timeText)
                }
            }
        }
        if (showRank) {
            val idSuffix = if (!vipRank) "ic_home_list_rank_" else "ic_home_vip_list_rank_"
            // Builds a resource name from the 1-based position, such as `ic_home_list_rank_1` for
            // the first row. `getIdentifier` returns 0 when no mipmap by that name exists.
            val resId = context.resources.getIdentifier(idSuffix + (holder.layoutPosition + 1), "mipmap", context.packageName)
            holder.setImageResource(R.id.iv_rank, resId)
        }
        val blurView = holder.getView<BlurView>(R.id.blurView)
        blurView.setupWith(holder.getView<ViewGroup>(R.id.layout_avatar))
                .setBlurRadius(6f)
        // Whether the viewer's own love card has other images. Together with the unlock state,
        // this decides whether this card's photo is shown unblurred.
        val isFreePhoto = UserManager.getCurrentUser()?.account?.loveCard?.otherImages?.isNotEmpty() ?: false
        if (isFreePhoto && !isLocked) {
            blurView.setBlurEnabled(false)
            holder.setGone(R.id.blur_lock, true)
        } else {
            blurView.setBlurEnabled(true)
            holder.setGone(R.id.blur_lock, false)
        }
        //是否解锁
        holder.setVisible(R.id.vip_mask, isLocked)
        val genderName = if (item.gender == AppConfig.Gender.BOY) "男生" else "女生"
        holder.setText(R.id.tv_gender, genderName)
        holder.setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
        holder.setGone(R.id.iv_rank, !showRank)
        val tvVerifyTag = holder.getView<RTextView>(R.id.tv_verify_tag)
        // A null user counts as 0, so the card shows as unverified. Only the value 1 counts as
        // verified.
        val isRealName = item.user?.isVerified() ?: 0
        tvVerifyTag.text = if (isRealName == 1) "已实名认证" else "未实名认证"
        tvVerifyTag.helper.setBackgroundColorNormal(Color.parseColor(if (isRealName == 1) "#FFE5F0FE" else "#FFEBEFF5"))
        tvVerifyTag.helper.setTextColorNormal(Color.parseColor(if (isRealName == 1) "#FF4890F7" else "#FF4B5B76"))
        tvVerifyTag.helper.setIconNormalLeft(context.getDrawable(if (isRealName == 1) R.mipmap.ic_home_list_verify_tag else R.mipmap.ic_home_list_no_verify_tag))
        // An unverified tag is made INVISIBLE rather than GONE, so it still takes up its space in
        // the layout.
        tvVerifyTag.visibility = if (isRealName == 1) View.VISIBLE else View.INVISIBLE
        //是否有会员标记
        val memberVip = item.user?.memberVip ?: 0
        holder.setGone(R.id.tv_vip_tag, memberVip < 1)
        // Only images that pass `isPass` are counted and shown; a null list is handled as empty.
        item.stOtherImages.orEmpty().filter {
            it.isPass()
        }.let {
            // The count is hidden when there are no approved images, or when `blurPhoto` is on and
            // the viewer isn't a VIP.
            holder.setGone(R.id.tv_avatar_count, it.isEmpty() || (!UserManager.isVip() && blurPhoto))
            holder.setText(R.id.tv_avatar_count, "+${it.size}")
            if (it.isEmpty()) {
                val resId1 = if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl
                // Clearing cancels any Glide load still pending on this recycled view, so an
                // earlier card's photo can't arrive after the default image is set.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(R.id.iv_avatar, resId1)
                holder.setText(R.id.tv_avatar_count, "审核中")
            } else {
                val resId2 = if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl
                // Only the first approved image is loaded; the gender default shows until it
                // arrives.
                Glide.with(holder.itemView).load(it[0].value)
                        .placeholder(resId2)
                        .centerCrop().into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
        holder.setVisible(R.id.info_mask, isLocked)
        holder.setGone(R.id.recyclerView, isLocked)
        if (!isLocked) {
            val recyclerView = holder.getView<RecyclerView>(R.id.recyclerView)
            // Tags flow left to right, wrap onto new lines and are capped at two lines.
            val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
            layoutManager.maxLine = 2
            recyclerView.layoutManager = layoutManager
            val reasonData = mutableListOf<String>()
            // Entries that are null or empty are skipped, so an unlocked card may get an empty tag
            // list.
            AppConfig.getCityText(item.liveRegionId)?.let { reasonData.add(it) }
            if (item.height.isNullOrEmpty().not()) {
                reasonData.add("${item.height}cm")
            }
            if (item.degreeTypeTxt.isNullOrEmpty().not()) {
                reasonData.add("${item.degreeTypeTxt}")
            }
            if (item.incomeTypeTxt.isNullOrEmpty().not()) {
                reasonData.add("${item.incomeTypeTxt}")
            }
            if (item.occupation.isNullOrEmpty().not()) {
                reasonData.add("${item.occupation}")
            }
            // The nested RecyclerView is reused across binds, so the divider is added only on the
            // first bind; without this check, dividers would stack up.
            if (recyclerView.itemDecorationCount < 1) {
                val divider = FlexboxItemDecoration(context)
                divider.setOrientation(FlexboxItemDecoration.VERTICAL)
                val drawable = ContextCompat.getDrawable(context, R.drawable.vertical_divider)
                if (drawable != null) {
                    divider.setDrawable(drawable)
                }
                recyclerView.addItemDecoration(divider)
            }

            // A fresh adapter is created on every bind, replacing the previous card's tags.
            recyclerView.adapter = ItemInfoAdapter(reasonData)
        }
    }

    inner class ItemInfoAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<RTextView>(R.id.tv_title).text = item
        }
    }

    /**
     * Like `ItemInfoAdapter`, but it gives the first tag a 15 dp left margin. The cast needs the
     * title's parent to be a FrameLayout.
     */
    inner class ReasonAdapter(reasonData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, reasonData) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val textView = holder.getView<RTextView>(R.id.tv_title)
            val layoutParams = textView.layoutParams as FrameLayout.LayoutParams
            layoutParams.leftMargin = AutoSizeUtils.dp2px(context, if (holder.layoutPosition == 0) {
                15f
            } else {
                0f
            })
            textView.text = item
        }
    }

}
