/*
 * Carries one ChatItem, set at construction and read back through getExtraData.
 */
package events;

import app.model.ChatItem;

public class ExtraDataHolder {
    private ChatItem extraData;

    public ExtraDataHolder(ChatItem extraData) {
        this.extraData = extraData;
    }

    public ChatItem getExtraData() {
        return this.extraData;
    }
}
