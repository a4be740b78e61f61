// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: a one-to-one message as
// the IM part of the stand-in server stores it (a text or a custom element), seen by the logged-in user.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessage implements Serializable {
    public static final int V2TIM_ELEM_TYPE_NONE = 0;
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    String msgID;
    long seq;
    long timestamp;
    String sender;
    String userID;
    boolean self;
    String nickName;
    String faceUrl;
    String cloudCustomData;
    int elemType = V2TIM_ELEM_TYPE_NONE;
    V2TIMTextElem textElem;
    V2TIMCustomElem customElem;

    V2TIMMessage() {
    }

    public String getMsgID() {
        return msgID;
    }

    /** Seconds. */
    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    /** The other user of the one-to-one conversation: the receiver of an own message, else the sender. */
    public String getUserID() {
        return userID;
    }

    public boolean isSelf() {
        return self;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }
}
