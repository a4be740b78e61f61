/*
 * Binds each LoveCard to a recommendation card, filling in lock state, rank badge, verification
 * and VIP tags, the first approved photo and a wrapped row of profile tags. Constructor flags
 * choose which parts show and how: unlock countdown, photo blur, rank icons and which rank icon
 * set is used. While a card counts down to unlock, binding reschedules itself so the time
 * refreshes each second. Clicking the card is forwarded to the child-click listener with a VIP or
 * view button, so one handler serves both. Each card builds its own small ItemInfoAdapter for the
 * tag row.
 */
package com.app.xijiexiangqin.ui.adapter

import android.view.View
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
 * horizontalMargin is in dp and becomes the card's left and right margin. showUnlock and blurPhoto
 * must both be true for the countdown to run.
 */
class HistoryRecommendAdapter(
    data: MutableList<LoveCard>,
    val showVipMask: Boolean = false,
    private val blurPhoto: Boolean = false,
    private val horizontalMargin: Int = 0,
    private val showRank: Boolean = true,
    private val showUnlock: Boolean = false,
    private val vipRank: Boolean = false
) :
    BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_home_recommend_new, data) {

    override fun convert(holder: BaseViewHolder, item: LoveCard) {

        // Margins are set again on every bind because recycled views keep whatever margins the
        // last bind left.
        val layoutParams = holder.getView<RelativeLayout>(R.id.layout_root).layoutParams as RecyclerView.LayoutParams
        layoutParams.leftMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())
        layoutParams.rightMargin = AutoSizeUtils.dp2px(context, horizontalMargin.toFloat())

        recyclerView.clipChildren = false
        // A null lockStatus counts as 1, so cards without a lock state show no lock overlay and
        // use the white background.
        val status = item.lockStatus ?: 1
        val gone = if (status != 1 && showUnlock) false else true
        holder.setGone(R.id.layout_lock, gone)
        holder.getView<RRelativeLayout>(R.id.layout_root).helper
            .setBackgroundDrawableNormal(
                context.getDrawable(if (gone) R.drawable.bg_white else R.drawable.bg_card_locked)
            )
        // 判断是否加密
        item.lockStatus?.let {
            // The countdown runs only while the card is still locked (status 0) and has a positive
            // lockFinalTime.
            if (showUnlock && it == 0 && blurPhoto && item.lockFinalTime != null && item.lockFinalTime!! > 0) {
                // Rebinding this position after one second makes the displayed time tick down.
                holder.itemView.postDelayed({ notifyItemChanged(holder.layoutPosition) }, 1000)
                // lockFinalTime is compared in epoch seconds.
                val diff = item.lockFinalTime!! - System.currentTimeMillis() / 1000
                if (diff <= 0) {
                    // Setting the status to 1 stops the countdown branch from running again. The
                    // rebind shortly after then hides the lock overlay.
                    item.lockStatus = 1
                    holder.itemView.postDelayed({ notifyItemChanged(holder.layoutPosition) }, 200)
                } else {
                    // Hours are not padded. For example, a diff of 3725 gives 1, 3725 % 3600 / 60
                    // = 2 and 3725 % 60 = 5, so the text reads "1:02:05".
                    holder.setText(
                        R.id.tv_time,
                        "${diff / 3600}:${String.format("%02d", diff % 3600 / 60)}:${String.format("%02d", diff % 60)}"
                    )
                }

            }

        }


        //排名图标
        if (showRank) {
            // The icon is looked up by name from the 1-based position. With vipRank false,
            // position 0 resolves "ic_home_list_rank_1".
            val name = (if (!vipRank) "ic_home_list_rank_" else "ic_home_vip_list_rank_") + (holder.layoutPosition + 1)
            val drawableId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName())
            holder.setImageResource(R.id.iv_rank, drawableId)
        }


        val blurView = holder.getView<BlurView>(R.id.blurView)
        blurView.setupWith(holder.getView(R.id.layout_avatar))
            .setBlurRadius(6f)
        // Blur depends on the signed-in user's own card, not the bound item: it is on while that
        // user has no other images.
        val loveCat = UserManager.getCurrentUser()?.account?.loveCard
        val others = loveCat?.otherImages
        if (others.isNullOrEmpty())
            blurView.setBlurEnabled(true)
        else
            blurView.setBlurEnabled(false)
        holder.setGone(R.id.blur_lock, true)

        holder.setText(R.id.tv_gender, if (item.gender == AppConfig.Gender.BOY) "男生" else "女生")
        holder.setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
        holder.setGone(R.id.iv_rank, !showRank)

        val tvVerifyTag = holder.getView<RTextView>(R.id.tv_verify_tag)
        // A missing user counts as not verified (0).
        val verify = item.user?.isVerified() ?: 0
        tvVerifyTag.text = if (verify == 1) "已实名认证" else "未实名认证"
        tvVerifyTag.helper.setBackgroundColorNormal(android.graphics.Color.parseColor(if (verify == 1) "#FFE5F0FE" else "#FFEBEFF5"))
        tvVerifyTag.helper.setTextColorNormal(android.graphics.Color.parseColor(if (verify == 1) "#FF4890F7" else "#FF4B5B76"))
        val drawableLeft = context.getDrawable(if (verify == 1) R.mipmap.ic_home_list_verify_tag else R.mipmap.ic_home_list_no_verify_tag)
        tvVerifyTag.helper.setIconNormalLeft(drawableLeft)
        // The tag is INVISIBLE rather than GONE, so it still takes up its space in the layout.
        tvVerifyTag.visibility = if (verify == 1) View.VISIBLE else View.INVISIBLE
        holder.setGone(
            R.id.tv_vip_tag,
            (item.user?.memberVip ?: 0) < 1
        )


        run {
            // Only images that pass isPass() count toward the thumbnail and the "+N" counter.
            var list = item.stOtherImages?.filter { it.isPass() }
            holder.setGone(
                R.id.tv_avatar_count,
                list.isNullOrEmpty() || blurPhoto
            )
            if (list != null) {
                holder.setText(R.id.tv_avatar_count, "+${list.size}")
            }

            if (list.isNullOrEmpty()) {

                // Any pending Glide load is cleared so a recycled view does not later show a
                // previous card's photo over the default image.
                Glide.with(holder.itemView).clear(holder.getView<ImageView>(R.id.iv_avatar))
                holder.setImageResource(
                    R.id.iv_avatar,
                    if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl
                )

                holder.setText(R.id.tv_avatar_count, "审核中")
            }

            if (!list.isNullOrEmpty()) {
                Glide.with(holder.itemView)
                    .load(list[0].value)
                    .placeholder(if (item.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy else R.mipmap.ic_default_pic_girl)
                    .centerCrop()
                    .into(holder.getView<ImageView>(R.id.iv_avatar))
            }
        }

        // VIP users get btn_view and other users get btn_vip. In both cases the listener receives
        // the current layout position.
        holder.itemView.setOnClickListener {
            val btnView = holder.getView<View>(
                if (!UserManager.isVip())
                    R.id.btn_vip
                else
                    R.id.btn_view
            )
            getOnItemChildClickListener()?.onItemChildClick(this@HistoryRecommendAdapter, btnView, holder.layoutPosition)
        }

        holder.setVisible(R.id.info_mask, false)

        holder.setGone(R.id.recyclerView, false)
        val list2 = mutableListOf<String>()

        val recyclerView: RecyclerView = holder.itemView.findViewById(R.id.recyclerView)
        // Tags flow left to right and wrap, limited to two lines.
        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        layoutManager.maxLine = 2
        recyclerView.setLayoutManager(layoutManager)

        //城市
        AppConfig.getCityText(item.liveRegionId)?.let {
            list2.add(it)
        }
        //身高
        if (!item.height.isNullOrEmpty()) {
            list2.add(item.height+"cm")
        }
        //学历
        if (!item.degreeTypeTxt.isNullOrEmpty()) {
            list2.add(item.degreeTypeTxt!!)
        }
        //收入
        if (!item.incomeTypeTxt.isNullOrEmpty()) {
            list2.add(item.incomeTypeTxt!!)
        }
        //职业
        if (!item.occupation.isNullOrEmpty()) {
            list2.add(item.occupation!!)
        }

        // A recycled inner list already has its divider, so it is added only once.
        if (recyclerView.itemDecorationCount < 1) {
            val dividerItemDecoration = FlexboxItemDecoration(context)
            dividerItemDecoration.setOrientation(FlexboxItemDecoration.VERTICAL)
            ContextCompat.getDrawable(context, R.drawable.vertical_divider)
                ?.let {
                    dividerItemDecoration.setDrawable(it)
                }
            recyclerView.addItemDecoration(dividerItemDecoration)
        }
        // A new adapter with this card's tags replaces the previous one on every bind.
        recyclerView.adapter = ItemInfoAdapter(list2)

    }

    /**
     * Shows each profile tag string as plain text in one chip.
     */
    inner class ItemInfoAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, data) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.getView<RTextView>(R.id.tv_title).text = item
        }
    }

    inner class ReasonAdapter(reasonData: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_recommend_reason, reasonData) {
        override fun convert(holder: BaseViewHolder, item: String) {
            val view = holder.getView<RTextView>(R.id.tv_title)
            val layoutParams = view.layoutParams as FrameLayout.LayoutParams
            // Only the first chip gets a 15dp left inset, so the row starts indented and the other
            // chips sit flush.
            layoutParams.leftMargin = AutoSizeUtils.dp2px(context, if (holder.layoutPosition == 0) 15F else 0F)
            view.text = item
        }
    }
}
