package com.app.xijiexiangqin.ui.adapter

import com.app.xijiexiangqin.R
import com.app.xijiexiangqin.constant.ChatMsgType
import com.app.xijiexiangqin.models.chat.CustomMessage
import com.app.xijiexiangqin.utils.DateUtil
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ruffian.library.widget.RImageView
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class ChatListAdapter(data: MutableList<V2TIMConversation>) :
    BaseQuickAdapter<V2TIMConversation, BaseViewHolder>(R.layout.item_chat_list, data) {

    override fun convert(holder: BaseViewHolder, item: V2TIMConversation) {
        V2TIMManager.getInstance().getUsersInfo(
            listOf(item.userID),
            object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
                override fun onSuccess(t: List<V2TIMUserFullInfo>?) {
                    if (t.isNullOrEmpty()) {
                        return
                    }
                    t[0].customInfo["Matchinf"]?.let {
                        holder.setText(R.id.tv_job, String(it))
                    }
                    t[0].customInfo["Relation"]?.let {
                        holder.setText(R.id.tv_relation, String(it))
                    }
                    holder.setGone(
                        R.id.tv_relation,
                        t[0].customInfo?.get("Relation").let {
                            if (it == null) {
                                true
                            } else {
                                it.isEmpty()
                            }
                        })
                }

                override fun onError(code: Int, desc: String?) {
                }
            })

        holder.setText(R.id.tv_name, item.showName)
        holder.setGone(R.id.tv_unread, item.unreadCount < 1)
        holder.setText(
            R.id.tv_unread,
            if (item.unreadCount > 99) "99+" else item.unreadCount.toString()
        )
        val ivAvatar = holder.getView<RImageView>(R.id.iv_avatar)
        Glide.with(ivAvatar)
            .load(item.faceUrl)
            .placeholder(R.mipmap.ic_card_default_avatar)
            .centerCrop()
            .into(ivAvatar)

        item.lastMessage?.let { lastMsg ->
            // 1: text message, 2: custom message
            if (lastMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                holder.setText(
                    R.id.tv_msg,
                    (if (lastMsg.isSelf) "我：" else "对方：") + lastMsg.textElem.text
                )
            } else if (lastMsg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                val s = String(lastMsg.customElem.data)
                val customMessage = Gson().fromJson(s, CustomMessage::class.java)
                holder.setText(
                    R.id.tv_msg, (if (lastMsg.isSelf) "我：" else "对方：") + customMessage.msg
                )
                customMessage.type?.let {
                    // 2000: interactive tip message, labelled as from the system
                    if (it == ChatMsgType.INTERACTIVE_TIP_MSG) {
                        holder.setText(R.id.tv_msg, "系统：" + customMessage.msg)
                    }
                }
            }
            holder.setText(R.id.tv_time, DateUtil.getChatTimeString(lastMsg.timestamp * 1000))
        }
    }
}
