/*
 * Binds a tip row with no avatar and no click handling: it shows the optional timestamp, sets the
 * text's bottom margin and displays the message text as given.
 */
package com.app.xijiexiangqin.ui.adapter.chat

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.priredor.imui.messages.BaseMessageViewHolder

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.chat.MyMessage
import com.ruffian.library.widget.RTextView

import me.jessyan.autosize.utils.AutoSizeUtils

class InteractiveTipMsgHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView) {
    override fun onBind(data: MyMessage) {
        val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        tvDateTime.visibility = if (data.timeString != null) View.VISIBLE else View.GONE
        tvDateTime.text = data.timeString

        val tvText: RTextView = itemView.findViewById(R.id.tv_text)
        val paramTitle = tvText.layoutParams as RelativeLayout.LayoutParams
        // At position 0 the bottom margin becomes topMargin plus 40dp. Other positions copy
        // topMargin back, so a recycled view loses the extra gap.
        if (layoutPosition == 0) {
            paramTitle.bottomMargin = paramTitle.topMargin + AutoSizeUtils.dp2px(mContext, 40f)
        } else {
            paramTitle.bottomMargin = paramTitle.topMargin
        }
        tvText.layoutParams = paramTitle

        tvText.text = data.text
    }
}
