package app.account;

import java.util.List;
import java.util.Map;

import chat.message.ChatEntry;

/**
 * Shows and clears the notifications of chats.
 */
public interface Notifier {

    void clearChat(String chatUid);

    void showNotifications(ChatEntry chat, List messages, Map users);
}
