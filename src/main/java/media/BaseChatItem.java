/*
 * Base chat item holding a mode fixed at construction and a chat id that stays null until
 * setChatId. The package-private constructor admits only subclasses in this package.
 */
package media;

import app.chat.entries.ModeType;
import message.model.ChatItem;

public abstract class BaseChatItem implements ChatItem {
    private final ModeType chatInfo;
    private String chatId;

    BaseChatItem(ModeType modeType) {
        this.chatInfo = modeType;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    @Override
    public String getChatId() {
        return this.chatId;
    }

    @Override
    public ModeType getChatInfo() {
        return this.chatInfo;
    }
}
