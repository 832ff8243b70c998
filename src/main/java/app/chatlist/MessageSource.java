/*
 * Read-only view of a message group: pinned and default rows, profile, emptiness, combined flags
 * and count.
 */
package app.chatlist;

import chat.message.ChatView;
import com.daltador.alive.entities.profile.UserSessionContext;

interface MessageSource {
    ChatView getPinnedItem();

    ChatView getDefaultItem();

    UserSessionContext getProfile();

    boolean isEmpty();

    int getFlags();

    int getCount();
}
