package app.chatlist;

/**
 * Hears where items were added to, removed from or changed in a sorted item list, by position.
 */
interface CountListener {
    void onBadgeAdded(int position);

    void onBadgeRemoved(int position);

    void onBadgeUpdated(int position);
}
