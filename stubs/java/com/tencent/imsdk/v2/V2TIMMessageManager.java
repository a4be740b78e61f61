// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: one-to-one history
// from the IM part of the stand-in server, and the advanced listeners told of new and changed messages.
// Messages are sent by the app's backend, which stores them in the IM server; this client sends none.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMMessageManager {
    static final V2TIMMessageManager INSTANCE = new V2TIMMessageManager();

    private final List<V2TIMAdvancedMsgListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        listeners.remove(listener);
    }

    /**
     * Up to count messages with userID older than lastMsg (the newest when lastMsg is null), newest first.
     */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (userID == null || userID.isEmpty() || count <= 0) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "invalid userID or count");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("peer", userID);
        body.addProperty("count", count);
        body.addProperty("beforeSeq", lastMsg == null ? 0 : lastMsg.seq);
        ImClient.call("history", body, (data, user) -> ImClient.messages(data, user), callback);
    }

    void dispatchNew(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvNewMessage(m);
        }
    }

    void dispatchModified(V2TIMMessage m) {
        for (V2TIMAdvancedMsgListener l : listeners) {
            l.onRecvMessageModified(m);
        }
    }
}
