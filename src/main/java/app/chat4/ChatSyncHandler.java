/*
 * Abstract base for chat sync work against the PieceDao taken from the host profile's session
 * store, run on one executor fetched from ExecutorPools when the handler is built. The public
 * scheduling calls wrap work in lambdas for that executor, and the dao calls sit in try blocks
 * that log failures, so a failure ends only that step. syncParticipants gathers joined chat ids
 * and later drops map keys outside that set, then marks them through the dao. Hooks such as
 * applyRange, onDataChanged, isEnabled and getCountFor do nothing or return defaults here, and the
 * badge notifier is built lazily under the instance lock.
 */
package app.chat4;

import android.os.Process;
import android.text.TextUtils;

import chat.message.ChatUpdate;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.ProfileServiceProvider;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogHelper;

import app.core.ExecutorPools;

import alive.dao.PieceDao;

import app.entries.ChatEntry;
import app.entries.EntryMeta;
import app.entries.EntryView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import app.notifications.ChatBadgeNotifier;

import users.UserInfo;

public abstract class ChatSyncHandler {

    private final ProfileAccess host;

    /**
     * Fetched once per handler; scheduleRange, scheduleDelete, resume and stale-key removal all
     * submit to it.
     */
    private final ExecutorService executor = ExecutorPools.getDefaultExecutor();

    /**
     * Built on first use by getNotifier; read it only through that synchronized getter so two
     * threads cannot build two notifiers.
     */
    private ChatBadgeNotifier notifier;

    ChatSyncHandler(ProfileAccess environment) {
        this.host = environment;
    }

    public void onStart() {
    }

    /**
     * Runs on the executor and lowers the pool thread to background priority, which stays set for
     * later tasks on that thread. Example: keys {a, b, c} with chatIds {a} remove b and c from the
     * map, pass [b, c] to updateStatusByIds, then run onDataChanged.
     */
    private void removeStaleEntries(Map<String, ?> expected, Collection<String> chatIds) {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // Iterating over a copy lets the loop remove from the map without a
            // ConcurrentModificationException from its live entry set.
            List<Map.Entry<String, ?>> entries = new ArrayList<>(expected.entrySet());
            List<String> stale = new ArrayList<>();
            for (Map.Entry<String, ?> entry : entries) {
                if (!chatIds.contains(entry.getKey())) {
                    expected.remove(entry.getKey());
                    stale.add(entry.getKey());
                }
            }
            // Called even when nothing is stale, with an empty list; any exception skips
            // onDataChanged and is only logged.
            getChatService().getSyncService().updateStatusByIds(stale, 1, 6, 7);
            onDataChanged();
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    void applyRange(PieceDao dao, int startKey, int endKey) {
    }

    /**
     * Entries whose meta has a null or empty user id are left alone; a missing lookup result
     * arrives as null and changes nothing.
     */
    void applyUserInfo(EntryView entry, Map<String, UserInfo> userInfo) {
        EntryMeta meta = entry.getMeta();
        String userId = meta.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            applyUserUpdate(meta, userInfo.get(userId));
        }
    }

    /**
     * An empty list skips the dao call; a null list fails on size() inside the try and is logged.
     */
    private void deleteEntries(List ids) {
        PieceDao dao = getChatService().getSyncService();
        try {
            if (ids.size() > 0) {
                dao.deleteIds(ids);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    void applyUserUpdate(EntryMeta meta, UserInfo userInfo) {
        if (userInfo != null) {
            try {
                meta.setUserName(userInfo.getName());
                meta.setAvatar(userInfo.getAvatar());
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * Null or empty lists skip the insert; unlike saveCollection, this does not call
     * onDataChanged.
     */
    void persistList(List entries, PieceDao dao) {
        if (entries != null && !entries.isEmpty()) {
            try {
                dao.insertAll(entries);
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * The steps run in order, and a failure in either dao call skips the rest, so onDataChanged
     * fires only after both succeed.
     */
    void applyMessageId(long messageNumber, PieceDao dao) {
        try {
            dao.markDeleted(messageNumber);
            dao.deleteExpired();
            onDataChanged();
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Removes the given entries through the sync dao; null or empty lists skip the call, and
     * nothing is notified.
     */
    void persistBatch(List entries) {
        try {
            if (entries != null && entries.size() != 0) {
                getChatService().getSyncService().removeAll(entries);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Default false, so resume sends nothing unless a subclass returns true.
     */
    public boolean isEnabled() {
        return false;
    }

    void onDataChanged() {
    }

    /**
     * The host must be an UserSessionContext, or this throws a ClassCastException outside any try. Stale
     * keys are removed later on the executor, so expected changes after this call returns.
     */
    void syncParticipants(Map<String, ?> expected) {
        collectChatIds(((UserSessionContext) getHost()).getServices().getFriendStore().getJoinedChatUsers(), expected);
    }

    void saveCollection(Collection updates, PieceDao dao) {
        if (updates != null && !updates.isEmpty()) {
            try {
                dao.updateAll(updates);
                onDataChanged();
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }
    }

    /**
     * Keeps input order; protocols [0, 1, 2] give [0, 1].
     */
    List<EntryView> filterVisible(List<EntryView> pieces) {
        List<EntryView> filtered = new ArrayList<>(pieces.size());
        for (EntryView entry : pieces) {
            // keep only entries up to (and including) protocol 1
            if (1 >= entry.getProtocol()) {
                filtered.add(entry);
            }
        }
        return filtered;
    }

    private void refreshIfEnabled() {
        if (isEnabled()) {
            getNotifier().sendStarted();
        }
    }

    public void resume() {
        executor.execute(this::refreshIfEnabled);
    }

    private void applyRangeSafely(int start, int end) {
        try {
            applyRange(getChatService().getSyncService(), start, end);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public void scheduleRange(int start, int end) {
        executor.execute(() -> applyRangeSafely(start, end));
    }

    /**
     * The list is captured by reference and read later on the executor, so changes made before the
     * task runs are seen.
     */
    public void scheduleDelete(List ids) {
        executor.execute(() -> deleteEntries(ids));
    }

    /**
     * Null or empty chats schedule nothing, so the lookup map keeps all its keys; duplicate chat
     * ids collapse in the set.
     */
    private void collectChatIds(Collection<? extends ChatUpdate> chats, Map<String, ?> lookup) {
        if (chats != null && !chats.isEmpty()) {
            Set<String> chatIds = new HashSet<>();
            for (ChatUpdate chat : chats) {
                chatIds.add(chat.getChatId());
            }
            scheduleStaleRemoval(chatIds, lookup);
        }
    }

    /**
     * No user ids means no service call; a failing lookup is logged and replaced by an empty map.
     */
    Map<String, UserInfo> loadUserInfo(List<EntryView> entries) {
        Collection<String> userIds = collectMetaKeys(entries);
        Map<String, UserInfo> result;
        if (userIds.size() > 0) {
            try {
                result = getChatService().getAccountService().getProfilesMapped(userIds);
            } catch (Exception e) {
                LogHelper.error(e);
                result = new HashMap<>();
            }
        } else {
            result = new HashMap<>();
        }
        return result;
    }

    public void onSyncResult(PieceDao dao, boolean started, boolean done) {
    }

    public void onListUpdate(List pieces) {
    }

    synchronized ChatBadgeNotifier getNotifier() {
        if (notifier == null) {
            notifier = new ChatBadgeNotifier(ContextHelper.getContext(), getHost());
        }
        return notifier;
    }

    /**
     * The marker lookup wins; otherwise keys are tried in their iteration order and the first hit
     * is returned. Example: with the marker missing and keys [a, b] both mapped, a's entry is
     * returned; with no hit, the result is null.
     */
    ChatEntry findEntry(EntryView entry, Map<String, ChatEntry> groupLookup) {
        ChatEntry group = groupLookup.get(entry.getMarker());
        if (group == null) {
            Collection<String> tags = entry.getKeys();
            if (tags != null) {
                for (String tag : tags) {
                    group = groupLookup.get(tag);
                    if (group != null) {
                        return group;
                    }
                }
            }
        }
        return group;
    }

    /**
     * Unions the user lists of every entry's meta into a set, so a user shared by several entries
     * appears once.
     */
    private Collection<String> collectMetaKeys(Collection<EntryView> pieces) {
        Set<String> userIds = new HashSet<>();
        for (EntryView entry : pieces) {
            userIds.addAll(entry.getMeta().getUsers());
        }
        return userIds;
    }

    public int getCountFor(String chatId) {
        return 0;
    }

    protected ProfileServiceProvider getChatService() {
        return getHost().getSessionStore();
    }

    private void scheduleStaleRemoval(Collection<String> chatIds, Map<String, ?> lookup) {
        executor.execute(() -> removeStaleEntries(lookup, chatIds));
    }

    ProfileAccess getHost() {
        return host;
    }

    protected ExecutorService getExecutor() {
        return executor;
    }
}
