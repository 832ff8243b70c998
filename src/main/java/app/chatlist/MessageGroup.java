/*
 * Keeps a group's chat entries keyed by chat id and derives from them a visible list and the OR of
 * the visible entries' flags. Each add, remove or refresh rebuilds both from scratch, records a
 * nanoTime stamp and then calls the subclass hook onChanged on the caller's thread. Pinned and
 * default lookups scan the visible snapshot, and getCount is left to subclasses.
 */
package app.chatlist;

import app.common.AppDateFormatter;
import chat.message.ChatEntry;
import chat.message.ChatView;
import chat.message.MessageTypes;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LogHelper;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract class MessageGroup implements MessageSource {
    private final UserSessionContext profile;
    private final UserProfileData account;
    private final Map itemsById;
    /**
     * Replaced wholesale on each rebuild and never edited in place, so a reader holding it sees
     * one complete snapshot.
     */
    private volatile List visibleItems;
    private volatile int flags;
    /**
     * System.nanoTime of the last rebuild; it means something only when compared with another
     * nanoTime value, not as a clock time.
     */
    private volatile long lastUpdate;

    MessageGroup(UserSessionContext account, UserProfileData userProfile) {
        this.account = userProfile;
        this.profile = account;
        itemsById = new HashMap();
        visibleItems = new ArrayList();
    }

    private ChatView findFirstOfType(int type) {
        return (ChatView) Functions.find(visibleItems, entry -> hasType(type, (ChatEntry) entry));
    }

    /**
     * Returns null when the row's last item text is empty or fails to parse; parse failures are
     * logged, not thrown.
     */
    static Date parseDate(ChatView row) {
        try {
            if (!StringHelper.isEmpty(row.getLastItemText())) {
                return AppDateFormatter.parseDateTime(row.getLastItemText());
            }
        } catch (ParseException e) {
            LogHelper.logException(e);
        }
        return null;
    }

    /**
     * True only when the entry's parent id equals parentId and its max number is 0; recompute
     * hides such entries for the account's own id.
     */
    static boolean isRootChildOf(int parentId, ChatEntry entry) {
        return parentId == entry.getParentId() && entry.getMaxNumber() == 0;
    }

    private static Boolean typeFlagOf(ChatEntry entry) {
        return MessageTypes.isBasicType(entry.getType());
    }

    private static Boolean hasType(int type, ChatEntry entry) {
        return entry.getType() == type;
    }

    // Rebuilds the visible list and its combined flags from all stored entries.
    private void recompute() {
        lastUpdate = System.nanoTime();
        List items = new ArrayList();
        int flags = 0;
        for (ChatEntry entry : (Collection<ChatEntry>) itemsById.values()) {
            if (isRootChildOf(this.account.getId(), entry)) {
                continue;
            }
            items.add(entry);
            flags |= entry.getFlags();
        }
        // Assigned only after the loop, so neither field ever holds a partly built value.
        this.flags = flags;
        visibleItems = items;
        // Fires on every mutation, even one that changes nothing visible, such as removing an
        // unknown id.
        onChanged();
    }

    protected abstract void onChanged();

    @Override
    public ChatView getPinnedItem() {
        return findFirstOfType(4);
    }

    @Override
    public ChatView getDefaultItem() {
        // Prefers the first visible entry of type 0; if there is none, falls back to the first
        // entry whose type MessageTypes counts as basic.
        ChatView row = findFirstOfType(0);
        return row == null
                ? (ChatView) Functions.find(visibleItems, entry -> typeFlagOf((ChatEntry) entry))
                : row;
    }

    void forEachVisible(Functions.IAction1 action) {
        Functions.forEach(visibleItems, action);
    }

    @Override
    public UserSessionContext getProfile() {
        return profile;
    }

    public UserProfileData getAccount() {
        return account;
    }

    @Override
    public boolean isEmpty() {
        return visibleItems.isEmpty();
    }

    @Override
    public int getFlags() {
        return flags;
    }

    long getLastUpdate() {
        return lastUpdate;
    }

    void addMessage(ChatEntry entry) {
        // A later entry with the same chat id replaces the earlier one.
        itemsById.put(entry.getChatId(), entry);
        recompute();
    }

    void removeMessage(String entry) {
        itemsById.remove(entry);
        recompute();
    }

    void refresh() {
        recompute();
    }

    /**
     * A fresh copy, so callers can change it without touching the shared snapshot.
     */
    List copyVisible() {
        return new ArrayList(visibleItems);
    }
}
