/*
 * Wraps one V2TIMMessage given as the reply message; getReplyMessage returns that same instance.
 */
package events;

import com.tencent.imsdk.v2.V2TIMMessage;

public class ReplyMessageHolder {
    private V2TIMMessage replyMessage;

    public ReplyMessageHolder(V2TIMMessage replyMessage) {
        this.replyMessage = replyMessage;
    }

    public V2TIMMessage getReplyMessage() {
        return replyMessage;
    }
}
