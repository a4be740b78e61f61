// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: a user's id, nickname
// and avatar as the IM part of the stand-in server keeps them. The setters are not public: this client fills them.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMUserInfo implements Serializable {
    private String userID;
    private String nickName;
    private String faceUrl;

    public String getUserID() {
        return userID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    void setUserID(String userID) {
        this.userID = userID;
    }

    void setNickName(String nickName) {
        this.nickName = nickName;
    }

    void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
