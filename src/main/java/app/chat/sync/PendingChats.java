/*
 * Holds a thread-safe queue of chat ids whose read position must be reported on the next poll.
 * collectPendingChats drains the queue into a JSON object keyed by chat id, building each value
 * from the chat's last item id, last view number and last item time. If the poll fails,
 * addAllPending puts the keys back. The session and database are reached through the dispatcher.
 */
package app.chat.sync;

import com.daltador.alive.common.help_classes.StringHelper;

import app.account.AccountSession;
import app.chat.ChatDatabase;
import app.network.AppLog;
import chat.message.ChatEntry;
import chat.message.ViewerStatsEntry;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class PendingChats {
    private final ChatMessageDispatcher state;
    private Queue pendingChatIds = new ConcurrentLinkedQueue();

    public PendingChats(ChatMessageDispatcher dispatcher) {
        state = dispatcher;
    }

    /**
     * Returns null when nothing is queued, there is no account, or none of the drained ids is
     * found in the repository. If an exception occurs, it is logged and the partly built object is
     * returned; ids already polled are not queued again.
     */
    public JSONObject collectPendingChats() {
        Set visitedChatIds = new HashSet();
        JSONObject res = null;
        try {
            // The account is checked before draining, so without one the queue is left intact for
            // a later poll.
            if (!pendingChatIds.isEmpty() && getConnection().getAccount() != null) {
                while (true) {
                    String chatRoomId = (String)pendingChatIds.poll();
                    if (chatRoomId == null) return res;
                    // Duplicate ids in the queue produce a single entry.
                    if (!visitedChatIds.add(chatRoomId)) continue;

                    ChatDatabase chatStore = getChatStore();
                    ChatEntry chat = chatStore.getChatRepository().findChat(chatRoomId, false);
                    if (chat != null) {
                        if (res == null) res = new JSONObject();

                        ViewerStatsEntry stats = new ViewerStatsEntry();
                        stats.setIndexValue(chat.getLastItemId());
                        stats.setMaxValue(chat.getLastViewNumber());
                        stats.setDataText(chat.getLastItemTime());
                        res.put(chatRoomId, stats.toJObject());
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
        }
        return res;
    }

    public void addPending(String chatRoomId) {
        // Null and empty ids are ignored.
        if (!StringHelper.isNullOrEmpty(chatRoomId)) {
            pendingChatIds.add(chatRoomId);
        }
    }

    /**
     * Only the keys are queued again; the values are rebuilt from the database the next time
     * collectPendingChats runs.
     */
    public void addAllPending(JSONObject queue) {
        if (queue == null || queue.length() == 0) return;
        Iterator<String> iterator = queue.keys();
        while (iterator.hasNext()) {
            pendingChatIds.add(iterator.next());
        }
    }

    protected ChatDatabase getChatStore() {
        return getConnection().getDatabase();
    }

    protected AccountSession getConnection() {
        return state.getSession();
    }
}
