/*
 * Binds LoveCard entries into recommendation list rows and decides, per row, whether the avatar
 * area is blurred, masked for non-VIP viewers, locked, or shown with a countdown. The constructor
 * flags choose which of these behaviours apply, and convert combines them with UserManager's VIP
 * state and the viewer's own photos. Clicks on three child buttons, and taps on the whole row, all
 * reach the adapter's item-child-click listener. While a lock countdown runs, convert re-binds its
 * own row every second through notifyItemChanged.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.DateUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RRelativeLayout
import com.ruffian.library.widget.RTextView

import eightbitlab.com.blurview.BlurView

import me.jessyan.autosize.utils.AutoSizeUtils

class HomeRecommendAdapter(
    data: MutableList<LoveCard>,
    val showVipMask: Boolean = false,
    private val blurPhoto: Boolean = false,
    private val horizontalMargin: Int = 0,
    private val showRank: Boolean = true,
    private val showUnlock: Boolean = false,
    private val vipRank: Boolean = false
) :
    BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_home_recommend, data) {

    init {
        // Registers these views so BaseQuickAdapter sends their clicks to the item-child-click
        // listener. The row tap set up near the end of convert calls the same listener.
        addChildClickViewIds(R.id.btn_view, R.id.btn_contact, R.id.btn_vip)
    }

    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        holder.getView<RelativeLayout>(R.id.layout_root).apply {
            (layoutParams as RecyclerView.LayoutParams).apply {
                // horizontalMargin is in dp and is converted to px for both sides. For example, 12
                // gives dp2px(12) on the left and on the right.
                leftMargin = AutoSizeUtils.dp2px(this@HomeRecommendAdapter.context, horizontalMargin.toFloat())
                rightMargin = AutoSizeUtils.dp2px(this@HomeRecommendAdapter.context, horizontalMargin.toFloat())
            }
        }
        val params = holder.getView<RRelativeLayout>(R.id.root_view).layoutParams as RelativeLayout.LayoutParams
        // Reset on every bind because holders are reused, so a row without a reason must not keep
        // the -16dp overlap left by an earlier item.
        params.topMargin = 0
        holder.setGone(R.id.tv_reason, item.intentDesc.isNullOrBlank())
        // The lock layout shows only when showUnlock is on and lockStatus is set to something
        // other than 1. A null status counts as 1, so the layout stays hidden.
        holder.setGone(R.id.layout_lock, (item.lockStatus ?: 1) == 1 || !showUnlock)
        val intentDesc = item.intentDesc
        if (intentDesc != null) {
            // For "abc [x] d", start is 4 and end is 7, so "[x]" is wrapped in a font tag. With no
            // "]", end becomes 0 and the text is left plain.
            val start = intentDesc.indexOf("[")
            val end = intentDesc.indexOf("]") + 1
            // Highlight the bracketed part of the reason, if there is one
            var insertStr = intentDesc
            if (start >= 0 && end > start) {
                var subStr = intentDesc.substring(start, end)
                insertStr = intentDesc.replace(subStr, "<font color='#2C3645'>$subStr</font>")
            }
            holder.setText(R.id.tv_reason, Html.fromHtml(insertStr))
            // The negative top margin pulls the card up under the reason text. clipChildren is
            // turned off below so the overlap is still drawn.
            params.topMargin = AutoSizeUtils.dp2px(context, -16f)
        }
        recyclerView.clipChildren = false
        holder.setBackgroundResource(R.id.tv_rank, if (vipRank) R.drawable.ic_home_list_rank_bg_vip else R.drawable.ic_home_list_rank_bg)
        holder.setTextColor(R.id.tv_rank, Color.parseColor(if (vipRank) "#FFFFDCC1" else "#FFFFFFFF"))
        val blurView = holder.getView<BlurView>(R.id.blurView)

        // The avatar group is blurred at radius 4. The branches below decide whether the blur is
        // on, and the lock block further down can override that choice.
        blurView.setupWith(holder.getView<ViewGroup>(R.id.layout_avatar))
            .setBlurRadius(4f)
        // Without blurPhoto, non-VIP viewers are blurred when the mask is shown; otherwise the
        // blur is on only when the viewer's own love card has no other images. With blurPhoto,
        // every non-VIP viewer gets the blur.
        if (!blurPhoto) {
            if (showVipMask && !UserManager.isVip()) {
                blurView.setBlurEnabled(true)
            } else {
                blurView.setBlurEnabled(UserManager.currentUser?.account?.loveCard?.otherImages.isNullOrEmpty())
            }

        } else {
            blurView.setBlurEnabled(!UserManager.isVip())
        }
        item.lockStatus?.let {
            if (showUnlock) {
                val lockFinalTime = item.lockFinalTime
                // lockFinalTime is compared in seconds against currentTimeMillis / 1000. A
                // countdown runs only for blurPhoto rows whose status is 0 and whose end time is
                // positive.
                if (blurPhoto && it == 0 && lockFinalTime != null && lockFinalTime > 0 && showUnlock) {
                    // Each bind posts another re-bind one second later, so the timer keeps ticking
                    // for as long as the status stays 0.
                    holder.itemView.postDelayed({
                        notifyItemChanged(holder.layoutPosition)
                    }, 1000)
                    // Remaining lock time in seconds
                    var time = lockFinalTime - System.currentTimeMillis() / 1000
                    if (time <= 0) {
                        // The status is changed only on the local item. The redraw 200 ms later
                        // takes the other branch, which hides the lock layout and clears the
                        // countdown path.
                        item.lockStatus = 1
                        holder.itemView.postDelayed({
                            notifyItemChanged(holder.layoutPosition)
                        }, 200)
                    } else {
                        blurView.setBlurEnabled(UserManager.currentUser?.account?.loveCard?.otherImages.isNullOrEmpty())
                        // Formats h:mm:ss with unpadded hours. For example, 3725 seconds gives
                        // "1:02:05".
                        holder.setText(
                            R.id.tv_time,
                            "${time / 3600}:${String.format("%02d", (time % 3600) / 60)}:${
                                String.format(
                                    "%02d",
                                    (time % 60)
                                )
                            }"
                        )
                        params.topMargin = AutoSizeUtils.dp2px(context, -16f)
                    }
                } else {
                    if (showVipMask && !UserManager.isVip()) {
                        blurView.setBlurEnabled(true)
                    } else {
                        // Without a running countdown, the photo is blurred exactly when the card
                        // is locked (lockStatus other than 1).
                        blurView.setBlurEnabled(it != 1)
                    }
                }
            }
        }

        // Only this visibility decides whether a row tap is reported as btn_vip or as btn_view.
        holder.setVisible(R.id.vip_mask, showVipMask && !UserManager.isVip())

        holder.setText(R.id.tv_gender, if (item.gender == AppConfig.Gender.BOY) "男生" else "女生")

        holder.setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
        holder.setText(R.id.tv_height, "${item.height}cm")
        holder.setText(R.id.tv_revenue, item.incomeTypeTxt)
        holder.setText(R.id.tv_degree, item.degreeTypeTxt)
        holder.setText(R.id.tv_job, item.occupation)
        holder.setGone(R.id.tv_rank, !showRank)
        // The rank is 1-based from layoutPosition, so the first row shows "1".
        holder.setText(R.id.tv_rank, (holder.layoutPosition + 1).toString())
        holder.getView<RTextView>(R.id.tv_verify_tag).apply {
            // Elvis binds tighter than ==, so a null user or null isVerified counts as 0. Only 1
            // means verified.
            text = if (item.user?.isVerified ?: 0 == 1) "已实名认证" else "未实名认证"
            helper.apply {
                setBackgroundColorNormal(Color.parseColor(if (item.user?.isVerified ?: 0 == 1) "#FFEAF3FE" else "#F3F3F3"))
                setTextColorNormal(Color.parseColor(if (item.user?.isVerified ?: 0 == 1) "#ff4890f7" else "#ff7787a2"))
                setIconNormalLeft(
                    this@HomeRecommendAdapter.context.getDrawable(
                        if (item.user?.isVerified ?: 0 == 1) R.mipmap.ic_home_list_verify_tag
                        else R.mipmap.ic_home_list_no_verify_tag
                    )
                )
            }
        }
        // The VIP tag is hidden when memberVip is null or below 1.
        holder.setGone(R.id.tv_vip_tag, (item.user?.memberVip ?: 0) < 1)
        item.otherImages.orEmpty().let { photos ->
            holder.setText(R.id.tv_avatar_count, "${photos.size}张")
            holder.setGone(R.id.tv_avatar_count, item.otherImages.isNullOrEmpty())
            if (item.otherImages.isNullOrEmpty()) {
                // Clears any pending Glide load, so a recycled row's earlier request cannot
                // replace the default avatar.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(R.id.iv_avatar, if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_list_default_avatar_boy else R.mipmap.ic_list_default_avatar_girl)
            }
            // Only the first photo is loaded, while the count label shows the total.
            if (photos.size >= 1) {
                Glide.with(holder.itemView)
                    .load(photos[0])
                    .placeholder(if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_list_default_avatar_boy else R.mipmap.ic_list_default_avatar_girl)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }
        // A tap anywhere on the row is reported to the child-click listener as btn_vip or
        // btn_view, together with the row's layoutPosition.
        holder.itemView.setOnClickListener {
            getOnItemChildClickListener()?.onItemChildClick(
                this,
                holder.getView(if (holder.getView<View>(R.id.vip_mask).visibility == View.VISIBLE) R.id.btn_vip else R.id.btn_view),
                holder.layoutPosition
            )
        }
    }


    /**
     * Binds plain strings into reason chips. Only the first chip gets a 15dp left margin.
     */
    inner class ReasonAdapter(reasonData: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, reasonData) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val rTextView = holder.getView<RTextView>(R.id.tv_title)
            (rTextView.layoutParams as FrameLayout.LayoutParams).apply {
                // Set on every bind because reused holders can move between the first position and
                // later ones.
                leftMargin = AutoSizeUtils.dp2px(context, if (holder.layoutPosition == 0) 15.0f else 0f)
            }
            rTextView.text = item
        }


    }
}
