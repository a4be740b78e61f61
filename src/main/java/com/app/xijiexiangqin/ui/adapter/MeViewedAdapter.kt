/*
 * Binds each LoveCard to a recommendation-style card row. Each bind applies the margins, the lock
 * state with its countdown, the rank icon, the avatar blur, the tags, the photo and the info
 * chips. The constructor flags switch these parts on or off. A locked card with a future
 * lockFinalTime re-binds itself every second through notifyItemChanged. That repeated convert call
 * redraws the countdown and flips the card to unlocked once time runs out. The info chips go into
 * a nested RecyclerView, which gets a fresh ItemInfoAdapter on every bind.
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

class MeViewedAdapter @JvmOverloads constructor(data: MutableList<LoveCard>, val showVipMask: Boolean = false, private val blurPhoto: Boolean = false, private val horizontalMargin: Int = 0, private val showRank: Boolean = true, private val showUnlock: Boolean = false, private val vipRank: Boolean = false) : BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_home_recommend_new, data) {

    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        (holder.getView<RelativeLayout>(R.id.layout_root).layoutParams as RecyclerView.LayoutParams).also {
            // The margins are given in dp and converted to pixels on each bind, so the default of
            // 0 gives flush edges.
            it.leftMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
            it.rightMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
        }

        (recyclerView as RecyclerView).clipChildren = false

        val lockStatus = item.lockStatus
        // A null lockStatus is treated as 1, which means unlocked. The lock layer and the locked
        // background only appear for a non-1 status while showUnlock is on.
        holder.setGone(R.id.layout_lock, !((lockStatus ?: 1) != 1 && showUnlock))
        val helper = holder.getView<RRelativeLayout>(R.id.layout_root).helper
        helper.setBackgroundDrawableNormal(context.getDrawable(if ((lockStatus ?: 1) != 1 && showUnlock) R.drawable.bg_card_locked else R.drawable.bg_white))
        if (lockStatus != null && showUnlock)run {
            val lockFinalTime = item.lockFinalTime
            // The countdown runs only for status 0 with a positive end time. lockFinalTime is
            // compared in seconds against the current milliseconds divided by 1000.
            if (blurPhoto && lockStatus == 0 && lockFinalTime != null && lockFinalTime > 0 && showUnlock) {
                // This delayed rebind makes convert run again in one second, so each tick re-posts
                // the next while the conditions hold.
                holder.itemView.postDelayed({
                    notifyItemChanged(holder.layoutPosition)
                }, 1000)

                //开始倒计时
                val diffTime = lockFinalTime - System.currentTimeMillis() / 1000
                // Once expired, the item itself is marked unlocked and re-bound shortly after, so
                // the next pass takes the unlocked path and skips the timer text.
                if (diffTime <= 0) {
                    item.lockStatus = 1
                    holder.itemView.postDelayed({ notifyItemChanged(holder.layoutPosition) }, 200)
                    return@run
                }

                // Take diffTime 3725: hour is 1, min is 125, so the minutes are "02" and the
                // seconds are "05", giving "1:02:05". Hours are not zero-padded.
                val hour = diffTime / 3600
                val min = diffTime % 3600
                val diffMin = String.format("%02d", min / 60)
                val diffSec = String.format("%02d", diffTime % 60)
                holder.setText(R.id.tv_time, "$hour:$diffMin:$diffSec")
            }
        }

        // The rank icon is looked up by name from position plus one. Position 0 with vipRank gives
        // ic_home_vip_list_rank_1.
        if (showRank) holder.setImageResource(R.id.iv_rank,
            context.resources.getIdentifier("ic_home_${if (vipRank) "vip_" else ""}list_rank_${holder.layoutPosition + 1}", "mipmap", context.packageName))

        //设置模糊照片
        val blurView = holder.getView<BlurView>(R.id.blurView)
        val rootView = holder.getView<ViewGroup>(R.id.layout_avatar);
        blurView.setupWith(rootView)
            .setBlurRadius(6f)
        // Blur is decided by the current user's own loveCard photos, not the shown item's. If the
        // viewer has none, the card photo is blurred.
        if(UserManager.currentUser?.account?.loveCard?.otherImages.isNullOrEmpty()){
            blurView.setBlurEnabled(true)
        }else{
            blurView.setBlurEnabled(false)
        }
        holder.setGone(R.id.blur_lock,true)
        // Any gender other than BOY gets the girl label.
        holder.setText(R.id.tv_gender, if (item.gender != AppConfig.Gender.BOY) "女生" else "男生")
        holder.setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
        holder.setGone(R.id.iv_rank, !showRank)

        // A missing user counts as unverified.
        val verifyStatus = item.user?.isVerified()?:0
        holder.getView<RTextView>(R.id.tv_verify_tag).apply {
            text = if (verifyStatus == 1) "已实名认证" else "未实名认证"
            this.helper.setBackgroundColorNormal(Color.parseColor(if (verifyStatus == 1) "#FFE5F0FE" else "#FFEBEFF5"))
            this.helper.setTextColorNormal(Color.parseColor(if (verifyStatus == 1) "#FF4890F7" else "#FF4B5B76"))
            this.helper.setIconNormalLeft(context.getDrawable(if (verifyStatus == 1) R.mipmap.ic_home_list_verify_tag else R.mipmap.ic_home_list_no_verify_tag))
            // INVISIBLE rather than GONE keeps the tag's space when unverified.
            visibility = if (verifyStatus == 1) View.VISIBLE else View.INVISIBLE
        }

        // The VIP tag is hidden when memberVip is null or below 1.
        holder.setGone(R.id.tv_vip_tag, (item.user?.memberVip ?: 0) <1)
        // Only passed images count. The "+N" count includes the first image shown as the avatar,
        // and it is hidden when there are none or when blurPhoto is set.
        item.stOtherImages.orEmpty().filter { it.isPass() }.run {
            holder.setGone(R.id.tv_avatar_count, isEmpty() || blurPhoto)
            holder.setText(R.id.tv_avatar_count, "+${this.size}")
            if (isEmpty()) {
                // Clearing first stops an earlier Glide load on this recycled view from replacing
                // the default picture.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(R.id.iv_avatar, if (item.gender != AppConfig.Gender.BOY) R.mipmap.ic_default_pic_girl else R.mipmap.ic_default_pic_boy)
                holder.setText(R.id.tv_avatar_count, "审核中")
            }
            if (!this.isEmpty()) Glide.with(holder.itemView).load(this[0].value).placeholder(if (item.gender != AppConfig.Gender.BOY) R.mipmap.ic_default_pic_girl else R.mipmap.ic_default_pic_boy).centerCrop().into(holder.getView<ImageView>(R.id.iv_avatar))
        }

        holder.setVisible(R.id.info_mask, false)
        holder.setGone(R.id.recyclerView, false)
        // Every bind replaces the layout manager and adapter. The flexbox wraps rows and limits
        // the chips to two lines.
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).let {
            it.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).apply {
                maxLine = 2
            }
            val reasonData = mutableListOf<String>()
            // The chips appear in a fixed order: city, height in cm, degree, income, occupation.
            // Null or empty values are skipped.
            AppConfig.getCityText(item.liveRegionId)?.let { reasonData.add(it) }
            item.height?.takeIf { it.isNotEmpty() }?.let { reasonData.add("${it}cm") }
            item.degreeTypeTxt.takeIf { !it.isNullOrEmpty() }?.let { reasonData.add(it) }
            item.incomeTypeTxt.takeIf { !it.isNullOrEmpty() }?.let { reasonData.add(it) }
            item.occupation.takeIf { !it.isNullOrEmpty() }?.let { reasonData.add(it) }
            // The divider is added only when none exists, so recycled rows don't stack extra
            // dividers.
            if (it.itemDecorationCount < 1) it.addItemDecoration(FlexboxItemDecoration(context).apply {
                setOrientation(FlexboxItemDecoration.VERTICAL)
                ContextCompat.getDrawable(context, R.drawable.vertical_divider)?.let { d -> setDrawable(d) }
            })
            it.adapter = ItemInfoAdapter(reasonData)
        }
    }

    inner class ItemInfoAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<RTextView>(R.id.tv_title).text = item
        }
    }

    /**
     * Puts a 15dp left margin on the first chip only. The cast needs tv_title's parent to be a
     * FrameLayout.
     */
    inner class ReasonAdapter(reasonData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, reasonData) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val textView = holder.getView<RTextView>(R.id.tv_title)
            (textView.layoutParams as FrameLayout.LayoutParams).also {
                it.leftMargin = AutoSizeUtils.dp2px(context, if (holder.layoutPosition == 0) 15F else 0F)
            }
            textView.text = item
        }
    }


}
