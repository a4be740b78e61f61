// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: a one-to-one
// conversation of the logged-in user (id "c2c_" + the other user's id) as the stand-in server answers it.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMConversation implements Serializable {
    String conversationID;
    String userID;
    String showName;
    String faceUrl;
    int unreadCount;
    long orderKey;
    V2TIMMessage lastMessage;

    V2TIMConversation() {
    }

    public String getConversationID() {
        return conversationID;
    }

    public String getUserID() {
        return userID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    /** Larger for a conversation whose last message is newer. */
    public long getOrderKey() {
        return orderKey;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
