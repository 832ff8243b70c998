// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which no registry serves and whose
// service cannot be reached here: a plain in-process stand-in that keeps messages and
// conversations in memory so that the code using it can run.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMConversationListener {
    public void onNewConversation(List<V2TIMConversation> conversationList) {
    }

    public void onConversationChanged(List<V2TIMConversation> conversationList) {
    }

    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
    }
}
