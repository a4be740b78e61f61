// Stand-in for the IMUI message list (cn.priredor.imui): the adapter of MessageList. It keeps the
// messages newest first (index 0 is the newest, drawn at the bottom by MessageList's reversed layout),
// picks each message's holder class and layout by its type (the sender/receiver text holders of
// HoldersConfig, or a custom type of addCustomMsgType), adds, updates and deletes messages by id, and
// asks for an older page (OnLoadMoreListener) when scrolling brings the oldest message into sight.
package cn.priredor.imui.messages;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import android.util.SparseArray;

import cn.priredor.imui.commons.ImageLoader;
import cn.priredor.imui.commons.models.IMessage;

public class MsgListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // view types of the built-in holders, apart from those of the custom types
    private static final int TYPE_RECEIVE_TXT = Integer.MIN_VALUE;
    private static final int TYPE_SEND_TXT = Integer.MIN_VALUE + 1;
    private static final int TYPE_UNKNOWN = Integer.MIN_VALUE + 2;

    private final HoldersConfig mHolders;
    private final ImageLoader mImageLoader;
    private final SparseArray<CustomMsgConfig> mCustomMsgList = new SparseArray<>();
    private final List<MESSAGE> mItems = new ArrayList<>();
    private MessageListStyle mStyle = new MessageListStyle();

    private OnMenuClickListener<MESSAGE> mMenuClickListener = (viewId, message) -> { };
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView mRecyclerView;
    private int mPage;
    private int mLoadRequestedAt = -1;
    private final Rect mVisibleRect = new Rect();
    private final int[] mLocation = new int[2];
    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = this::checkLoadMore;
    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // (0, 0) reports a layout, not the user's scrolling
            if (dx != 0 || dy != 0) checkLoadMore();
        }
    };

    public MsgListAdapter(String senderId, HoldersConfig holders, ImageLoader imageLoader) {
        mHolders = holders;
        mImageLoader = imageLoader;
    }

    void setStyle(MessageListStyle style) {
        mStyle = style;
    }

    public void addCustomMsgType(int type, CustomMsgConfig config) {
        mCustomMsgList.put(type, config);
    }

    public void setOnMenuItemClickListener(OnMenuClickListener<MESSAGE> listener) {
        mMenuClickListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** The messages, newest first (a copy). */
    public List<MESSAGE> getMessageList() {
        return new ArrayList<>(mItems);
    }

    /** Adds the newest message; scroll brings it into view. */
    public void addToStart(MESSAGE message, boolean scroll) {
        mItems.add(0, message);
        notifyItemInserted(0);
        if (scroll && mRecyclerView != null) {
            mRecyclerView.scrollToPosition(0);
        }
    }

    /** Adds older messages after the loaded ones, the list itself newest first. */
    public void addToEnd(List<MESSAGE> messages) {
        if (messages.isEmpty()) return;
        int start = mItems.size();
        mItems.addAll(messages);
        notifyItemRangeInserted(start, messages.size());
    }

    /** Replaces the message with the id oldId by message; nothing when no such message is loaded. */
    public void updateMessage(String oldId, MESSAGE message) {
        int position = indexOf(oldId);
        if (position >= 0) {
            mItems.set(position, message);
            notifyItemChanged(position);
        }
    }

    public void updateMessage(MESSAGE message) {
        updateMessage(message.getMsgId(), message);
    }

    /** Replaces the message with the id oldId, or adds message as the newest when there is none. */
    public void updateOrAddMessage(String oldId, MESSAGE message, boolean scroll) {
        if (indexOf(oldId) >= 0) {
            updateMessage(oldId, message);
        } else {
            addToStart(message, scroll);
        }
    }

    public void delete(MESSAGE message) {
        deleteById(message.getMsgId());
    }

    public void deleteById(String id) {
        int position = indexOf(id);
        if (position >= 0) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    private int indexOf(String id) {
        for (int i = 0; i < mItems.size(); i++) {
            String itemId = mItems.get(i).getMsgId();
            if (itemId != null && itemId.equals(id)) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = mItems.get(position).getType();
        if (mCustomMsgList.get(type) != null) return type;
        if (type == IMessage.MessageType.SEND_TEXT.ordinal()) return TYPE_SEND_TXT;
        if (type == IMessage.MessageType.RECEIVE_TEXT.ordinal()) return TYPE_RECEIVE_TXT;
        return TYPE_UNKNOWN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends BaseMessageViewHolder<? extends IMessage>> clazz;
        int layout;
        boolean isSender;
        if (viewType == TYPE_SEND_TXT) {
            clazz = mHolders.mSendTxtMsg;
            layout = mHolders.mSendTxtLayout;
            isSender = true;
        } else if (viewType == TYPE_RECEIVE_TXT) {
            clazz = mHolders.mReceiveTxtMsg;
            layout = mHolders.mReceiveTxtLayout;
            isSender = false;
        } else if (viewType == TYPE_UNKNOWN) {
            // a message of a type nobody registered takes no room
            return new RecyclerView.ViewHolder(new Space(parent.getContext())) { };
        } else {
            CustomMsgConfig config = mCustomMsgList.get(viewType);
            clazz = config.getClazz();
            layout = config.getResourceId();
            isSender = config.getIsSender();
        }
        View view = layout != 0
                ? LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
                : TxtViewHolder.createView(parent.getContext(), isSender);
        BaseMessageViewHolder<? extends IMessage> holder = newHolder(clazz, view, isSender);
        if (holder instanceof DefaultMessageViewHolder) {
            ((DefaultMessageViewHolder) holder).applyStyle(mStyle);
        }
        return holder;
    }

    private static BaseMessageViewHolder<? extends IMessage> newHolder(
            Class<? extends BaseMessageViewHolder<? extends IMessage>> clazz, View view, boolean isSender) {
        try {
            try {
                Constructor<? extends BaseMessageViewHolder<? extends IMessage>> c =
                        clazz.getDeclaredConstructor(View.class, boolean.class);
                c.setAccessible(true);
                return c.newInstance(view, isSender);
            } catch (NoSuchMethodException e) {
                Constructor<? extends BaseMessageViewHolder<? extends IMessage>> c =
                        clazz.getDeclaredConstructor(View.class);
                c.setAccessible(true);
                return c.newInstance(view);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the holder " + clazz.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BaseMessageViewHolder)) return;
        BaseMessageViewHolder<MESSAGE> messageHolder = (BaseMessageViewHolder<MESSAGE>) holder;
        messageHolder.mImageLoader = mImageLoader;
        messageHolder.mMenuClickListener = mMenuClickListener;
        messageHolder.onBind(mItems.get(position));
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.addOnScrollListener(mScrollListener);
        // a list inside a scrolling parent does not scroll itself: watch its parents' scrolling too
        recyclerView.getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(mScrollListener);
        recyclerView.getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        mRecyclerView = null;
    }

    /** Asks for the next older page once for each list length, when the oldest message is on screen. */
    private void checkLoadMore() {
        RecyclerView list = mRecyclerView;
        int count = mItems.size();
        if (mOnLoadMoreListener == null || list == null || count == 0 || count == mLoadRequestedAt) return;
        RecyclerView.LayoutManager layoutManager = list.getLayoutManager();
        View oldest = layoutManager != null ? layoutManager.findViewByPosition(count - 1) : null;
        if (oldest == null || !list.isShown() || !list.getGlobalVisibleRect(mVisibleRect)) return;
        // the oldest message's top edge, in the coordinates of the visible part of the list
        list.getLocationInWindow(mLocation);
        int top = mLocation[1] + oldest.getTop();
        if (top < mVisibleRect.top || top > mVisibleRect.bottom) return;
        mLoadRequestedAt = count;
        mPage++;
        mOnLoadMoreListener.onLoadMore(mPage, count);
    }

    /** The holder classes and layouts of the sent and received text messages. */
    public static class HoldersConfig {

        private Class<? extends BaseMessageViewHolder<? extends IMessage>> mSendTxtMsg;
        private int mSendTxtLayout;
        private Class<? extends BaseMessageViewHolder<? extends IMessage>> mReceiveTxtMsg;
        private int mReceiveTxtLayout;

        @SuppressWarnings({"unchecked", "rawtypes"})
        public HoldersConfig() {
            mSendTxtMsg = (Class) TxtViewHolder.class;
            mReceiveTxtMsg = (Class) TxtViewHolder.class;
        }

        public void setSenderTxtMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            mSendTxtMsg = holder;
            mSendTxtLayout = layout;
        }

        public void setReceiverTxtMsg(Class<? extends BaseMessageViewHolder<? extends IMessage>> holder, int layout) {
            mReceiveTxtMsg = holder;
            mReceiveTxtLayout = layout;
        }
    }

    /** A holder that MessageList styles (applyStyle) when it is created. */
    public interface DefaultMessageViewHolder {
        void applyStyle(MessageListStyle style);
    }

    public interface OnMenuClickListener<MESSAGE extends IMessage> {
        void onMenuClick(int viewId, MESSAGE message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalCount);
    }
}
