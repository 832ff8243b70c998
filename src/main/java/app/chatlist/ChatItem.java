/*
 * Contract for a chat list entry: listener attach and detach, preview, sort key, pinned state,
 * identity check and unread count.
 */
package app.chatlist;

import com.daltador.alive.models.IModelBase;

public interface ChatItem extends IModelBase {
    void attachTo(ChatEvents listener);

    void detachFrom(ChatEvents listener);

    CharSequence getPreview();

    long getSortKey();

    boolean isPinned();

    boolean isSameAs(ChatItem other);

    int getUnreadCount();
}
