package app.chat.dispatch;

import app.db.provider.SoftEntityCache;

import chat.message.ChatEntry;

/**
 * The chats of one profile read from the database, by chat id, so that each chat is one object.
 */
public class ChatIdMessageSender extends SoftEntityCache {

    public Object get(String chatId) {
        return getEntry(chatId);
    }

    public void put(ChatEntry chat) {
        putEntry(chat.getChatId(), chat);
    }

    public void clear() {
        clearEntries();
    }
}
