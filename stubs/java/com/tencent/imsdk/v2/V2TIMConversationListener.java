// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written for this project: the conversation
// listener, told on the main thread of conversations that the logged-in user's new messages create or change.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }
}
