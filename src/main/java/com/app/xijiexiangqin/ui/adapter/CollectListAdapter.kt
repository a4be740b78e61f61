/*
 * Binds each LoveCard into a recommendation card. The work covers margins, an optional lock
 * overlay with a live countdown, a rank badge, a blur layer, gender, year, verification and VIP
 * tags, the first approved photo loaded through Glide, and a nested flexbox list of profile facts.
 * The countdown works by posting notifyItemChanged for the same position, so convert runs again
 * about every second and redraws the remaining time. The inner list is filled by ItemInfoAdapter.
 * ReasonAdapter uses the same row layout but also shifts its first row.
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
 * Constructor flags only change what convert draws. blurPhoto and showUnlock must both be true for
 * the countdown to run, and showUnlock alone decides whether the lock overlay can appear.
 */
class CollectListAdapter(
    data: MutableList<LoveCard>,
    val showVipMask: Boolean = false, // 是否标记VIP用户
    private val blurPhoto: Boolean = false,
    private val horizontalMargin: Int = 0,
    private val showRank: Boolean = true,
    private val showUnlock: Boolean = false,
    private val vipRank: Boolean = false
) : BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_home_recommend_new, data) {
    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        holder.getView<RelativeLayout>(R.id.layout_root).layoutParams
            .let { it as RecyclerView.LayoutParams }.apply {
                // horizontalMargin is given in dp and converted to pixels, so a value of 0 leaves
                // the card flush with the list edges.
                leftMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
                rightMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
            }
        // This targets the RecyclerView this adapter is attached to, not the inner one, so card
        // children are not clipped to their item bounds.
        recyclerView.clipChildren = false
        // A missing lock status is treated as 1, which means unlocked.
        val lockStatus: Int = item.lockStatus ?: 1
        var show = true
        // show means the lock overlay stays gone. For example, lockStatus 0 with showUnlock true
        // gives show = false, so layout_lock is visible and the card uses the locked background.
        if (lockStatus != 1 && showUnlock) {
            show = false
        }
        holder.setGone(R.id.layout_lock, show)
        holder.getView<RRelativeLayout>(R.id.layout_root).helper.apply {
            setBackgroundDrawableNormal(
                context.getDrawable(
                    if (!show) {
                        R.drawable.bg_card_locked
                    } else {
                        R.drawable.bg_white
                    }
                )
            )
        }
        when (lockStatus) {
            0 -> {
                val lockFinalTime = item.lockFinalTime
                if (blurPhoto && lockStatus == 0 && lockFinalTime != null && lockFinalTime > 0 && showUnlock) {
                    // This reposts a refresh after 1000 ms, which re-enters convert and makes the
                    // timer tick.
                    holder.itemView.postDelayed(
                        { notifyItemChanged(holder.layoutPosition) },
                        1000
                    )

                    // lockFinalTime is compared against epoch seconds, so it is expected in
                    // seconds.
                    val diff: Long = lockFinalTime.minus((System.currentTimeMillis() / 1000))
                    if (diff <= 0) {
                        // On expiry the model itself is marked unlocked, so the refresh 200 ms
                        // later takes the unlocked path.
                        item.lockStatus = 1
                        holder.itemView.postDelayed(
                            { notifyItemChanged(holder.layoutPosition) },
                            200
                        )
                    } else {
                        // Formats as H:MM:SS, and hours are not capped. For example, diff 3725
                        // gives 1:02:05.
                        holder.setText(
                            R.id.tv_time,
                            "${diff / 3600}:${
                                String.format(
                                    "%02d",
                                    diff % 3600 / 60
                                )
                            }:${String.format("%02d", diff % 3600 % 60)}"
                        )
                    }
                }
            }
        }
        if (showRank) {
            // The rank image is looked up by name from the position. Position 0 resolves
            // ic_home_list_rank_1, or ic_home_vip_list_rank_1 when vipRank is set.
            val resId = context.resources.getIdentifier(
                "${if (!vipRank) "ic_home_list_rank_" else "ic_home_vip_list_rank_"}${holder.layoutPosition + 1}",
                "mipmap",
                context.packageName
            )
            holder.setImageResource(R.id.iv_rank, resId)
        }
        // The blur samples the avatar container behind it with radius 6.
        holder.getView<BlurView>(R.id.blurView)
            .setupWith(holder.getView<ViewGroup>(R.id.layout_avatar))
            .setBlurRadius(6f)
        // Blur is on when the signed-in user's own card has no other images, and also when there
        // is no user at all.
        if (UserManager.getCurrentUser()?.account?.loveCard?.otherImages.isNullOrEmpty()) {
            holder.getView<BlurView>(R.id.blurView).setBlurEnabled(true)
        } else {
            holder.getView<BlurView>(R.id.blurView).setBlurEnabled(false)
        }
        holder.setGone(R.id.blur_lock, true)
        holder.setText(R.id.tv_gender, if (item.gender == AppConfig.Gender.BOY) "男生" else "女生")
        holder.setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
        holder.setGone(R.id.iv_rank, !showRank)
        holder.getView<RTextView>(R.id.tv_verify_tag).also {
            // A missing user or flag counts as unverified. The unverified style is still applied,
            // but the tag is INVISIBLE, so it keeps its space in the layout.
            val isVerified = item.user?.isVerified ?: 0
            it.text = if (isVerified == 1) "已实名认证" else "未实名认证"
            it.helper.apply {
                setBackgroundColorNormal(Color.parseColor(if (isVerified == 1) "#FFE5F0FE" else "#FFEBEFF5"))
                setTextColorNormal(Color.parseColor(if (isVerified == 1) "#FF4890F7" else "#FF4B5B76"))
                setIconNormalLeft(
                    context.getDrawable(
                        if (isVerified == 1) R.mipmap.ic_home_list_verify_tag
                        else R.mipmap.ic_home_list_no_verify_tag
                    )
                )
            }
            it.visibility = if (isVerified == 1) View.VISIBLE else View.INVISIBLE
        }

        // The VIP tag is gone when memberVip is missing or below 1.
        holder.setGone(
            R.id.tv_vip_tag,
            (item.user?.memberVip ?: 0) < 1
        )

        // Only photos with isPass count. The count badge is hidden when there are none or when
        // blurPhoto is set.
        item.stOtherImages.orEmpty().filter { it.isPass }.let { otherPhoto ->
            holder.setGone(R.id.tv_avatar_count, otherPhoto.isEmpty() || blurPhoto)
            holder.setText(R.id.tv_avatar_count, "+${otherPhoto.size}")
            if (otherPhoto.isEmpty()) {
                // Clearing Glide first stops a pending load from a recycled holder from replacing
                // the default picture.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(
                    R.id.iv_avatar,
                    if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy
                    else R.mipmap.ic_default_pic_girl
                )
                // This sets the badge text even though the badge was just made gone for an empty
                // list.
                holder.setText(R.id.tv_avatar_count, "审核中")
            } else {
                // Only the first approved photo is shown, with a gender-based placeholder while it
                // loads.
                Glide.with(holder.itemView)
                    .load(otherPhoto[0].value)
                    .placeholder(if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }

        holder.setVisible(R.id.info_mask, false)
        holder.setGone(R.id.recyclerView, false)
        val recyclerView = holder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        // A new flexbox manager is created on every bind. It wraps rows and shows at most two
        // lines.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.maxLine = 2
        recyclerView.layoutManager = layoutManager
        // Facts are added in a fixed order: city, height with "cm", degree, income, occupation.
        // Null or empty values are skipped.
        val infoList = arrayListOf<String>()
        AppConfig.getCityText(item.liveRegionId)?.let { infoList.add(it) }
        item.height?.let { if (it.isNotEmpty()) infoList.add("${it}cm") }
        item.degreeTypeTxt?.let { if (it.isNotEmpty()) infoList.add(it) }
        item.incomeTypeTxt?.let { if (it.isNotEmpty()) infoList.add(it) }
        item.occupation?.let { if (it.isNotEmpty()) infoList.add(it) }
        // Holders are reused, so the divider is added only once; otherwise each bind would stack
        // another decoration.
        if (recyclerView.itemDecorationCount < 1) {
            val decoration = FlexboxItemDecoration(context)
            decoration.setOrientation(FlexboxItemDecoration.VERTICAL)
            ContextCompat.getDrawable(
                context,
                R.drawable.vertical_divider
            )?.let { decoration.setDrawable(it) }
            recyclerView.addItemDecoration(decoration)
        }
        // A fresh adapter is set on every bind with this item's facts.
        recyclerView.adapter = ItemInfoAdapter(infoList)
    }

    /**
     * Uses the same row layout as the info list, but the first row gets a 15 dp left margin.
     */
    inner class ReasonAdapter(reasonData: MutableList<String>) :

        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, reasonData) {

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<RTextView>(R.id.tv_title).apply {
                layoutParams.let { it as FrameLayout.LayoutParams }.leftMargin = AutoSizeUtils.dp2px(
                    this@ReasonAdapter.context,
                    (if (holder.layoutPosition == 0) 15 else 0).toFloat()
                )
                text = item
            }
        }
    }

    inner class ItemInfoAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, data) {
        /**
         * Only sets the text, with no spacing changes.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<RTextView>(R.id.tv_title).text = item
        }
    }
}
