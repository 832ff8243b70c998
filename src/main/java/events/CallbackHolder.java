/*
 * Carries one ChatItem, fixed at construction and returned unchanged by getCallback.
 */
package events;

import app.model.ChatItem;

public class CallbackHolder {
    private ChatItem callback;

    public CallbackHolder(ChatItem callback) {
        this.callback = callback;
    }

    public ChatItem getCallback() {
        return callback;
    }
}
