/*
 * Base contract for chat items: a chat id and a ModeType.
 */
package message.model;

import app.chat.entries.ModeType;

public interface ChatItem {
    String getChatId();
    ModeType getChatInfo();

}
