// Stand-in for the IMUI message list (cn.priredor.imui): a custom message type, its layout, its side
// and its holder class, registered with MsgListAdapter.addCustomMsgType.
package cn.priredor.imui.messages;

import cn.priredor.imui.commons.models.IMessage;

public class CustomMsgConfig {

    private final int mViewType;
    private final int mResourceId;
    private final boolean mIsSender;
    private final Class<? extends BaseMessageViewHolder<? extends IMessage>> mClazz;

    public CustomMsgConfig(int viewType, int resourceId, boolean isSender,
                           Class<? extends BaseMessageViewHolder<? extends IMessage>> clazz) {
        mViewType = viewType;
        mResourceId = resourceId;
        mIsSender = isSender;
        mClazz = clazz;
    }

    int getViewType() {
        return mViewType;
    }

    int getResourceId() {
        return mResourceId;
    }

    boolean getIsSender() {
        return mIsSender;
    }

    Class<? extends BaseMessageViewHolder<? extends IMessage>> getClazz() {
        return mClazz;
    }
}
