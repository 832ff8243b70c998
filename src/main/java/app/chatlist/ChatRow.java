package app.chatlist;

import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.models.ModelCountry;

import app.content.ChatCellLayouts;

/**
 * A chat-list row that stands for one user: the row's profile, its state flags and what the list
 * shows for it.
 */
public interface ChatRow extends ChatItem {

    /** The type of the chat the row belongs to. */
    int getCount();

    ChatCellLayouts.Gender getStatus();

    boolean isActive();

    ModelCountry getNationality();

    UserProfileData getProfile();

    /** True for the fixed (service) users that stay at the top. */
    boolean isFixedUser();

    boolean isBlocked();

    /** Reloads the profile fields that the row shows. */
    void resetProfileState();

    /** Drops the cached texts so that they are built again. */
    void invalidateText();
}
