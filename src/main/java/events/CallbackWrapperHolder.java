/*
 * Wraps one ChatItem passed to the constructor; getCallback returns that same reference.
 */
package events;

import app.model.ChatItem;

public class CallbackWrapperHolder {
    private ChatItem callback;

    public CallbackWrapperHolder(ChatItem callback) {
        this.callback = callback;
    }

    public ChatItem getCallback() {
        return callback;
    }
}
