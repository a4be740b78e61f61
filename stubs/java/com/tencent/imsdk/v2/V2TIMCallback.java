// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the result callback of
// the IM client in this package, which talks to the IM part of the stand-in server (stubs/server).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
