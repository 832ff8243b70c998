/*
 * Wraps one V2TIMMessage given at construction and returns it from getMessage.
 */
package events;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageHolder {
    private V2TIMMessage message;

    public MessageHolder(V2TIMMessage message) {
        this.message = message;
    }

    public V2TIMMessage getMessage() {
        return message;
    }
}
