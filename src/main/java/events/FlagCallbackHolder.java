/*
 * Holds a boolean flag and an optional ChatItem; with the one-argument constructor, getCallback
 * returns null.
 */
package events;

import app.model.ChatItem;

public class FlagCallbackHolder {
    private boolean enabled;
    private ChatItem callback;

    public FlagCallbackHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public FlagCallbackHolder(boolean enabled, ChatItem callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    public ChatItem getCallback() {
        return callback;
    }
}
