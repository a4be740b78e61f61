// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the value callback of
// the IM client in this package.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
