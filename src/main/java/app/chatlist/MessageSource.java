package app.chatlist;

import chat.message.ChatView;
import com.daltador.alive.entities.profile.ProfileSession2;

/**
 * Read-only view of one profile's message group.
 */
interface MessageSource {
    ChatView getPinnedItem();

    ChatView getDefaultItem();

    ProfileSession2 getProfile();

    boolean isEmpty();

    int getFlags();

    int getCount();
}
