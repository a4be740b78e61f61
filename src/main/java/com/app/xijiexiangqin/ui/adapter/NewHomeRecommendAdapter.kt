/*
 * Binds each LoveCard into a recommendation card: lock overlay with a live countdown, a rank badge
 * picked by list position, an avatar blurred or clear depending on the viewer's own photos and VIP
 * state, verification and VIP tags, the first approved photo, and a wrapping row of profile tags.
 * The constructor flags choose which of these parts appear, while UserManager supplies the
 * viewer's state, which is read again on every bind. The countdown works by posting
 * notifyItemChanged for the same position, so convert re-runs about once a second while the lock
 * is active. ItemInfoAdapter fills the nested tag list that convert attaches.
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

/**
 * horizontalMargin is in dp and is converted on each bind. showUnlock together with blurPhoto
 * enables the lock countdown, showVipMask masks details for non-VIP viewers, and vipRank switches
 * to the VIP rank image set.
 */
class NewHomeRecommendAdapter(
    data: MutableList<LoveCard>,
    val showVipMask: Boolean = false,
    private val blurPhoto: Boolean = false,
    private val horizontalMargin: Int = 0,
    private val showRank: Boolean = true,
    private val showUnlock: Boolean = false,
    private val vipRank: Boolean = false,
    private val isHome: Boolean = false,
) :
    BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_home_recommend_new, data) {

    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        // The root's params belong to the host RecyclerView, so the cast holds. For example, a
        // horizontalMargin of 12 gives dp2px(12) pixels on both sides.
        holder.getView<RelativeLayout>(R.id.layout_root).layoutParams.also {
            it as RecyclerView.LayoutParams
            it.leftMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
            it.rightMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
        }
        // Child clipping is turned off on the host list so card content drawn past a card's bounds
        // is not cut off. This is reapplied on every bind.
        recyclerView.clipChildren = false

        // A null lockStatus counts as 1, which means no lock. The overlay shows only when
        // showUnlock is set and the status is not 1, so a status of 0 with showUnlock gives
        // hideLock = false.
        val hideLock = !((item.lockStatus ?: 1) != 1 && showUnlock)
        holder.setGone(R.id.layout_lock, hideLock)
        with(holder.getView<RRelativeLayout>(R.id.layout_root)) {
            with(helper) {
                // The card background follows the overlay: a plain background when there is no
                // lock and the locked background otherwise.
                setBackgroundDrawableNormal(if (hideLock) {
                    context.getDrawable(R.drawable.bg_white)
                } else {
                    context.getDrawable(R.drawable.bg_card_locked)
                })
            }
        }
        item.lockStatus?.let { status ->
            if (showUnlock) {
                // finalTime is compared with currentTimeMillis / 1000, so it is in epoch seconds.
                // The countdown runs only for status 0 with a positive finalTime.
                item.lockFinalTime?.also { finalTime ->
                    if (blurPhoto && status == 0 && finalTime > 0L && showUnlock) {
                        // refresh every second to update the countdown
                        holder.itemView.postDelayed({ notifyItemChanged(holder.layoutPosition) },
                            1_000)
                        // This is the number of seconds left until finalTime.
                        val remindedSecond = (finalTime - System.currentTimeMillis() / 1000)
                        if (remindedSecond <= 0) {
                            // The expiry is written back into the item itself, so the rebind
                            // posted next computes hideLock = true and removes the overlay.
                            item.lockStatus = 1
                            holder.itemView.postDelayed({ notifyItemChanged(holder.layoutPosition) },
                                200)
                        } else {
                            // For example, 3725 seconds gives hour 1 and "02:05", shown as
                            // "1:02:05". Hours are not zero-padded.
                            val hour = remindedSecond / 3600
                            val minute =
                                "${String.format("%02d", remindedSecond % 3600 / 60)}:${
                                    String.format("%02d", remindedSecond % 60)
                                }"
                            holder.setText(R.id.tv_time, "$hour:$minute")
                        }
                    }
                }
            }
        }

        if (showRank) {
            // The name uses the 1-based position, so position 0 gives "ic_home_list_rank_1".
            // getIdentifier returns 0 when no mipmap with that name exists.
            val imageName =
                "${if (!vipRank) "ic_home_list_rank_" else "ic_home_vip_list_rank_"}${holder.layoutPosition + 1}"
            context.resources.getIdentifier(imageName, "mipmap", context.packageName)
                .also { imageId ->
                    holder.setImageResource(R.id.iv_rank,
                        imageId)
                }
        }
        val blurView = holder.getView<BlurView>(R.id.blurView)
        // The blur is set up over the avatar layout with radius 6 on every bind, because views are
        // recycled.
        blurView.setupWith(holder.getView<ViewGroup>(R.id.layout_avatar)).setBlurRadius(6f)

        // The blur is removed only when the viewer has at least one image of their own and either
        // no VIP mask is requested or the viewer is VIP. Otherwise the blur and its lock icon both
        // show.
        if (UserManager.currentUser?.account?.loveCard?.otherImages?.isNotEmpty() == true
            && (!showVipMask || UserManager.isVip())
        ) {
            blurView.setBlurEnabled(false)
            holder.setGone(R.id.blur_lock, true)
        } else {
            blurView.setBlurEnabled(true)
            holder.setGone(R.id.blur_lock, false)
        }

        // The same test, showVipMask while the viewer is not VIP, also controls info_mask and the
        // tag list further down.
        holder.setVisible(R.id.vip_mask, showVipMask && !UserManager.isVip())

        holder.setText(R.id.tv_gender, if (item.gender == AppConfig.Gender.BOY) "男生" else "女生")
        holder.setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
        holder.setGone(R.id.iv_rank, !showRank)
        // A null isVerified counts as 0. The text, colours and icon all follow that value. An
        // unverified tag becomes INVISIBLE rather than gone, so it keeps its space in the layout.
        holder.getView<RTextView>(R.id.tv_verify_tag).run {
            text = if ((item.user?.isVerified ?: 0) == 1) {
                "已实名认证"
            } else {
                "未实名认证"
            }
            helper.setBackgroundColorNormal(Color.parseColor(if ((item.user?.isVerified
                    ?: 0) == 1
            ) {
                "#FFE5F0FE"
            } else {
                "#FFEBEFF5"
            }))
            helper.setTextColorNormal(Color.parseColor(if ((item.user?.isVerified
                    ?: 0) == 1
            ) {
                "#FF4890F7"
            } else {
                "#FF4B5B76"
            }))
            helper.setIconNormalLeft(context.getDrawable(if ((item.user?.isVerified
                    ?: 0) == 1
            ) {
                R.mipmap.ic_home_list_verify_tag
            } else {
                R.mipmap.ic_home_list_no_verify_tag
            }))
            visibility = if ((item.user?.isVerified ?: 0) == 1) View.VISIBLE else View.INVISIBLE
        }
        // The VIP tag is hidden when memberVip is null or below 1.
        holder.setGone(R.id.tv_vip_tag, (item.user?.memberVip ?: 0) < 1)

        // Only photos whose isPass() is true count. For example, three approved photos show "+3".
        // The count is hidden when there are none, or when blurPhoto is set and the viewer is not
        // VIP.
        item.stOtherImages.orEmpty().filter { it.isPass() }.also { avatars ->
            holder.setGone(R.id.tv_avatar_count, avatars.isEmpty() || !UserManager.isVip() && blurPhoto)
            holder.setText(R.id.tv_avatar_count, "+${avatars.size}")
            if (avatars.isEmpty()) {
                // Clearing the pending Glide request keeps a recycled view from later showing the
                // previous card's photo over the gender default.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(R.id.iv_avatar,
                    if (item.gender == AppConfig.Gender.BOY) {
                        R.mipmap.ic_default_pic_boy
                    } else {
                        R.mipmap.ic_default_pic_girl
                    })
                holder.setText(R.id.tv_avatar_count, "审核中")
            }
            avatars.takeIf { it.isNotEmpty() }?.apply {
                // The first approved photo is loaded center-cropped, with the gender default shown
                // as the placeholder while it loads.
                Glide.with(holder.itemView).load(avatars[0].value)
                    .placeholder(if (item.gender == AppConfig.Gender.BOY) {
                        R.mipmap.ic_default_pic_boy
                    } else {
                        R.mipmap.ic_default_pic_girl
                    })
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
        // A click on the whole card is reported as a child click on btn_vip while the VIP mask is
        // visible, and on btn_view otherwise. One child listener therefore handles both cases.
        holder.itemView.setOnClickListener {
            getOnItemChildClickListener()?.onItemChildClick(this,
                holder.getView(if (holder.getView<View>(R.id.vip_mask).getVisibility() == View.VISIBLE) R.id.btn_vip else R.id.btn_view),
                holder.layoutPosition)
        }

        holder.setVisible(R.id.info_mask, showVipMask && !UserManager.isVip())
        holder.setGone(R.id.recyclerView, showVipMask && !UserManager.isVip())

        // Tags are built only when details are unmasked. The order is city, height with "cm",
        // degree, income, then occupation, and null or empty values are skipped. maxLine caps the
        // wrapping at two rows.
        if (!showVipMask || UserManager.isVip()) {
            val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).also {
                it.maxLine = 2
            }
            val dataList = arrayListOf<String>()
            AppConfig.getCityText(item.liveRegionId)?.let {
                dataList.add(it)
            }
            item.height?.let {
                if (it.isNotEmpty()) dataList.add("${item.height}cm")
            }
            item.degreeTypeTxt?.let {
                if (it.isNotEmpty()) dataList.add(it)
            }

            item.incomeTypeTxt?.let {
                if (it.isNotEmpty()) dataList.add(it)
            }

            item.occupation?.let {
                if (it.isNotEmpty()) dataList.add(it)
            }
            // The check keeps a reused holder from stacking an extra divider decoration on each
            // rebind.
            if (recyclerView.itemDecorationCount < 1) {
                val dividerItemDecoration = FlexboxItemDecoration(context)
                dividerItemDecoration.setOrientation(FlexboxItemDecoration.VERTICAL)
                ContextCompat.getDrawable(context, R.drawable.vertical_divider)?.let {
                    dividerItemDecoration.setDrawable(it)
                }
                recyclerView.addItemDecoration(dividerItemDecoration)
            }
            // A fresh ItemInfoAdapter is attached on every bind, replacing the previous card's
            // tags.
            recyclerView.adapter = ItemInfoAdapter(dataList)
        }
    }

    inner class ReasonAdapter(reasonData: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, reasonData) {

        override fun convert(holder: BaseViewHolder, item: String) {
            // Only the first reason, at position 0, gets a 15dp left inset; every later one gets
            // 0.
            holder.getView<RTextView>(R.id.tv_title).apply {
                (layoutParams as FrameLayout.LayoutParams).leftMargin =
                    AutoSizeUtils.dp2px(context, if (holder.layoutPosition == 0) 15f else 0f)
                text = item
            }
        }
    }

    inner class ItemInfoAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, data) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<RTextView>(R.id.tv_title).setText(item)
            // Growth and shrink are set to 0 with wrap width, so each tag keeps its text width
            // instead of stretching or squeezing to fill a flex line.
            val layoutManager =
                holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
            layoutManager.flexGrow = 0.0F
            layoutManager.flexShrink = 0.0F
            layoutManager.width = FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
            holder.itemView.layoutParams = layoutManager
        }
    }
}
