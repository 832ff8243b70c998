package app.chatlist;

/**
 * One user's entry of the chat list; its newest row decides where the entry is listed.
 */
interface ChatListEntry {
    /**
     * The row of the entry's most recent chat, or null when the entry has none.
     */
    ChatMessageItem findLatestItem();
}
