package app.chat4;

import com.daltador.alive.entities.profile.ChatSessionContext;
import com.daltador.alive.servers.push.ENotificationReason;

import alive.dao.PieceDao;
import app.chat3.ChatFilter;
import app.entries.ChatEntry;
import app.entries.EntryView;
import chat.message.ChatMessage;
import com.daltador.alive.help_classes.LanguageUtils;
import users.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The chat sync controller of one session: sync items go to a ChatNotificationSync, entries to
 * save wait in the pending list until flush, and the last changed list is kept as the selection.
 */
public class SessionChatSyncController implements ChatSyncController, ChatEventListener {

    private final ChatSessionContext context;
    private final ChatNotificationSync sync;
    private final List pending = new ArrayList();
    private List selected = new ArrayList();
    private List users = new ArrayList();
    private boolean enabled;

    public SessionChatSyncController(ChatSessionContext context) {
        this.context = context;
        this.sync = new ChatNotificationSync(context, this);
    }

    @Override
    public void onItems(List t) {
        sync.onListUpdate(t);
    }

    @Override
    public void onUserList(List infoList) {
        users = infoList == null ? new ArrayList() : new ArrayList(infoList);
    }

    /**
     * A chat's new messages (type 2) become its notification pieces, named after their senders,
     * and go on as the server's pieces (type 1) do.
     */
    @Override
    public void submit(ChatSyncItem item) {
        if (item.getType() == 2) {
            List pieces = new ArrayList();
            for (ChatMessage message : (List<ChatMessage>) item.getKeys()) {
                ChatEntry piece = message.isGame() ? NotificationFactory.buildGameEntry(item.getMessage(), context.getUserId(), message, null)
                        : NotificationFactory.buildChatEntry(context, item.getMessage(), message, null, LanguageUtils.getUserLanguage(context));
                if (piece != null) {
                    sync.applyUserUpdate(piece.getMeta(), (UserInfo) item.getMetaMap().get(message.getUserUID()));
                    pieces.add(piece);
                }
            }
            item = new ChatSyncItem(new ChatFilter().setItems(pieces));
        }
        sync.submit(item);
    }

    @Override
    public void scheduleRange(int start, int end) {
        sync.scheduleRange(start, end);
    }

    @Override
    public void scheduleDelete(List ids) {
        sync.scheduleDelete(ids);
    }

    @Override
    public synchronized void scheduleSave(List entries) {
        if (entries != null) {
            pending.addAll(entries);
        }
    }

    /**
     * Stores the pending entries in the session's sync store and empties the list.
     */
    @Override
    public void flush() {
        List entries;
        synchronized (this) {
            entries = new ArrayList(pending);
            pending.clear();
        }
        sync.persistList(entries, context.getSessionStore().getSyncService());
    }

    @Override
    public int getCountFor(String chatId) {
        return sync.getCountFor(chatId);
    }

    @Override
    public List getSelected() {
        return selected;
    }

    @Override
    public synchronized List getPending() {
        return new ArrayList(pending);
    }

    @Override
    public void resume() {
        sync.resume();
    }

    /**
     * Stores what is pending and asks for the state again.
     */
    @Override
    public void reload() {
        flush();
        sync.resume();
    }

    public List getUsers() {
        return users;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void onListChanged(List list) {
        selected = list == null ? new ArrayList() : list;
    }

    @Override
    public void onNotification(ENotificationReason reason, List entries) {
        onListChanged(entries);
    }

    @Override
    public void onNotificationMap(ENotificationReason reason, Map entries) {
        List all = new ArrayList();
        if (entries != null) {
            for (Object list : entries.values()) {
                all.addAll((List) list);
                // each chat's pieces are posted under its own notification kind
                if (((EntryView) ((List) list).get(0)).isTypeSeven()) {
                    sync.getNotifier().notifyGameChat((List) list, ((List) list).size(), reason);
                } else {
                    sync.getNotifier().notifyFreeChat((List) list, ((List) list).size(), reason);
                }
            }
        }
        onListChanged(all);
    }

    @Override
    public void onRefresh() {
        sync.resume();
    }

    @Override
    public void onStateChanged(boolean enabled, PieceDao dao) {
        this.enabled = enabled;
    }
}
