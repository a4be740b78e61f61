// Stand-in for the IMUI message list (cn.priredor.imui): the RecyclerView of a chat. Given a
// MsgListAdapter it lays the messages out newest at the bottom (a reversed vertical LinearLayoutManager,
// index 0 = newest) and hands the adapter its style.
package cn.priredor.imui.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.priredor.imui.commons.models.IMessage;

public class MessageList extends RecyclerView {

    private final MessageListStyle mMsgListStyle = new MessageListStyle();

    public MessageList(Context context) {
        super(context);
    }

    public MessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(MsgListAdapter<MESSAGE> adapter) {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            ((LinearLayoutManager) getLayoutManager()).setReverseLayout(true);
        } else {
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
        }
        adapter.setStyle(mMsgListStyle);
        super.setAdapter(adapter);
    }
}
