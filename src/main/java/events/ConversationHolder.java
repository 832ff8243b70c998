/*
 * Wraps one V2TIMConversation given at construction; getConversation returns it, and nothing else
 * can replace it.
 */
package events;

import com.tencent.imsdk.v2.V2TIMConversation;

public class ConversationHolder {
    private V2TIMConversation conversation;

    public ConversationHolder(V2TIMConversation conversation) {
        this.conversation = conversation;
    }

    public V2TIMConversation getConversation() {
        return conversation;
    }
}
