package app.chatlist;

import com.daltador.alive.entities.profile.UserProfileData;

import chat.message.ChatView;

/**
 * One user of the chat list with the two chats held with that user and the user's role there.
 */
public interface ChatParticipant {
    String getUserId();

    ChatView getPrimaryIcon();

    ChatView getSecondaryIcon();

    boolean isOwner();

    boolean isModerator();

    boolean isVip();

    boolean hasRole(String userId);

    UserProfileData getProfile();
}
