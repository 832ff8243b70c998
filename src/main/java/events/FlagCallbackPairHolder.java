/*
 * Holds a boolean flag and a ChatItem, both required by its only constructor; getCallback returns
 * the item.
 */
package events;

import app.model.ChatItem;

public class FlagCallbackPairHolder {
    private boolean enabled;
    private ChatItem callback;

    public FlagCallbackPairHolder(boolean enabled, ChatItem callback) {
        this.enabled = enabled;
        this.callback = callback;
    }

    public ChatItem getCallback() {
        return callback;
    }
}
