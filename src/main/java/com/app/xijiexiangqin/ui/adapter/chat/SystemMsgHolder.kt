/*
 * Binds a system notice row. Its text comes from the "action" and "status" extras, or, when no
 * action key exists, from the message text parsed as HTML. A tap on the notice goes to the shared
 * menu click listener with the message's holderType in place of a view id. applyStyle is left
 * empty, so list styles do not change this row.
 */
package com.app.xijiexiangqin.ui.adapter.chat

import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.priredor.imui.messages.BaseMessageViewHolder
import cn.priredor.imui.messages.MessageListStyle
import cn.priredor.imui.messages.MsgListAdapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.chat.MyMessage

import me.jessyan.autosize.utils.AutoSizeUtils

class SystemMsgHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView),
    MsgListAdapter.DefaultMessageViewHolder {
    override fun onBind(data: MyMessage) {
        val status =
            if (data.extras.containsKey("status")) data.extras["status"]!!
                .toInt() else 0

        val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        tvDateTime.visibility = if (data.timeString == null) View.GONE else View.VISIBLE
        tvDateTime.text = data.timeString

        val tvSystemMsg: TextView = itemView.findViewById(R.id.tv_system_msg)
        val paramTitle = tvSystemMsg.layoutParams as RelativeLayout.LayoutParams
        if (layoutPosition == 0) {
            paramTitle.bottomMargin = paramTitle.topMargin + AutoSizeUtils.dp2px(mContext, 40f)
        } else {
            paramTitle.bottomMargin = paramTitle.topMargin
        }
        tvSystemMsg.layoutParams = paramTitle
        // containsKey decides the branch, so a key present with a null value still takes it. That
        // case ends with empty text unless status is 3.
        if (data.extras.containsKey("action")) {
            val action = data.extras["action"]
            tvSystemMsg.text = ""
            if (action != null) {
                when (action) {
                    "9001" -> tvSystemMsg.text = "等待对方同意，同意后可查看全部资料"
                    "9002" -> tvSystemMsg.text = "等待对方同意，同意后可查看对方微信号"
                    "9003" -> tvSystemMsg.text = "等待对方同意，同意后可拨打对方电话"
                }
            }


            // This runs after the action switch, so status 3 replaces whichever waiting text was
            // set.
            when (status) {
                3 -> {
                    tvSystemMsg.text = "申请超过48小时未回复，已过期"
                }
            }
        } else {
            tvSystemMsg.text = Html.fromHtml(data.text)
        }
        tvSystemMsg.setOnClickListener { mMenuClickListener.onMenuClick(data.holderType, data) }
    }

    override fun applyStyle(style: MessageListStyle) {

    }
}
