package app.chatlist;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LogHelper;

import chat.message.ChatEntry;
import chat.message.ChatMember;
import repository.ChatRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The chat list of one signed-in profile: its stored chats grouped by the other user, and the
 * dialogue sessions that are open on them. Jobs run one at a time on the session's own thread,
 * and their results are delivered on the main thread.
 */
class ChatManager2 {
    private final Context context;
    private final UserSessionContext profile;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Chats by the other user's id. */
    private final Map<String, UserChats> entries = new ConcurrentHashMap<>();
    /** Contexts handed out, by user id, so that later changes reach the open sessions. */
    private final Map<String, UserChatContext> contexts = new ConcurrentHashMap<>();
    private final Set<ChatListHost> activeHosts = ConcurrentHashMap.newKeySet();
    private volatile boolean loaded;

    ChatManager2(Context context, UserSessionContext profile) {
        this.context = context;
        this.profile = profile;
    }

    private ChatRepository getChats() {
        return profile.getDatabase().getChatRepository();
    }

    private void post(Runnable action) {
        mainHandler.post(action);
    }

    /**
     * Reads every stored chat once and files it under its other member.
     */
    private void ensureLoaded() {
        if (loaded) {
            return;
        }
        for (ChatEntry chat : (List<ChatEntry>) getChats().getAllChats()) {
            addChat(chat);
        }
        loaded = true;
    }

    private void addChat(ChatEntry chat) {
        ChatMember other = chat.findOtherItem(profile.getUserId());
        if (other == null) {
            return;
        }
        UserChats group = entryOf(other.UserGlobalId);
        if (group != null) {
            group.addMessage(chat);
        }
    }

    /**
     * The entry of a user, made on first use from the stored profile; null when the profile is
     * not stored.
     */
    private UserChats entryOf(String userId) {
        UserChats group = entries.get(userId);
        if (group == null) {
            UserProfileData user = profile.getProfileServices().getAccountService().getProfileByName(userId);
            if (user == null) {
                return null;
            }
            group = new UserChats(profile, user);
            entries.put(userId, group);
        }
        return group;
    }

    /**
     * Reads the user's chats again from the store, replacing those held.
     */
    private UserChats reload(String userId) {
        UserChats group = entryOf(userId);
        if (group == null) {
            return null;
        }
        for (Object chat : group.copyVisible()) {
            group.removeMessage(((ChatEntry) chat).getChatId());
        }
        for (ChatEntry chat : (List<ChatEntry>) getChats().findByUserUid(userId)) {
            group.addMessage(chat);
        }
        return group;
    }

    private UserChatContext contextOf(UserChats group) {
        UserChatContext model = contexts.get(group.getUserId());
        if (model == null) {
            model = new UserChatContext(profile, group);
            contexts.put(group.getUserId(), model);
        }
        return model;
    }

    /**
     * Tells the open sessions of the user that their chats changed.
     */
    private void notifyHosts(String userId) {
        for (ChatListHost host : activeHosts) {
            if (host instanceof ChatSession && userId.equals(host.getContext().getUserId())) {
                ChatSession session = (ChatSession) host;
                post(session::notifyRefresh);
            }
        }
    }

    private List<ChatEntry> chatsOf(Collection rows) {
        List<ChatEntry> chats = new ArrayList<>();
        for (Object row : rows) {
            UserChats group = entries.get(((ChatRow) row).getProfile().getId2());
            if (group != null) {
                chats.addAll(group.copyVisible());
            }
        }
        return chats;
    }

    /**
     * Sets a flag on every chat of the rows, stores the flags and refreshes the entries.
     */
    private void flagChats(Collection rows, int flag) {
        ensureLoaded();
        List<ChatEntry> chats = chatsOf(rows);
        for (ChatEntry chat : chats) {
            chat.addFlags(flag);
        }
        getChats().updateChatTypes(chats);
        for (UserChats group : entries.values()) {
            group.refresh();
        }
    }

    private void run(Runnable job) {
        worker.execute(() -> {
            try {
                job.run();
            } catch (Exception e) {
                LogHelper.error(e);
            }
        });
    }

    /**
     * The chats with the user were left: the entry goes, and open sessions on it close.
     */
    void leaveChat(String userId) {
        run(() -> {
            UserChatContext model = contexts.remove(userId);
            if (model != null) {
                model.markLeft();
            }
            entries.remove(userId);
            notifyHosts(userId);
        });
    }

    /** Archives the chats of the rows (flag 4). */
    void loadAsync(Collection rows) {
        run(() -> flagChats(rows, 4));
    }

    /** Mutes the chats of the rows (flag 16). */
    void refreshAsync(Collection rows) {
        run(() -> flagChats(rows, 16));
    }

    /**
     * Opens a session on the chats with the user; the listener gets the ChatListHost, or null
     * when the user's profile is not stored.
     */
    void requestAsync(String userId, ChatManager.MessageListener listener) {
        run(() -> {
            ensureLoaded();
            UserChats group = entryOf(userId);
            ChatListHost session = group == null ? null : new ChatSession(profile, contextOf(group));
            post(() -> listener.onResult(session));
        });
    }

    /**
     * The chat-list row of the user, or null when the user has no chat.
     */
    void requestStateAsync(String userId, ChatManager.ChatListener listener) {
        run(() -> {
            ensureLoaded();
            UserChats group = entries.get(userId);
            ChatRow row = group == null ? null : group.findLatestItem();
            post(() -> listener.onResult(row));
        });
    }

    /** The whole chat list in its groups. */
    void enqueue(ChatManager.ResultListener listener) {
        run(() -> collect(new MessageListBuilder(profile), listener));
    }

    /** The plain rows, leaving out the given user ids. */
    void submitChange(Set excludedIds, ChatManager.ResultListener listener) {
        run(() -> collect(new MessageSorter(profile, excludedIds), listener));
    }

    private void collect(BadgeCollector collector, ChatManager.ResultListener listener) {
        ensureLoaded();
        for (UserChats group : entries.values()) {
            collector.accept(group);
        }
        ItemGroup group = collector.getCounts();
        group.computeCount();
        post(() -> listener.onResult(group));
    }

    /** True while a session on the user's chats is attached. */
    boolean hasSessionAsync(String userId) {
        for (ChatListHost host : activeHosts) {
            if (userId.equals(host.getContext().getUserId())) {
                return true;
            }
        }
        return false;
    }

    boolean isLoaded(String userId) {
        return loaded && entries.containsKey(userId);
    }

    void setActive(ChatListHost host) {
        activeHosts.add(host);
    }

    void clearActive(ChatListHost host) {
        activeHosts.remove(host);
    }

    /**
     * Reads the user's chats again (after an unblock) and refreshes the open sessions.
     */
    void requestRefreshKey(String userId) {
        run(() -> {
            ensureLoaded();
            reload(userId);
            notifyHosts(userId);
        });
    }
}
