/*
 * Keeps two lock-free references: the furthest item reported as seen and the newest message marked
 * seen. markSeen only moves each forward using compare-and-set retry loops, so concurrent callers
 * cannot move them back.
 */
package chat.state;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.LastSeenItem;

import chat.message.ItemInfo;

import app.chat5.ChatMessageContainer;

import java.util.concurrent.atomic.AtomicReference;

public class LastSeenTracker {
    private AtomicReference seenItem = new AtomicReference();
    private AtomicReference seenMessage = new AtomicReference();

    private boolean isSeenMessage(int message) {
        ItemInfo item = (ItemInfo) this.seenMessage.get();
        return item != null && item.getItemId() == message;
    }

    public ItemInfo getSeenItem() {
        return (ItemInfo) this.seenItem.get();
    }

    /**
     * Reuses the stored item when this item's message is the one last marked and the stored id is
     * at least the item's composite id; otherwise wraps the item anew.
     */
    public ItemInfo getSeenItemFor(IChatItem item) {
        ItemInfo info;

        if (isSeenMessage(item.getMessageId())) {
            info = (ItemInfo) this.seenItem.get();

            if (info == null || info.getItemId() < item.getCompositeId()) {
                info = new LastSeenItem(item);
            }
        } else {
            info = new LastSeenItem(item);
        }

        return info;
    }

    public void markSeen(ChatMessageContainer message) {
        ItemInfo info;
        Object latest;

        do {
            info = (ItemInfo) this.seenItem.get();

            // Stops without writing when the stored item already covers the message's max id, e.g.
            // stored 10 and max 8; a failed swap means another thread wrote, so the loop re-reads.
            if(info != null && message.getMaxMessageId() <= info.getItemId()) {
                break;
            }

            latest = message.getLatest();
        } while (!this.seenItem.compareAndSet(info, latest != null ? latest : message));

        do {
            info = (ItemInfo) this.seenMessage.get();

            // Same forward-only rule: a stored id at or above this message's id is kept.
            if(info != null && info.getItemId() >= message.getMessageId()) {
                break;
            }
        } while (!this.seenMessage.compareAndSet(info, message));
    }
}
