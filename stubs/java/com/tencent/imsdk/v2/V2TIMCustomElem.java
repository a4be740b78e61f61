// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the data of a custom
// message (the app's JSON, as UTF-8 bytes).
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMCustomElem implements Serializable {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
