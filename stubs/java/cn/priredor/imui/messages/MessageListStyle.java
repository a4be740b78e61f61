// Stand-in for the IMUI message list (cn.priredor.imui): the style MessageList hands to the holders that
// implement MsgListAdapter.DefaultMessageViewHolder (applyStyle). The app's holders read nothing of it.
package cn.priredor.imui.messages;

public class MessageListStyle {
}
