// Stand-in for the IMUI message list (cn.priredor.imui): the holder of one message of MsgListAdapter.
// Subclasses take (View itemView, boolean isSender) and bind in onBind; the adapter hands them the
// image loader and the menu click listener before each bind.
package cn.priredor.imui.messages;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.priredor.imui.commons.ImageLoader;
import cn.priredor.imui.commons.models.IMessage;

public abstract class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {

    protected Context mContext;
    protected ImageLoader mImageLoader;
    protected MsgListAdapter.OnMenuClickListener<MESSAGE> mMenuClickListener;

    public BaseMessageViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }

    public abstract void onBind(MESSAGE message);
}
