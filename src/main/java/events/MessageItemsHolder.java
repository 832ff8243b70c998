/*
 * Wraps a raw List of messages; getMessages hands back the same reference.
 */
package events;

import java.util.List;

public class MessageItemsHolder {
    private List messages;

    public MessageItemsHolder(List messages) {
        this.messages = messages;
    }

    public List getMessages() {
        return messages;
    }
}
