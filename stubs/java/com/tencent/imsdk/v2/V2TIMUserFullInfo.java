// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: a user's profile with
// its custom fields (key -> UTF-8 bytes), as getUsersInfo answers it from the stand-in server.
package com.tencent.imsdk.v2;

import java.util.HashMap;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    private final HashMap<String, byte[]> customInfo = new HashMap<>();

    public HashMap<String, byte[]> getCustomInfo() {
        return customInfo;
    }
}
