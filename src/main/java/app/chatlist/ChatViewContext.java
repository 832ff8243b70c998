package app.chatlist;

import com.daltador.alive.entities.profile.UserProfileData;

import chat.message.ChatView;

/**
 * What a chat-list session shows: the user it is about, that user's two chats, and whether the
 * screen is in front.
 */
public interface ChatViewContext {

    String getUserId();

    UserProfileData getUserProfile();

    /** The signed-in user, added to the users of each conversation. */
    UserProfileData getCurrentUser();

    ChatView getPrimaryChat();

    ChatView getSecondaryChat();

    boolean containsUser(String userId);

    boolean isActive();

    boolean isFocused();

    boolean isEmpty();

    /** True when the user's chats are archived. */
    boolean isArchived();
}
