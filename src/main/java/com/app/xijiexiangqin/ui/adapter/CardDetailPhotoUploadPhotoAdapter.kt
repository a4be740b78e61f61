/*
 * Binds photo audit slots, where a null entry is an empty slot. An empty slot hides the image and
 * shows the upload button. A filled slot loads its value with a placeholder chosen by the current
 * user's gender and may show a review badge.
 */
package com.app.xijiexiangqin.ui.adapter

import android.graphics.Color
import androidx.core.view.isVisible
import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.AppConfig
import com.app.xijiexiangqin.models.UserManager
import com.app.xijiexiangqin.models.entity.AuditBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ruffian.library.widget.RImageView
import com.ruffian.library.widget.RTextView

class CardDetailPhotoUploadPhotoAdapter(data: MutableList<AuditBean?>) :
    BaseQuickAdapter<AuditBean?, BaseViewHolder>(R.layout.item_card_detail_photo_upload, data) {
    override fun convert(holder: BaseViewHolder, item: AuditBean?) {
        // The add label shows only on the first row, whether or not that slot is empty.
        holder.setGone(R.id.tv_add, holder.layoutPosition != 0)
        val ivPic = holder.getView<RImageView>(R.id.iv_pic)
        ivPic.isVisible = item != null
        Glide.with(ivPic)
            .load(item?.value)
            .placeholder(
                if (UserManager.currentUser?.account?.loveCard?.gender == AppConfig.Gender.BOY) R.mipmap.ic_default_pic_boy
                else R.mipmap.ic_default_pic_girl
            )
            .into(ivPic)
        // isPass is checked before isBlock. A passed entry gets empty text (its badge is hidden
        // anyway), a blocked one gets 未通过, and anything else gets 审核中.
        val reviewState = when {
            item?.isPass == true -> {
                ""
            }
            item?.isBlock == true -> {
                "未通过"
            }
            else -> {
                "审核中"
            }
        }
        holder.setText(R.id.tv_review_state, reviewState)
        // The badge is hidden for passed entries, empty slots, or entries with hideStatus. Pending
        // and rejected photos show it otherwise.
        holder.setGone(
            R.id.tv_review_state,
            item?.isPass == true || item == null || item.hideStatus
        )
        // Rejected entries get a red badge, and all others get a translucent black one.
        holder.getView<RTextView>(R.id.tv_review_state).helper
            .setBackgroundColorNormal(
                Color.parseColor(
                    if (item?.isBlock == true) "#CCFF3F4F"
                    else "#80000000"
                )
            )
        holder.setGone(R.id.btn_upload, item == null)
    }
}
