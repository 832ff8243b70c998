/*
 * Base class for the tasks run through the sync service. It gives access to the engine,
 * dispatcher, session, outgoing queue, broadcaster and pending chats. mergeChats folds ChatChanges
 * by chat id and saveChats broadcasts the resulting map. syncMessages runs ChatListSync over
 * moments and posts the resulting view-state updates to the session executor as message group
 * changes.
 */
package app.chat.sync;

import app.account.AccountSession;
import users.UserInfo;
import app.chatsync.ChatListSync;
import app.chatsync.ChatSyncBase;
import app.network.ObfuscatedTask;

import com.daltador.alive.common.log.LogWriter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SyncTask extends ObfuscatedTask {
    private final SyncEngine engine;

    SyncTask(String type, SyncEngine eng) {
        super(type);
        engine = eng;
    }

    /**
     * Runs later on the session's executor. For each update with a view state, each string in its
     * messages is used to look up items by user uid, grouped and marked selected from the unread
     * state. The groups are bucketed by lastViewId: 1 removes them, 3 hides them and 2 shows them;
     * other values are ignored. A failing lookup is logged and skipped.
     */
    private void dispatchUpdates(final Collection updates) {
        AccountSession session = getConnection();
        UserInfo account = session.getAccount();
        final int zone = account.getId();

        session.execute(new Runnable() {
            public void run() {
                List archivedGroups = new ArrayList();
                List readGroups = new ArrayList();
                List outGroups = new ArrayList();

                for (Object rawUpdate : updates) {
                    ChatSyncBase.ChatUpdate update = (ChatSyncBase.ChatUpdate) rawUpdate;
                    ChatSyncBase.ViewState vs = update.getViewState();
                    if (vs == null) continue;

                    for (Object rawMessageIds : update.getMessages()) {
                         String messageIds = (String) rawMessageIds;

                        try {
                            List items = getState().getDatabase().getChatRepository().findByUserUid(messageIds);
                            MessageGroup group = new MessageGroup(messageIds, items);
                        if (group.isEmpty()) continue;

                        group.setSelected(vs.unread);

                        switch (vs.lastViewId) {
                            case 1:
                                archivedGroups.add(group);
                                break;
                            case 2:
                                readGroups.add(group);
                                break;
                            case 3:
                                outGroups.add(group);
                            }
                        } catch (Exception ex) {
                            LogWriter.logError(ex);
                        }
                    }
                }

                // The buckets are applied in order: removals, then hidden groups, then visible
                // groups.
                if (archivedGroups.size() > 0) {
                    getState().removeMessages(archivedGroups);
                }

                if (outGroups.size() > 0) {
                    getState().markHidden(outGroups);
                }

                if (readGroups.size() > 0) {
                    getState().markVisible(readGroups);
                }
            }
        });
    }

    protected SyncEngine getEngine() {
        return engine;
    }

    PendingChats getPendingChats() {
        return getState().getEventDispatcher();
    }

    protected ChatMessageDispatcher getState() {
        return getEngine().getState();
    }

    protected AccountSession getConnection() {
        return getState().getSession();
    }

    protected OutgoingMessageQueue getChatStore() {
        return getState().getOutQueue();
    }

    protected ChatBroadcaster getSettings() {
        return getState().getBroadcaster();
    }

    /**
     * The first change set for a chat id is stored as the object itself, so later merges change
     * that instance. A null source is ignored.
     */
    void mergeChats(Map where, Iterable from) {
        if (from == null) return;

        for (Iterator iterator = from.iterator(); iterator.hasNext(); ) {
            ChatChanges src = (ChatChanges) iterator.next();
            ChatChanges dest = (ChatChanges)where.get(src.getChatId());
            if (dest == null) {
                where.put(src.getChatId(), src);
            } else {
                dest.merge(src);
            }
        }
    }

    void saveChats(Map changes) {
        // An empty map is not broadcast.
        if (changes.size() == 0) return;

        ChatBroadcaster settings = getSettings();
        settings.sendUpdates(changes);
    }

    /**
     * Returns null for null or empty moments, or when there is no account. If the sync throws, the
     * ChatListSync already built is still returned, so the caller merges whatever it collected.
     * Updates are dispatched asynchronously, and the returned object is iterated by mergeChats as
     * ChatChanges.
     */
    ChatSyncBase syncMessages(List moments) {

        ChatListSync sync = null;
        List updates = null;
        if (moments != null && !moments.isEmpty()) {
            try {
                UserInfo userInfo = getConnection().getAccount();
                if (userInfo == null) return null;

                sync = new ChatListSync(getState());
                updates = sync.syncAndCollect(moments);
            } catch (Exception ex) {
                LogWriter.logError(ex);
                return sync;
            }
        } else {
            return null;
        }

        try {
            if (updates != null && !updates.isEmpty()) {
                dispatchUpdates(updates);
                return sync;
            }
            return sync;
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }

        return sync;
    }
}
