package app.common;

import com.tencent.imsdk.v2.V2TIMConversation;

public abstract class ConversationUtils {

    // true only for flag 16 on a group conversation
    public static boolean matchesGroupFlag(V2TIMConversation conversation, long groupFlag) {
        // The conversation is read only when groupFlag is 16.
        return groupFlag == 16L && conversation.getType() == V2TIMConversation.V2TIM_GROUP;
    }
}
