package app.chatlist;

/**
 * What the blocked-user panel of the dialogues screen shows: whether the chat with the user is
 * blocked, and the user's context, which tells whether the chats are archived.
 */
public interface ChatEvent {
    boolean isBlocked();

    ChatViewContext getContext();
}
