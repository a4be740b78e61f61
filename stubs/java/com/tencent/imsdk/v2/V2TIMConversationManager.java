// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the logged-in user's
// one-to-one conversations as the IM part of the stand-in server keeps them (list pages newest first,
// one by id, unread counts cleared, deletion) and the listeners told of new and changed conversations.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMConversationManager {
    static final V2TIMConversationManager INSTANCE = new V2TIMConversationManager();

    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();

    protected V2TIMConversationManager() {
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** nextSeq 0 is the first page; the result's getNextSeq() goes on from where the page ended. */
    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (count <= 0) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "invalid count");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("nextSeq", nextSeq);
        body.addProperty("count", count);
        ImClient.call("conversations", body, (data, user) -> {
            JsonObject o = data.getAsJsonObject();
            return new V2TIMConversationResult(ImClient.num(o, "nextSeq"),
                    o.get("isFinished").getAsBoolean(),
                    ImClient.conversations(o.get("conversationList"), user));
        }, callback);
    }

    /** A "c2c_" + userID conversation; one without messages yet comes back empty (no last message). */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (conversationID == null || conversationID.isEmpty()) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversationID);
        ImClient.call("conversation", body, (data, user) -> ImClient.conversation(data.getAsJsonObject(), user), callback);
    }

    /**
     * Marks the conversation's received messages read up to cleanTimestamp (seconds; 0 means all of them).
     */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        if (conversationID == null || conversationID.isEmpty()) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversationID);
        body.addProperty("cleanTimestamp", cleanTimestamp);
        ImClient.call("markRead", body, callback);
    }

    /** Deletes the conversation and its messages for the logged-in user only. */
    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (conversationID == null || conversationID.isEmpty()) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "invalid conversationID");
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversationID);
        ImClient.call("deleteConversation", body, callback);
    }

    void dispatchNew(List<V2TIMConversation> list) {
        for (V2TIMConversationListener l : listeners) {
            l.onNewConversation(new java.util.ArrayList<>(list));
        }
    }

    void dispatchChanged(List<V2TIMConversation> list) {
        for (V2TIMConversationListener l : listeners) {
            l.onConversationChanged(new java.util.ArrayList<>(list));
        }
    }
}
