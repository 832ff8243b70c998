/*
 * Coordinates the hidden and visible marks on chat entries and the status messages that follow
 * changes to them. markHidden and markVisible set one bit on each entry of the given groups, and
 * removeMessages clears both bits. Each of them writes the changed entries in one repository call,
 * queues a status message per changed entry unless its chat id came from a selected group, and
 * broadcasts an approve state for every group's chat uid. The constructor hands the session's
 * logger, lookup delegate and text transformer to static setters, then builds the outgoing queue
 * and pending-chat tracker around this instance and a main-looper broadcaster that it also gives
 * to the session's event bus. collectDeleted deletes chats and their rows and returns change sets
 * for receivers.
 */
package app.chat.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.chat.entities.EntryChatMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import app.account.AccountSession;
import app.account.ChatInfo;
import media.MediaDownloadListener;
import users.UserInfo;
import app.network.AppLog;
import app.network.TextTransformer;
import app.chat.ChatDatabase;
import app.common.LookupDelegate;
import chat.message.ChatEntry;
import chat.message.ChatView;
import chat.message.MessageBatch;
import chat.message.MessageFactory;
import chat.message.MessageFlags;

public final class ChatMessageDispatcher {

    private final MediaDownloadListener eventBus;
    private final PendingChats eventDispatcher;
    private final OutgoingMessageQueue outQueue;
    private final ChatBroadcaster broadcaster;
    public final MessageFlags primaryGroup = new MessageFlags(MessageFlags.PRIMARY_TYPES);
    public final MessageFlags secondaryGroup = new MessageFlags(MessageFlags.SECONDARY_TYPES);
    private final AccountSession session;
    private final Set<String> syncUserIds = new HashSet<>();

    public ChatMessageDispatcher(Context context, AccountSession session) {
        AppLog.setLogger(session.getLogger());
        LookupDelegate.setDelegate(session.getLookupDelegate());
        TextTransformer.setTransformer(session);
        this.session = session;
        outQueue = new OutgoingMessageQueue(this);
        eventDispatcher = new PendingChats(this);
        // A main-looper Handler, so routines given to the broadcaster's runDelayed execute on the
        // UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        broadcaster = new ChatBroadcaster(context, handler, session);
        eventBus = session.getEventBus();
        // The event bus receives this same broadcaster, so its events and this class's go out
        // through one sender.
        eventBus.setBroadcaster(broadcaster);
    }

    /**
     * Entries in a selected group get no status message; an unselected entry with the visible bit
     * gets state 2, and one with only the hidden bit gets state 1. Example: an unselected entry
     * with flags 24 is cleared to 0 and queues status (2, 2); with flags 16 it queues (2, 1).
     * Every group's chat uid is listed and its notifications cleared, even when none of its
     * entries changed.
     */
    public void removeMessages(Collection<MessageGroup> groups) {
        if(groups == null || groups.isEmpty()) {
            return;
        }
        List<ChatView> changedEntries = new ArrayList<>();
        ArrayList<String> chatsToRemove = new ArrayList<>();
        Set<String> failedChats = new HashSet<>();
        Set<String> pendingChats = new HashSet<>();

        for(MessageGroup group : groups) {
            for(ChatView entry : group) {
                int flags = entry.getFlags();
                // Only entries marked by markHidden (16) or markVisible (8) are reset
                if((flags & (16 | 8)) == 0) {
                    continue;
                }
                // Both sets are keyed by chat id, not by entry: one entry from a selected group
                // suppresses messages for every changed entry of that chat, and one visible entry
                // makes the whole chat report state 2.
                if(group.isSelected()) {
                    pendingChats.add(entry.getChatId());
                } else if ((flags & 8) != 0) {
                    failedChats.add(entry.getChatId());
                }
                entry.setFlags(flags & ~(16 | 8));
                changedEntries.add(entry);
            }
            String uid = group.getChatUid();
            chatsToRemove.add(uid);
            session.getNotifier().clearChat(uid);
        }
        // The database write comes first and the block shares one catch, so if it throws, no
        // status message or approve-state broadcast goes out.
        try {
            getDatabase().getChatRepository().updateChatTypes(changedEntries);
            for(ChatView entry : changedEntries) {
                if(!pendingChats.contains(entry.getChatId())) {
                    int state;
                    if(failedChats.contains(entry.getChatId())) {
                        state = 2;
                    } else {
                        state = 1;
                    }
                    sendMessage(entry, 2, state);
                }
            }
            // Approve state 1 follows removal; markVisible sends 2 and markHidden 3 through
            // updateFlags.
            getBroadcaster().sendApproveState(chatsToRemove, 1);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    private void sendStateMessage(ChatView entry, int state) {
        sendMessage(entry, state, 1);
    }

    // Maps a flag kind to its bits: 1 covers both 8 and 16
    private static int flagToMask(int flag) {
        // Any kind other than 1, 2 or 3 yields mask 0, so setFlag's add branch passes its check
        // and writes, while its remove branch returns false.
        switch(flag) {
            default:
                return 0;
            case 1:
                return 24;
            case 2:
                return 8;
            case 3:
                return 16;
        }
    }

    /**
     * Entries already carrying the bit are left out, so calling markHidden twice queues nothing
     * the second time, yet the approve-state broadcast still goes out for every group. Status
     * messages carry the given state with aux 1, and the approve broadcast carries type.
     */
    private void updateFlags(Collection<MessageGroup> groups, int flag, int state, int type) {
        if(groups == null || groups.isEmpty()) {
            return;
        }
        List<ChatView> changedEntries = new ArrayList<>();
        ArrayList<String> chatsToNotify = new ArrayList<>();
        Set<String> pendingChats = new HashSet<>();

        for(MessageGroup group : groups) {
            for(ChatView entry : group) {
                int flags = entry.getFlags();
                if((flags & flag) != 0) {
                    continue;
                }
                entry.setFlags(flags | flag);
                changedEntries.add(entry);
                if(group.isSelected()) {
                    pendingChats.add(entry.getChatId());
                }
            }
            String uid = group.getChatUid();
            chatsToNotify.add(uid);
        }
        try {
            getDatabase().getChatRepository().updateChatTypes(changedEntries);
            for(ChatView entry : changedEntries) {
                if(!pendingChats.contains(entry.getChatId())) {
                    sendStateMessage(entry, state);
                }
            }
            getBroadcaster().sendApproveState(chatsToNotify, type);

            // The cache is refreshed last, only after the write and the broadcasts have run
            // without throwing.
            AccountSession session = getSession();
            session.getCache().update(changedEntries);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Queues a chat message built with kind 5 and the JSON body {"cf":0}, then records cf state 0
     * for the group and marks the chat pending. The two local changes happen only after submit
     * returns; an exception from building the JSON or from submit skips both.
     */
    public void sendCf(ChatInfo chat, String groupUid) {
        try {
            JSONObject object = new JSONObject();
            object.put("cf", 0);
            EntryChatMessage entry = MessageFactory.createChatMessage(5, chat.getChatId(), getSession().getAccount(), object.toString());
            getOutQueue().submit(new MessageBatch().addChatMessage(entry));
            chat.setCfState(groupUid, 0);
            getEventDispatcher().addPending(chat.getChatId());
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Returns true only when the entry was changed and written. Kind 1 always clears both bits and
     * writes, even if neither was set; kinds 2 and 3 return false without writing when the bit is
     * already in the requested state. Example: flags 8, kind 2, add true returns false; with add
     * false it removes 8 and returns true. Any exception also gives false.
     */
    boolean setFlag(ChatEntry chatEntry, int flag, boolean add) {
        int mask = flagToMask(flag);
        try {
            if(flag == 1) {
                chatEntry.removeFlags(mask);
            } else if (add) {
                if ((chatEntry.getFlags() & mask) != 0) {
                    return false;
                }
                chatEntry.addFlags(mask);
            } else {
                if ((chatEntry.getFlags() & mask) == 0) {
                    return false;
                }
                chatEntry.removeFlags(mask);
            }
            getDatabase().getChatRepository().updateChatType(chatEntry);
            return true;
        } catch (Exception e) {
            AppLog.logException(e);
            return false;
        }
    }

    public void markHidden(Collection<MessageGroup> groups) {
        // Sets bit 16, queues status messages with state 3 and broadcasts approve state 3.
        updateFlags(groups, 16, 3, 3);
    }

    public void markVisible(Collection<MessageGroup> groups) {
        // Sets bit 8, queues status messages with state 1 and broadcasts approve state 2.
        updateFlags(groups, 8, 1, 2);
    }

    /**
     * Sends the message as a one-message batch, so it follows the same store-and-queue path as any
     * other batch.
     */
    private void sendMessage(ChatView entry, int state, int aux) {
        final EntryChatMessage chatMessage = MessageFactory.createStatusMessage(state, aux, entry.getChatId());
        getOutQueue().submit(new MessageBatch().addChatMessage((fillMessage(chatMessage, entry, getSession().getAccount()))));
    }

    /**
     * Chat uid and chat row id come from the entry, user id and uid from the account, and the
     * message id is set to -1.
     */
    private EntryChatMessage fillMessage(EntryChatMessage message, ChatView entry, UserInfo user) {
        message.setChatUID(entry.getChatId());
        message.setChatId(entry.getId());
        message.setUserId(user.getId());
        message.setUserUID(user.getUid());
        message.setMessageId(-1);
        return message;
    }

    /**
     * Collects the row id of every chat found and evicts every uid from the session cache, whether
     * found or not. It then deletes entries, chat rows, search-index rows, user links and chats by
     * those ids, in that order. Only found chats with a non-empty chat id yield a change set,
     * flagged 64. On an exception the change sets gathered so far are returned.
     */
    public List<ChatChanges> collectDeleted(List<String> uids) {
        List<ChatChanges> result = new ArrayList<>();
        try {
            if(uids != null && uids.size() > 0) {
                List<Integer> ids = new ArrayList<>(uids.size());
                String userUid = getSession().getAccount().getUid();
                for(String uid : uids) {
                    ChatEntry entry = getDatabase().getChatRepository().findChat(uid, false);
                    if(entry != null) {
                        ids.add(entry.getId());
                        if(!StringHelper.isEmpty(entry.getChatId())) {
                            ChatChanges changes = new ChatChanges(userUid, entry);
                            changes.addFlag(64);
                            result.add(changes);
                        }
                    }
                    getSession().getCache().evict(uid);
                }
                getDatabase().getEntryDao().deleteByIds(ids);
                getDatabase().getChatDao().deleteByIds(ids);
                getDatabase().getFtsIndexListener().deleteByChatIds(ids);
                getDatabase().getChatRepository().deleteChatUserLinks(ids);
                getDatabase().getChatRepository().deleteChats(ids);
            }
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return result;
    }

    /**
     * The user ids whose sync a poll or open has asked for; callers add to the set.
     */
    public Set<String> requestSync() {
        // Returns the live set rather than a copy, so additions are seen by every holder of it.
        return syncUserIds;
    }

    public MediaDownloadListener getEventBus() {
        return eventBus;
    }

    public PendingChats getEventDispatcher() {
        return eventDispatcher;
    }

    public ChatDatabase getDatabase() {
        // Fetched from the session on each call rather than kept in a field.
        return getSession().getChatDatabase();
    }

    public AccountSession getSession() {
        return session;
    }

    public OutgoingMessageQueue getOutQueue() {
        return outQueue;
    }

    public ChatBroadcaster getBroadcaster() {
        return broadcaster;
    }

    /**
     * Equivalent to removeMessages with one group, so that group's chat uid is still broadcast
     * with approve state 1.
     */
    public void removeGroup(MessageGroup group) {
        List<MessageGroup> list = Functions.listOf(group);
        removeMessages(list);
    }
}
