/*
 * Binds a chat row holding an interactive request, styled for one of three action codes in the
 * "action" extra, with accept and decline buttons whose state follows the "status" extra. onBind
 * looks up every view again on each call, then sets the timestamp and avatar and adjusts the
 * spacing. It then wires both buttons to the shared menu click listener and restyles the text, tip
 * and accept button for the action. Last, it sets button visibility for the status. The listener
 * gets the button's view id and the message, so it tells accept from decline by id.
 */
package com.app.xijiexiangqin.ui.adapter.chat

import android.graphics.Color
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import cn.priredor.imui.messages.BaseMessageViewHolder

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.chat.MyMessage
import com.ruffian.library.widget.RTextView

import me.jessyan.autosize.utils.AutoSizeUtils

class InteractiveMsgHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView) {
    override fun onBind(data: MyMessage) {
        val action = data.extras["action"]
        // A missing "status" extra counts as 0. A present one must parse as an integer, because
        // toInt throws otherwise.
        val status =
            if (data.extras.containsKey("status")) data.extras["status"]!!
                .toInt() else 0

        val tvText = itemView.findViewById<RTextView>(R.id.tv_text)
        val msgLayout = itemView.findViewById<ViewGroup>(R.id.layout_text)
        val tvTipText = itemView.findViewById<TextView>(R.id.tv_tip_text)
        val btnOK = itemView.findViewById<RTextView>(R.id.btn_ok)
        val btnNo = itemView.findViewById<RTextView>(R.id.btn_no)
        val tvDateTime = itemView.findViewById<TextView>(R.id.tv_date_time)

        // 时间戳
        tvDateTime.visibility = if (data.timeString != null) View.VISIBLE else View.GONE
        tvDateTime.text = data.timeString
        // 图像
        mImageLoader.loadAvatarImage(
            itemView.findViewById(R.id.iv_avatar),
            data.fromUser?.avatarFilePath
        )
        val paramTitle = tvTipText.layoutParams as RelativeLayout.LayoutParams
        // Only the item at adapter position 0 gets 40dp of extra space below the tip. For example,
        // topMargin 12px with 40dp converting to 120px gives 132px. Other positions reset the
        // margin to topMargin, which a recycled holder needs after it has been at position 0.
        if (layoutPosition == 0) {
            paramTitle.bottomMargin = paramTitle.topMargin + AutoSizeUtils.dp2px(mContext, 40f)
        } else {
            paramTitle.bottomMargin = paramTitle.topMargin
        }
        tvTipText.layoutParams = paramTitle

        // Listeners are set on every bind, so each lambda holds the message now shown and not one
        // from an earlier bind of this recycled holder.
        btnOK.setOnClickListener {
            mMenuClickListener.onMenuClick(
                btnOK.id, data
            )
        }
        btnNo.setOnClickListener {
            mMenuClickListener.onMenuClick(
                btnNo.id, data
            )
        }

        // Each branch sets the icon, text, tip, bubble background and accept-button colours
        // together. An action other than these three codes changes none of them.
        if (action != null) {
            when (action) {
                "9001" -> {
                    tvText.helper.setIconNormalLeft(mContext.getDrawable(R.mipmap.ic_chat_interactive_hi))
                    tvText.text = "您好，感觉您家孩子很\n不错，可以聊聊吗？"
                    tvTipText.text = "点击同意后，对方可看到您孩子的全部资料"
                    msgLayout.setBackgroundResource(R.drawable.chat_interactive_hi_msg_bg)
                    btnOK.helper.setBackgroundColorNormal(Color.parseColor("#FFF0F4"))
                    btnOK.helper.textColorNormal =
                        Color.parseColor("#FF3F70")
                }
                "9002" -> {
                    tvText.helper.setIconNormalLeft(mContext.getDrawable(R.mipmap.ic_chat_interactive_wechat))
                    tvText.text = Html.fromHtml("您家孩子感觉挺不错，<br>可以<font color='#09B85D'>添加微信</font>聊聊吗？")
                    tvTipText.text = "点击同意后，即可和对方互换微信号"
                    msgLayout.setBackgroundResource(R.drawable.chat_interactive_wechat_msg_bg)
                    btnOK.helper.setBackgroundColorNormal(Color.parseColor("#E8FAF1"))
                    btnOK.helper.textColorNormal =
                        Color.parseColor("#07C160")
                }
                "9003" -> {
                    tvText.helper.setIconNormalLeft(mContext.getDrawable(R.mipmap.ic_chat_interactive_phone))
                    tvText.text = Html.fromHtml("您家孩子感觉挺不错，<br>可以<font color='#2D80FC'>打电话</font>聊聊吗？")
                    tvTipText.text = "点击同意后，即可和对方互换手机号"
                    msgLayout.setBackgroundResource(R.drawable.chat_interactive_phone_msg_bg)
                    btnOK.helper.setBackgroundColorNormal(Color.parseColor("#E8F1FF"))
                    btnOK.helper.textColorNormal =
                        Color.parseColor("#2D80FC")
                }
            }
        }
        // The label is reset before the status switch so that a holder reused from a decided
        // message does not keep its result text. The decline button is clickable only while status
        // is 0. For statuses 1 to 3 it stays visible as a disabled result label, and the accept
        // button is hidden.
        btnNo.text = "不合适"
        btnNo.isEnabled = status == 0
        when (status) {
            0 -> {
                btnOK.visibility = View.VISIBLE
                btnNo.visibility = View.VISIBLE
            }
            1 -> {
                btnOK.visibility = View.GONE
                btnNo.visibility = View.VISIBLE
                btnNo.text = "已同意"
            }
            2 -> {
                btnOK.visibility = View.GONE
                btnNo.visibility = View.VISIBLE
                btnNo.text = "已拒绝"
            }
            3 -> {
                btnOK.visibility = View.GONE
                btnNo.visibility = View.VISIBLE
                btnNo.text = "超过时间已过期"
            }
        }

    }
}
