// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the SDK state listener.
// This client has no lasting connection: initSDK reports onConnectSuccess, nothing else is reported.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
    public void onConnecting() {
    }

    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onKickedOffline() {
    }

    public void onUserSigExpired() {
    }
}
