/*
 * Binds each LoveCard into an item_plaza row: the row background is picked by gender, the text
 * fields and avatar are filled from the card and its user, and the collect checkbox mirrors
 * item.isCollect. Toggling the checkbox does not change the card here. It only passes the card and
 * the row's current layout position to the constructor callback, which has to update the data.
 */
package com.app.xijiexiangqin.ui.adapter

import android.widget.ImageView
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.entity.LoveCard
import com.app.xijiexiangqin.utils.DateUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RCheckBox
import com.ruffian.library.widget.RRelativeLayout

/**
 * 广场
 */
class PlazaAdapter(
    data: MutableList<LoveCard>,
    private val onCollectCheckChangeListener: (LoveCard, Int) -> Unit
) : BaseQuickAdapter<LoveCard, BaseViewHolder>(R.layout.item_plaza, data) {

    override fun convert(holder: BaseViewHolder, item: LoveCard) {
        val layoutRoot = holder.getView<RRelativeLayout>(R.id.layout_root)
        val cbCollect = holder.getView<RCheckBox>(R.id.cb_collect)
        // Any gender other than AppConfig.Gender.BOY, including null, gets the girl background and
        // the "女生" label.
        layoutRoot.helper.setBackgroundDrawableNormal(
            context.getDrawable(
                if (item.gender == AppConfig.Gender.BOY) {
                    R.drawable.plaza_item_bg_boy
                } else {
                    R.drawable.plaza_item_bg_girl
                }
            )
        )

        holder.run {
            setText(R.id.tv_gender, if (item.gender == AppConfig.Gender.BOY) "男生" else "女生")
            setText(R.id.tv_year, DateUtil.getBirthYearText(item.birthday))
            setText(R.id.tv_name, item.user?.nickname)
            setText(R.id.tv_height, "${item.height}cm")
            setText(R.id.tv_house, item.houseTypeTxt)
            setText(R.id.tv_job,item.occupation)
            setText(R.id.tv_degree, item.degreeTypeTxt)
            setText(R.id.tv_revenue,item.incomeTypeTxt)
            setText(R.id.tv_location, item.liveRegionTxt)
            setText(R.id.tv_degree, item.degreeTypeTxt)
            // A null createdAt is passed to DateUtil as an empty string, and the result is always
            // followed by "发布".
            setText(R.id.tv_time, "${DateUtil.getCardReleaseTimeString(item.createdAt?:"")}发布")
            Glide.with(context)
                .load(item.user?.avatar)
                .placeholder(R.mipmap.ic_card_default_avatar)
                .centerCrop()
                .into(getView<ImageView>(R.id.iv_avatar))
        }
        cbCollect.run {
            // The old listener is removed before isChecked is set, so rebinding a recycled view
            // does not fire the callback with the previous row's card.
            setOnCheckedChangeListener(null)
            isChecked = item.isCollect
            // holder.layoutPosition is read when the box is toggled rather than at bind time, so
            // the callback gets the row's position as it stands at that moment.
            setOnCheckedChangeListener { _, _ ->
                onCollectCheckChangeListener.invoke(item, holder.layoutPosition)

            }
        }

    }
}
