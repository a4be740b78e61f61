/*
 * Shows a list of love cards in a RecyclerView as detail rows, with a VIP prompt row wherever a
 * card's id is -99. getItemViewType picks the row kind from the card id, and onCreateViewHolder
 * inflates the matching binding. onBindViewHolder fills the row and sends clicks to
 * onItemChildClickListener. The three-argument onBindViewHolder reports every bind to
 * onViewHolderBind. The VIP row stores its image view in player, so startAnim only loads the
 * animation after such a row has been bound.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.databinding.ItemNewCardDetailAdapterBinding
import com.app.xijiexiangqin.databinding.ItemNewCardDetailVipTipAdapterBinding
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.DateUtil
import com.bumptech.glide.Glide

/**
 * items is read directly by position, so callers must notify the adapter of any change to it; type
 * and photoBlur are fixed at construction, and the bind code reads only type.
 */
class NewCardDetailAdapter(
    private val items: ArrayList<LoveCard>,
    private val type: Int,
    private val photoBlur: Boolean,
    private val onItemChildClickListener: (pos: Int, view: View, card: LoveCard) -> Unit,
    private val onViewHolderBind: (pos: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -99 serves both as the card id that marks a VIP prompt row and as that row's view type, so
     * getItemViewType can return it unchanged.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_DATA = 0
        private const val ITEM_VIEW_TYPE_NO_VIP_TIP = -99

    }

    /**
     * Holds the image view of the most recently bound VIP prompt row; it is null until one is
     * bound, and it is replaced on each later bind of such a row.
     */
    private var player: ImageView? = null

    inner class ViewHolder(val binding: ItemNewCardDetailAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class VipTipViewHolder(val binding: ItemNewCardDetailVipTipAdapterBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Only view type 0 gets the detail layout; any other value, in practice -99, gets the VIP
     * prompt layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ITEM_VIEW_TYPE_DATA) {
            ViewHolder(
                ItemNewCardDetailAdapterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            VipTipViewHolder(
                ItemNewCardDetailVipTipAdapterBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            )
        }
    }

    /**
     * Example: items with ids [12, -99, 30] give types [0, -99, 0].
     */
    override fun getItemViewType(position: Int): Int {
        val card = items[position]
        val id = card.id
        return if (id == ITEM_VIEW_TYPE_NO_VIP_TIP) {
            ITEM_VIEW_TYPE_NO_VIP_TIP
        } else {
            ITEM_VIEW_TYPE_DATA
        }
    }


    /**
     * The click lambdas below capture this position and card at bind time and pass the clicked
     * view, so the caller tells actions apart by which view it receives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = items[position]
        if(holder.itemViewType == ITEM_VIEW_TYPE_DATA) {
            val holder = holder as ViewHolder
            holder.binding.tvGender.text = if (card.gender == AppConfig.Gender.BOY) "男生" else "女生"
            holder.binding.tvYear.text = DateUtil.getBirthYearText(card.birthday)
            holder.binding.tvHeight.text = "${card.height}cm"
            holder.binding.tvDegree.text =
                AppConfig.getDegreeTypeText(card.degreeType)
            holder.binding.tvRevenue.text =
                AppConfig.getRevenueTypeText(card.incomeType)
            holder.binding.tvHometown.text =
                AppConfig.getProvinceCityText(card.homeRegionId)
            holder.binding.tvJob.text = card.occupation
            holder.binding.tvSchool.text = card.school
            holder.binding.tvCar.text =
                AppConfig.getCarTypeText(card.carType)
            holder.binding.tvHouse.text =
                AppConfig.getHouseTypeText(card.houseType)
            holder.binding.tvMarryTime.text =
                AppConfig.getHopeMarriedAtText(card.hopeMarriedAt)
            holder.binding.tvMarriage.text =
                AppConfig.getMaritalStatusText(card.marriageType)
            holder.binding.tvExplanation.text = card.stIntro?.value
            // Shown only when the start birth year is non-empty; the end year is not checked, e.g.
            // "1995" and "1999" give "1995年-1999年".
            holder.binding.tvConditionAge.text =
                if (!TextUtils.isEmpty(card.demandStartBirth)) "${card.demandStartBirth}年-${card.demandEndBirth}年" else ""
            holder.binding.tvConditionDegree.text =
                AppConfig.getDegreesTypeText(card.demandDegreeTypes)
            holder.binding.tvConditionHeight.text =
                if (!TextUtils.isEmpty(card.demandStartHeight)) "${card.demandStartHeight}cm-${card.demandEndHeight}cm" else ""
            holder.binding.tvCar.text =
                AppConfig.getCarTypeText(card.carType)
            holder.binding.tvHouse.text =
                AppConfig.getHouseTypeText(card.houseType)
            holder.binding.tvChild.text =
                AppConfig.getChildTypeText(card.childType)
            holder.binding.tvPlace.text =
                AppConfig.getProvinceCityText(card.liveRegionId)
            // The pronoun follows the card's gender, as in the gender text above.
            holder.binding.tvLock.text =
                "上传照片\n可解锁查看${if (card.gender == AppConfig.Gender.BOY) "他" else "她"}的照片"
            holder.binding.tvContactName.text = card.user?.nickname
            // The relation tag is hidden when the user has no relation text, including when
            // card.user is null.
            holder.binding.tvRelation.visibility =
                if (TextUtils.isEmpty(card.user?.relationTypeText)) View.GONE else View.VISIBLE
            holder.binding.tvRelation.text = card.user?.relationTypeText
            holder.binding.cbCollect.isChecked = card.isCollect
            holder.binding.cbCollect.text = if (card.isCollect) "已收藏" else "收藏"
            Glide.with(holder.binding.ivContactAvatar)
                .load(card.user?.avatar)
                .placeholder(R.mipmap.ic_chat_default_avatar)
                .into(holder.binding.ivContactAvatar)
            // Clearing first cancels any pending load from the card this recycled holder showed
            // before, so that image cannot land on this card.
            Glide.with(holder.binding.ivPhoto).clear(holder.binding.ivPhoto)
            if (!card.otherImages.isNullOrEmpty()) {
                Glide.with(holder.binding.ivPhoto).load(card.otherImages?.get(0))
                    .into(holder.binding.ivPhoto)
                // The thumbnail strip appears only with two or more images; tapping thumbnail n
                // loads otherImages[n] into the large photo, e.g. tapping the third loads index 2.
                if ((card.otherImages?.size ?: 0 ) > 1) {
                    holder.binding.rlvPic.visibility = View.VISIBLE
                    val photoIndexAdapter = NewCardPhotoIndexAdapter(card.otherImages!!.toMutableList())
                    holder.binding.rlvPic.adapter = photoIndexAdapter
                    photoIndexAdapter.setOnItemClickListener { adapter, view, position ->
                        Glide.with(holder.binding.rlvPic).load(card.otherImages?.get(position)).into(holder.binding.ivPhoto)
                    }
                } else {
                    // Both branches without a strip reset the adapter and hide it, so a recycled
                    // holder does not keep the previous card's thumbnails.
                    holder.binding.rlvPic.adapter = null
                    holder.binding.rlvPic.visibility = View.GONE
                }
            } else {
                holder.binding.rlvPic.adapter = null
                holder.binding.rlvPic.visibility = View.GONE
                // With no images, the large photo falls back to a default picture chosen by the
                // card's gender.
                Glide.with(holder.binding.ivPhoto)
                    .load(
                        if (card.gender == AppConfig.Gender.BOY) {
                            R.mipmap.ic_default_pic_boy
                        } else {
                            R.mipmap.ic_default_pic_girl
                        }
                    )
                    .into(holder.binding.ivPhoto)
            }
            //实名认证
            val user = card.user
            // When card.user is null, the verify tag and VIP tag are left unchanged from the
            // holder's previous bind.
            if (user != null) {
                holder.binding.tvVerifyTag.helper.textColorNormal =
                    if (user.isVerified == 1) Color.parseColor("#ff4890f7") else Color.parseColor(
                        "#FF7787A2"
                    )
                holder.binding.tvVerifyTag.helper.backgroundColorNormal =
                    if (user.isVerified == 1) Color.parseColor("#FFEAF3FE") else Color.parseColor(
                        "#FFF3F3F3"
                    )
                holder.binding.tvVerifyTag.text =
                    if (user.isVerified == 1) "已实名认证" else "未实名认证"
                holder.binding.tvVerifyTag.helper.iconNormalLeft =
                    holder.binding.root.context.getDrawable(if (user.isVerified == 1) R.mipmap.ic_home_list_verify_tag else R.mipmap.ic_home_list_no_verify_tag)
                // Elvis binds tighter than >, so a null memberVip counts as 0 and hides the tag.
                holder.binding.tvVipTag.visibility =
                    if (user.memberVip ?: 0 > 0) View.VISIBLE else View.GONE
            }
            // Hidden only when the card has no intro while the current user has filled in their own
            holder.binding.layoutExplanation.visibility =
                if (card.introFillStatus != 1 && UserManager.currentUser?.account?.loveCard?.introFillStatus == 1) View.GONE else View.VISIBLE
            // The blur layers depend on the signed-in user's own card: each section is blurred
            // until that user has filled the matching part (status 1) of their own card. With no
            // current user, they keep their previous visibility.
            val currentUser = UserManager.currentUser
            if (currentUser != null) {
                holder.binding.layoutExplanationBlur.visibility =
                    if (currentUser.account?.loveCard?.introFillStatus != 1) View.VISIBLE else View.GONE
                holder.binding.layoutConditionBlur.visibility =
                    if (currentUser.account?.loveCard?.demandFillStatus != 1) View.VISIBLE else View.GONE
            }
            holder.binding.btnBlock.setOnClickListener {
                onItemChildClickListener(position, holder.binding.btnBlock, card)
            }
            holder.binding.btnReport.setOnClickListener {
                onItemChildClickListener(position, holder.binding.btnReport, card)
            }
            holder.binding.btnCallPhone.setOnClickListener {
                onItemChildClickListener(position, holder.binding.btnCallPhone, card)
            }
            holder.binding.btnToCondition.setOnClickListener {
                onItemChildClickListener(position, holder.binding.btnToCondition, card)
            }
            holder.binding.btnToExplanation.setOnClickListener {
                onItemChildClickListener(position, holder.binding.btnToExplanation, card)
            }
            holder.binding.cbCollect.setOnClickListener {
                onItemChildClickListener(position, holder.binding.cbCollect, card)
            }

            // The viewer always opens at index 0, even when the large photo currently shows
            // another thumbnail's image.
            holder.binding.ivPhoto.setOnClickListener {
                ARouter.getInstance().build("/app/pic_viewer")
                    .withParcelable("card", card)
                    .withInt("pos", 0)
                    .navigation(holder.binding.root.context)
            }
            // The blur is drawn over layoutPhoto with radius 15. It is enabled and visible only
            // when the current user's own card has an image list that exists and is empty. A null
            // user, card or list makes the check false and hides it.
            holder.binding.blurView.setupWith((holder.binding.layoutPhoto as ViewGroup))
                .setBlurRadius(15f)
            holder.binding.blurView.setBlurEnabled(UserManager.currentUser?.account?.loveCard?.otherImages?.isEmpty() == true)
            holder.binding.blurView.visibility =
                if (UserManager.currentUser?.account?.loveCard?.otherImages?.isEmpty() == true) View.VISIBLE else View.GONE
            // Taps on the blur layer go to the caller rather than to the photo viewer.
            holder.binding.blurView.setOnClickListener {
                onItemChildClickListener(position, holder.binding.blurView, card)
            }
            // Collecting is hidden when the adapter was built with type 5.
            holder.binding.cbCollect.visibility = if(type == 5) View.GONE else View.VISIBLE
            // The photo VIP tag needs both the current user to be VIP and the card to be a VIP
            // recommendation.
            holder.binding.ivPhotoVipTag.visibility = if (UserManager.isVip && card.isVipRecommend) View.VISIBLE else View.GONE
        } else {
            // A VIP prompt row uses its card only to pass it along with the pay click.
            val holder = holder as VipTipViewHolder
            holder.binding.btnPay.setOnClickListener {
                onItemChildClickListener(position, holder.binding.btnPay, card)
            }
            // Saved so that startAnim can later load the animated image into this row.
            player = holder.binding.gePlayerLayout
        }
    }

    /**
     * Does nothing until a VIP prompt row has been bound. It loads into whichever such row was
     * bound last.
     */
    fun startAnim() {
        if (player != null) {
            Glide.with(player!!.context)
                .load(R.mipmap.card_detail_item_no_vip_tip).into(player!!)
        }
    }

    /**
     * RecyclerView binds through this overload; the default super call forwards to the
     * two-argument onBindViewHolder, so the row is filled before onViewHolderBind is told the
     * position.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        onViewHolderBind(position)
    }

    /**
     * The count includes the VIP prompt rows, since they are entries in items.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
