/*
 * Binds the reply row for an interactive request: a result text and, once accepted, an action
 * button styled by the "action" extra. onBind sets the timestamp and avatar and adjusts the
 * bubble's bottom margin. It then wires the button to the shared menu click listener with its view
 * id and the message. Finally it picks the label and colours for the action and the visibility for
 * the status.
 */
package com.app.xijiexiangqin.ui.adapter.chat

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.priredor.imui.messages.BaseMessageViewHolder

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.chat.MyMessage
import com.ruffian.library.widget.RLinearLayout
import com.ruffian.library.widget.RTextView

import me.jessyan.autosize.utils.AutoSizeUtils

class InteractiveResultMsgHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView) {
    override fun onBind(data: MyMessage) {
        val action = data.extras["action"]
        // A missing status is treated as 0. A present value must parse as an integer.
        val status = if (data.extras.containsKey("status")) data.extras["status"]!!.toInt() else 0

        val tvResult: TextView = itemView.findViewById(R.id.tv_result)
        val btnAction: RTextView = itemView.findViewById(R.id.btn_action)
        val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        val msgLayout: RLinearLayout = itemView.findViewById(R.id.layout_text)

        // 时间戳
        tvDateTime.visibility = if (data.timeString != null) View.VISIBLE else View.GONE
        tvDateTime.text = data.timeString
        // 图像
        mImageLoader.loadAvatarImage(itemView.findViewById(R.id.iv_avatar), data.fromUser?.avatarFilePath)
        val paramTitle = msgLayout.layoutParams as RelativeLayout.LayoutParams
        // The bubble gets 40dp of extra space below it at position 0 only. Elsewhere the margin is
        // copied back from topMargin, so recycled holders lose the extra gap.
        if (layoutPosition == 0) {
            paramTitle.bottomMargin = paramTitle.topMargin + AutoSizeUtils.dp2px(mContext, 40f)
        } else {
            paramTitle.bottomMargin = paramTitle.topMargin
        }
        msgLayout.layoutParams = paramTitle

        btnAction.setOnClickListener { mMenuClickListener.onMenuClick(btnAction.id, data) }

        if(action != null) {
            when (action) {
                "9001" -> {
                   btnAction.text = "查看"
                    btnAction.helper.setBackgroundColorNormal(Color.parseColor("#FFF0F4"))
                    btnAction.helper.textColorNormal = Color.parseColor("#FF3F70")
                }
                "9002" -> {
                    btnAction.text = "加微信"
                    btnAction.helper.setBackgroundColorNormal(Color.parseColor("#E8FAF1"))
                    btnAction.helper.textColorNormal = Color.parseColor("#07C160")
                }
                "9003" -> {
                    btnAction.text = "打电话"
                    btnAction.helper.setBackgroundColorNormal(Color.parseColor("#E8F1FF"))
                    btnAction.helper.textColorNormal = Color.parseColor("#2D80FC")
                }
            }
        }

        // Only status 1 shows the action button. Every other value, including the default 0 for a
        // missing extra, hides it and shows the refusal text, so the button can be reached only
        // after acceptance.
        when (status) {
            1 -> {
                btnAction.visibility = View.VISIBLE
                tvResult.text = Html.fromHtml("已同意")
            }
            else -> {
                btnAction.visibility = View.GONE
                tvResult.text = Html.fromHtml("对方已拒绝")
            }
        }
    }
}
