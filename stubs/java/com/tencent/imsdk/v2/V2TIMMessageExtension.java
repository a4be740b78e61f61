// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: a value type named in
// listener callbacks that this client never calls (the stand-in server has no such data), so it has no members.
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMMessageExtension implements Serializable {
}
