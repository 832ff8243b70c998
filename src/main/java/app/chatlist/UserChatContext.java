package app.chatlist;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.common.help_classes.StringHelper;

import chat.message.ChatView;

/**
 * What a dialogue screen shows of one user's chats, read from the entry the ChatManager2 keeps.
 * Once the chats are left the context reports itself focused, which closes the screen on its next
 * refresh.
 */
class UserChatContext implements ChatViewContext {
    private final UserSessionContext profile;
    private final UserChats chats;
    private volatile boolean left;

    UserChatContext(UserSessionContext profile, UserChats chats) {
        this.profile = profile;
        this.chats = chats;
    }

    @Override
    public String getUserId() {
        return chats.getUserId();
    }

    @Override
    public UserProfileData getUserProfile() {
        return chats.getAccount();
    }

    @Override
    public UserProfileData getCurrentUser() {
        return profile.getAccount();
    }

    @Override
    public ChatView getPrimaryChat() {
        return chats.getDefaultItem();
    }

    @Override
    public ChatView getSecondaryChat() {
        return chats.getPinnedItem();
    }

    @Override
    public boolean containsUser(String userId) {
        return StringHelper.areEqual(userId, getUserId())
                || StringHelper.areEqual(userId, profile.getUserId());
    }

    /**
     * The user's profile carries the same flag 64 that marks a chat row active.
     */
    @Override
    public boolean isActive() {
        return ProfileUtils.hasFlag(getUserProfile(), 64);
    }

    @Override
    public boolean isFocused() {
        return left;
    }

    /**
     * True while the context has the user's profile to show.
     */
    @Override
    public boolean isEmpty() {
        return getUserProfile() != null;
    }

    @Override
    public boolean isArchived() {
        return (chats.getFlags() & 4) != 0;
    }

    UserChats getChats() {
        return chats;
    }

    void markLeft() {
        left = true;
    }
}
