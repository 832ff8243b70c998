package app.chatlist;

/**
 * Takes the chat list entries one by one and gathers them into the groups of the chat list.
 */
interface BadgeCollector {
    void accept(ChatListEntry entry);

    ItemGroup getCounts();
}
