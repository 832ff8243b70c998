/*
 * Declares read access to a chat's id, first and last message, count, status, cursor and input
 * text. It also declares per-message checks and actions such as ownership, highlighting, marking
 * read and removal from a queue, and access to two ack profiles.
 */
package app.chat5;

import app.chatlist.UserProfile;
import chat.message.ChatMessage;

public interface ChatState {
    boolean isOwnMessage(ChatMessageContainer chatMessageContainer);

    String getChatId();

    ChatMessageContainer getFirstMessage();

    int getCount();

    ChatMessageContainer getLastMessage();

    int getStatus();

    void setChatListener(ChatMessage chatMessage);

    void markMessageRead(ChatMessageContainer chatMessageContainer);

    UserProfile getPendingAck();

    boolean isHighlighted(ChatMessageContainer chatMessageContainer);

    boolean isMentioned(String userId);

    String getCursor();

    String getInputText();

    void setInputText(String text);

    void removeFromQueue(ChatMessageContainer chatMessageContainer);

    UserProfile getPrimaryAck();
}
