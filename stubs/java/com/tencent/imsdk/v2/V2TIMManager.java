// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the entry point of an IM
// client of the IM part of the stand-in server (stubs/server, see ImClient). initSDK must come first; login
// checks the user id and sig with the server and starts the poll for new messages; logout stops it.
package com.tencent.imsdk.v2;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final List<V2TIMSimpleMsgListener> simpleListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;
    private volatile int loginStatus = V2TIM_STATUS_LOGOUT;
    private volatile String loginUser;
    private ImClient.Poller poller;

    protected V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return V2TIMConversationManager.INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return V2TIMMessageManager.INSTANCE;
    }

    /**
     * Ignores context, sdkAppID and config and always returns true, while the Tencent SDK uses the
     * app id to connect to its servers and reports how that went.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        ImClient.onMain(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnectSuccess();
            }
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        if (listener != null && !simpleListeners.contains(listener)) {
            simpleListeners.add(listener);
        }
    }

    public void removeSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleListeners.remove(listener);
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    /** The user logged in or logging in, null when logged out. */
    public String getLoginUser() {
        return loginUser;
    }

    /** The logged-in user, null while logged out or still logging in. */
    String currentUser() {
        return loginStatus == V2TIM_STATUS_LOGINED ? loginUser : null;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            ImClient.fail(callback, ImClient.ERR_NOT_INITIALIZED, "sdk not initialized");
            return;
        }
        if (userID == null || userID.isEmpty()) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "invalid userID");
            return;
        }
        synchronized (this) {
            stopPolling();
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINING;
        }
        ImClient.io(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("userID", userID);
                body.addProperty("userSig", userSig);
                JsonObject reply = ImClient.post("login", body).getAsJsonObject();
                synchronized (this) {
                    if (!userID.equals(loginUser) || loginStatus != V2TIM_STATUS_LOGINING) {
                        return;
                    }
                    loginStatus = V2TIM_STATUS_LOGINED;
                    poller = new ImClient.Poller(userID, ImClient.str(reply, "epoch"), ImClient.num(reply, "cursor"));
                    poller.start();
                }
                if (callback != null) {
                    ImClient.onMain(callback::onSuccess);
                }
            } catch (ImClient.ImException e) {
                synchronized (this) {
                    if (userID.equals(loginUser) && loginStatus == V2TIM_STATUS_LOGINING) {
                        loginUser = null;
                        loginStatus = V2TIM_STATUS_LOGOUT;
                    }
                }
                ImClient.fail(callback, e.code, e.getMessage());
            }
        });
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            stopPolling();
            loginUser = null;
            loginStatus = V2TIM_STATUS_LOGOUT;
        }
        if (callback != null) {
            ImClient.onMain(callback::onSuccess);
        }
    }

    private void stopPolling() {
        if (poller != null) {
            poller.stop();
            poller = null;
        }
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (userIDList == null || userIDList.isEmpty()) {
            ImClient.fail(callback, ImClient.ERR_INVALID_PARAMETERS, "empty userIDList");
            return;
        }
        JsonObject body = new JsonObject();
        body.add("userIDList", ImClient.strings(userIDList));
        ImClient.call("users", body, (data, user) -> {
            List<V2TIMUserFullInfo> list = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray()) {
                list.add(ImClient.profile(e.getAsJsonObject()));
            }
            return list;
        }, callback);
    }

    void dispatchSimple(V2TIMMessage m) {
        V2TIMUserInfo sender = new V2TIMUserInfo();
        sender.setUserID(m.getSender());
        sender.setNickName(m.getNickName());
        sender.setFaceUrl(m.getFaceUrl());
        for (V2TIMSimpleMsgListener l : simpleListeners) {
            if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT) {
                l.onRecvC2CTextMessage(m.getMsgID(), sender, m.getTextElem().getText());
            } else if (m.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                l.onRecvC2CCustomMessage(m.getMsgID(), sender, m.getCustomElem().getData());
            }
        }
    }
}
