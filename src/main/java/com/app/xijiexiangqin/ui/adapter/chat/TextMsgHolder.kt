/*
 * Binds a plain text chat bubble with an avatar, an optional timestamp and send-state indicators.
 * onBind sets the text and bubble spacing, shows the error icon only for SEND_FAILED, and spins
 * the loading icon while SEND_GOING. It also wires the error icon to the shared menu click
 * listener with its view id. The rotation animation is one instance per holder, built when the
 * holder is constructed and reused across binds.
 */
package com.app.xijiexiangqin.ui.adapter.chat

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import cn.priredor.imui.commons.models.IMessage
import cn.priredor.imui.messages.BaseMessageViewHolder
import cn.priredor.imui.messages.MessageListStyle
import cn.priredor.imui.messages.MsgListAdapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.models.chat.MyMessage
import com.ruffian.library.widget.RTextView

import me.jessyan.autosize.utils.AutoSizeUtils

class TextMsgHolder(itemView: View, isSender: Boolean) :
    BaseMessageViewHolder<MyMessage>(itemView),
    MsgListAdapter.DefaultMessageViewHolder {
    override fun onBind(data: MyMessage) {
        mImageLoader.loadAvatarImage(itemView.findViewById(R.id.iv_avatar), data.fromUser?.avatarFilePath)

        val tvText: RTextView = itemView.findViewById(R.id.tv_text)
        val tvDateTime: TextView = itemView.findViewById(R.id.tv_date_time)
        val msgLayout: LinearLayout = itemView.findViewById(R.id.msg_layout)

        tvDateTime.visibility = if (data.timeString != null) View.VISIBLE else View.GONE
        tvDateTime.text = data.timeString

        // As in the other rows, only position 0 gets 40dp of extra bottom margin, and every other
        // position resets it to topMargin.
        val paramTitle = msgLayout.layoutParams as RelativeLayout.LayoutParams
        if (layoutPosition == 0) {
            paramTitle.bottomMargin = paramTitle.topMargin + AutoSizeUtils.dp2px(mContext, 40f)
        } else {
            paramTitle.bottomMargin = paramTitle.topMargin
        }
        msgLayout.layoutParams = paramTitle
        tvText.text = data.text

        // The error and loading views are looked up as possibly absent, so a layout without them
        // binds without a crash.
        var iv_error = itemView.findViewById<ImageView>(R.id.iv_error)
        if(iv_error != null) {
            iv_error.visibility =  if (data.msgState == IMessage.MessageStatus.SEND_FAILED) View.VISIBLE else View.GONE
        }
        val iv_loading: ImageView? = itemView.findViewById(R.id.iv_loading)
        // The clearAnimation call in the else branch stops a spin left over from an earlier bind
        // of this recycled holder once the message is no longer sending.
        if(data.msgState === IMessage.MessageStatus.SEND_GOING) {
            iv_loading?.startAnimation(anim)
        } else {
            iv_loading?.clearAnimation()
        }
        if(iv_error != null) {
            iv_error.setOnClickListener { mMenuClickListener.onMenuClick(iv_error.id, data) }
        }
    }

    override fun applyStyle(style: MessageListStyle) {

    }

    // Endless spin around the view's centre while a message is being sent
    private val anim: RotateAnimation =
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {

        // One full turn takes 1000 ms and repeats until clearAnimation is called.
        duration = 1000
        repeatCount = Animation.INFINITE
    }
}
