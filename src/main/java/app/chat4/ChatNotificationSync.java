/*
 * Handles sync items of type 1. It matches each entry of a ChatFilter payload against the entries
 * already in the sync store, which are read once through findAll, and splits them into new and
 * updated entries. New primary-channel chat entries get their message text rebuilt before they are
 * stored. After the loop it saves the results and may advance the stored message id. It then
 * informs the ChatEventListener and reports the touched chat ids. The notification reason and the
 * set of entry types seen are built up across the loop, and together they decide which listener
 * call is made.
 */
package app.chat4;

import app.chat3.ChatFilter;
import app.core.MessageTextHelper;
import alive.dao.PieceDao;
import app.entries.ChatEntry;
import app.entries.EntryView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.servers.push.ENotificationReason;
import com.daltador.alive.servers.push.IChatNotification;
import com.daltador.alive.servers.push.NotificationEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ChatNotificationSync extends ChatSyncHandler implements ChatSyncTarget {

    private ChatEventListener listener;

    ChatNotificationSync(ProfileAccess host, ChatEventListener listener) {
        super(host);
        this.listener = listener;
    }

    private ChatEventListener getListener() {
        return listener;
    }

    private PieceDao getSettings() {
        return getHost().getSessionStore().getSyncService();
    }

    private Map getSettingsMap(PieceDao settings) {
        return settings.findAll();
    }

    /**
     * Adds the chat id of each chat-type entry to the accumulator, skipping other types and null
     * or empty ids; elements are cast to EntryView, so any other element type throws
     * ClassCastException.
     */
    private static void collectChatIds(Collection accumulator, Iterable notifications) {
        for (EntryView notification : (Iterable<EntryView>) notifications) {
            if (!notification.isChatType()) continue;
            String chatId = notification.getChatId();
            if (StringHelper.isNullOrEmpty(chatId)) continue;
            accumulator.add(chatId);
        }
    }

    @Override
    public void submit(ChatSyncItem syncItem) {

        // Any item type other than 1 returns at once, without touching the store or the listener.
        if (syncItem.getType() != 1) return;

        ChatFilter token = syncItem.getPayload();
        ChatEventListener listener = getListener();

        ProfileAccess host = getHost();
        List filtered;

        // While more pages follow, the items first go through filterVisible; on the last page they
        // are used unfiltered.
        if (token.isHasMore()) {
            filtered = filterVisible(token.getItems());
        } else {
            filtered = token.getItems();
            if (token.isLoaded() && filtered.size() == 0) {
                persistBatch(filtered);
            }
            isEnabled();
        }

        boolean chatNotify;
        try {
            // Bit 1 of the account's chat push setting turns chat notifications on.
            chatNotify = (host.getAccount().getNotifyChatPush() & 1) != 0;
        } catch (Exception e) {
            // Any exception while reading the setting leaves chat notifications on.
            chatNotify = true;
        }

        // MESSAGE_NEW, set by a new primary-channel entry with notify 1, overwrites any earlier
        // reason. MESSAGE_DELETED is only set while the reason is still NONE, so MESSAGE_NEW wins
        // whatever the order.
        ENotificationReason reason = ENotificationReason.NONE;

        PieceDao settings = getSettings();

        // With nothing to process, only a loaded and complete filter triggers onSyncResult, and
        // the method returns before any stored entries are read.
        if (filtered.size() == 0) {
            if (token.isLoaded() && token.isComplete()) {
                onSyncResult(settings, true, chatNotify);
            }
            return;
        }

        Map mediaMap = loadUserInfo(filtered);
        // A copy, so applyUserInfo can change entries without touching the map loadUserInfo
        // returned.
        Map mutableMediaMap = new HashMap(mediaMap);
        Map settingsMap = getSettingsMap(settings);

        List newItems = new ArrayList();
        Set updatedEntries = new HashSet();
        Set soakedTypes = new HashSet();
        Set touchedChats = new HashSet();
        // Highest server id among chat-type entries only; non-chat entries never raise it, and if
        // it stays 0 applyMessageId is skipped.
        long maxServerId = 0L;

        for (EntryView item : (List<EntryView>) filtered) {
            ChatEntry existing = findEntry(item, settingsMap);

            if (!item.isChatType()) {

                // A type-eight entry is added only when it is unknown, or takes the incoming
                // server id when the stored marker matches; with a differing marker nothing
                // happens. Other non-chat types end in state 2, and a change counts only when the
                // stored entry was not already in state 2.
                if (item.isTypeEight()) {
                    if (existing == null) {
                        newItems.add(item);
                        soakedTypes.add(8);
                    } else {
                        if (existing.getMarker().equals(item.getMarker())) {
                            existing.setServerId(item.getServerId());
                            updatedEntries.add(existing);
                        }
                    }
                } else {
                    if (existing == null) {
                        item.setState(2);
                        newItems.add(item);
                        onDataChanged();
                    } else if (existing.getState() != 2) {
                        existing.setState(2);
                        updatedEntries.add(existing);
                        onDataChanged();
                    }
                }
                continue;
            }

            if (maxServerId < item.getServerId()) {
                maxServerId = item.getServerId();
            }

            // An unknown chat entry is always added; with chat notifications off it is stored in
            // state 1.
            if (existing == null) {
                if (item.isChatType() && item.isPrimaryChannel()) {
                    List messages = item.getMeta().getMessages();
                    for (NotificationEntry msg : (List<NotificationEntry>) messages) {
                        // The message text is stripped of its styles, the display text is built from
                        // it and stored with its smileys as codes. Decorator entries get decorator
                        // text instead.
                        String decrypted = SecurityHelper.stripStyles(msg.getMessage());
                        if (item.isTypeSeven()) {
                            if (item.isDecorator()) {
                                msg.setMessage(MessageTextHelper.getLabelForType(msg.getType2()));
                            } else {
                                String text = MessageTextHelper.gameNotificationText(
                                        item.getSubType(),
                                        msg.getType2(),
                                        item.getMeta().getGmRound(),
                                        item.getMeta().getGmFinish(),
                                        decrypted
                                );
                                msg.setMessage(SecurityHelper.processTextSegments(text));
                            }
                            soakedTypes.add(7);
                        } else {
                            if (item.isDecorator()) {
                                msg.setMessage(MessageTextHelper.getLabelForType(msg.getType2()));
                            } else {
                                String text = MessageTextHelper.transferPreviewText(item, decrypted);
                                msg.setMessage(SecurityHelper.processTextSegments(text));
                            }
                            soakedTypes.add(item.isChatType() ? 1 : 8);
                        }
                    }

                    if (!token.isHasMore()) {
                        applyUserInfo(item, mutableMediaMap);
                    }

                    if (item.getNotify() == 1) {
                        reason = ENotificationReason.MESSAGE_NEW;
                    }
                }
                if (!chatNotify) item.setState(1);
                newItems.add(item);
            } else {
                // For a known chat entry with the same marker, only the server id is refreshed.
                // With a different marker, a stored id above 0 that differs from the incoming one
                // makes the incoming entry a new state-2 entry, for example stored 40 and incoming
                // 41. A stored id of 0 or less adopts the incoming id, and equal positive ids
                // change nothing.
                if (existing.getMarker().equals(item.getMarker())) {
                    existing.setServerId(item.getServerId());
                    updatedEntries.add(existing);
                } else {
                    if (existing.getServerId() > 0L && existing.getServerId() != item.getServerId()) {
                        item.setState(2);
                        newItems.add(item);
                        onDataChanged();
                        if (item.isTypeSeven()) {
                            soakedTypes.add(7);
                        } else if (item.isChatType()) {
                            soakedTypes.add(1);
                        } else if (item.isTypeEight()) {
                            soakedTypes.add(8);
                        }
                        if (reason == ENotificationReason.NONE) {
                            reason = ENotificationReason.MESSAGE_DELETED;
                        }
                    } else if (existing.getServerId() <= 0L) {
                        existing.setServerId(item.getServerId());
                        updatedEntries.add(existing);
                    }
                }
            }
        }

        // Collects chat ids from updated and new chat entries; the loop below also adds the id of
        // every new entry of any type.
        collectChatIds(touchedChats, updatedEntries);
        collectChatIds(touchedChats, newItems);

        for (EntryView item : (List<EntryView>) newItems) {
            touchedChats.add(item.getChatId());
        }

        saveCollection(updatedEntries, settings);
        persistList(newItems, settings);

        // The message id advances only on a loaded last page that held at least one chat entry
        // with a positive server id.
        if (token.isLoaded() && !token.isHasMore() && maxServerId > 0L) {
            applyMessageId(maxServerId, settings);
        }

        // Reached on every non-empty run, even when no entry was added or updated.
        listener.onStateChanged(token.isLoaded(), settings);

        // The listener gets all incoming entries, not only new ones. They are grouped by chat id
        // if type 1 or 7 was seen, or passed as a flat list if only type 8 was; with none of
        // these, no notification is sent.
        if (chatNotify) {
            if (soakedTypes.contains(1) ||
                    soakedTypes.contains(7)) {
                Map grouped = groupByChat(filtered);
                listener.onNotificationMap(reason, grouped);
            } else if (soakedTypes.contains(8)) {
                listener.onNotification(reason, filtered);
            }
        }

        // Touched chats are reported only once the filter is loaded and complete.
        if (token.isLoaded() && token.isComplete()) {
            getNotifier().notifyChatsChanged(touchedChats);
        }
    }

    /**
     * Builds a map from chat id to entry list, keeping input order in each list; entries in chats
     * A, B, A give {A: [first, third], B: [second]}.
     */
    private Map groupByChat(List entries) {
        Map grouped = new HashMap();
        for (Object entryObj : entries) {
            IChatNotification entry = (EntryView) entryObj;
            String chatId = entry.getChatId();
            List chatEntries = (List) grouped.get(chatId);
            if (chatEntries == null) {
                chatEntries = new ArrayList();
                grouped.put(chatId, chatEntries);
            }
            chatEntries.add(entry);
        }
        return grouped;
    }
}
