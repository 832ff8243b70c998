/*
 * Decides from scroll callbacks whether the host should be told of a new last-seen item. Each
 * scroll path widens the tracked earliest and latest items, compares them with the host's
 * getViewMode number m and message count, and on a match passes an item to setMessageListener and
 * runs the onNotified hook. Downward scrolls take the item to send from the shared
 * LastSeenTracker.
 */
package chat.state;

import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.LastSeenItem;

import app.chat5.ChatHost;
import chat.message.ItemInfo;

/**
 * Reports the last-seen message to the host. The earliest and latest items only widen across
 * calls, and during an update (between beginUpdate and endUpdate) neither notify path does
 * anything.
 */
public abstract class ChatLastSeenReporter {
    private final ChatHost host;
    private IChatItem latestItem;
    private IChatItem earliestItem;
    private boolean suspended;
    private final LastSeenTracker tracker = new LastSeenTracker();

    protected ChatLastSeenReporter(ChatHost model) {
        this.host = model;
    }

    private int getHostMinNumber() {
        return this.host.getMessageCount();
    }

    private int getHostMaxNumber() {
        return this.host.getViewMode();
    }

    /**
     * A null item counts as 0, so keepEarliest stores it whenever the held earliest has a positive
     * number.
     */
    private int numberOf(IChatItem item) {
        return item != null ? item.getMessageNumber() : 0;
    }

    private IChatItem keepEarliest(IChatItem item) {
        if (this.earliestItem == null || this.earliestItem.getMessageNumber() > numberOf(item)) {
            this.earliestItem = item;
        }

        return this.earliestItem;
    }

    private IChatItem keepLatest(IChatItem item) {
        if (this.latestItem == null || this.latestItem.getMessageNumber() < item.getMessageNumber()) {
            this.latestItem = item;
        }

        return this.latestItem;
    }

    public void beginUpdate() {
        this.suspended = true;
    }

    public void endUpdate() {
        this.suspended = false;
    }

    public LastSeenTracker getSeenTracker() {
        return this.tracker;
    }

    public boolean hasPending() {
        return this.suspended;
    }

    /**
     * Reads as: m is 0, or (m at least the earliest number, or m equals the message count and the
     * earliest is one above it) with m below the latest number. E.g. m 5, earliest 3, latest 8
     * notifies; with count 5, earliest 7 does not, earliest 6 does.
     */
    public final void onRangeScrolledUp(IChatItem earliest, IChatItem latest) {
        if (!this.suspended && latest != null && latest.isMessage()) {
            IChatItem earliestClause = keepEarliest(earliest);
            IChatItem latestClause = keepLatest(latest);
            int layoutMode = getHostMaxNumber();

            if (layoutMode == 0 || (layoutMode >= numberOf(earliestClause)
                    || layoutMode == getHostMinNumber() && numberOf(earliestClause) == layoutMode + 1)
                    && layoutMode < latestClause.getMessageNumber()) {
                this.host.setMessageListener(new LastSeenItem(latestClause));
                onNotified();
            }
        }
    }

    /**
     * Hook run after each scroll notification; does nothing by default.
     */
    public void onNotified() {
    }

    /**
     * Sends the tracker's current seen item regardless of suspension; it is null until markSeen
     * has run.
     */
    public void sendLastSeen() {
        this.host.setMessageListener(this.tracker.getSeenItem());
    }

    public final void onRangeScrolledDown(IChatItem earliest, IChatItem latest) {
        if (!this.suspended && earliest != null && earliest.isMessage()) {
            keepEarliest(earliest);

            IChatItem latestClause = keepLatest(latest);
            int layoutMode = getHostMaxNumber();
            int messageNumber = earliest.getMessageNumber();

            // Passes when m is 0 and the earliest is number 1, when m is at least the earliest
            // minus 1, or when m equals the message count; m 4 with earliest 5 passes. The
            // tracker's item is then sent only if its number reaches the earliest and exceeds m.
            if (layoutMode == 0 && messageNumber == 1 || layoutMode >= messageNumber - 1 || layoutMode == getHostMinNumber()) {
                ItemInfo info = getSeenTracker().getSeenItemFor(latestClause);

                if (info.getItemNumber() >= messageNumber && info.getItemNumber() > layoutMode) {
                    this.host.setMessageListener(info);
                    onNotified();
                }
            }
        }
    }
}
