/*
 * Routes chat list requests to per-user ChatManager2 sessions held by one eager singleton. init
 * creates a session and registers it under the profile's uid. Every other static method looks the
 * session up by the context's user id and does nothing, or returns false, when none is registered,
 * so init must come first. Request methods hand their work straight to the session, while the row,
 * follower and post tasks run on one shared pool of three threads.
 */
package app.chatlist;

import android.content.Context;

import app.chat2.TextInvalidatable;
import com.daltador.alive.entities.profile.ChatSessionContext;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ResultCallback2;
import com.daltador.alive.models.moment.FollowerOngoingState;
import com.daltador.alive.models.moment.ModelFeedCell;
import com.daltador.alive.models.moment.ModelFollower;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.models.moment.TaskFollowerOngoingState;
import com.daltador.alive.models.moment.TaskPostOngoingState;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ChatManager {
    /**
     * Eager singleton whose session map and executor are shared by every static method.
     */
    private static final ChatManager INSTANCE = new ChatManager();
    /**
     * Raw map from user id to ChatManager2; as a ConcurrentHashMap it throws NullPointerException
     * on a null key, so a null uid in init or a null user id in a lookup fails instead of yielding
     * null.
     */
    private final Map sessions;
    private Executor executor;

    private ChatManager() {
        executor = createExecutor();
        sessions = new ConcurrentHashMap();
    }

    /**
     * Each public entry point resolves the session first and returns without effect when no
     * session is registered for that user.
     */
    public static void sendText(UserSessionContext profile, String text) {
        ChatManager2 session = sessionOf(profile);
        if (session == null)
            return;
        session.leaveChat(text);
    }

    public static void sendBatch(UserSessionContext profile, Collection args) {
        ChatManager2 session = sessionOf(profile);
        if (session == null)
            return;
        session.loadAsync(args);
    }

    /**
     * Core size equals maximum and core threads do not time out by default, so the 20 ms
     * keep-alive has no effect; the unbounded queue makes extra tasks wait in FIFO order instead
     * of being rejected.
     */
    private static Executor createExecutor() {
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
        return new ThreadPoolExecutor(3, 3, 20L, TimeUnit.MILLISECONDS, queue);
    }

    public static void loadHistory(UserSessionContext profile, String callback, MessageListener result) {
        ChatManager2 session = sessionOf(profile);
        if (session == null)
            return;
        session.requestAsync(callback, result);
    }

    public static void loadFollowers(UserSessionContext profile, String entries, ChatListener result) {
        ChatManager2 session = sessionOf(profile);
        if (session == null)
            return;
        session.requestStateAsync(entries, result);
    }

    public static void loadFeed(ChatSessionContext context, ResultListener result) {
        ChatManager2 session = sessionOf(context);
        if (session == null)
            return;
        session.enqueue(result);
    }

    public static void loadFeeds(ChatSessionContext context, Set active, ResultListener callback) {
        ChatManager2 session = sessionOf(context);
        if (session == null)
            return;
        session.submitChange(active, callback);
    }

    /**
     * Returns null both for a null context and for a user id with no registered session; callers
     * treat null as a request to ignore.
     */
    private static ChatManager2 sessionOf(ChatSessionContext context) {
        return context == null
                ? null
                : (ChatManager2) INSTANCE.sessions.get(context.getUserId());
    }

    /**
     * False both when the session reports no match and when no session exists for the profile.
     */
    public static boolean isActive(UserSessionContext profile, String uid) {
        ChatManager2 session = sessionOf(profile);
        return session != null && session.hasSessionAsync(uid);
    }

    public static void pushUpdates(UserSessionContext profile, Collection active) {
        ChatManager2 session = sessionOf(profile);
        if (session == null)
            return;
        session.refreshAsync(active);
    }

    public static boolean isLoaded(ChatSessionContext context, String uid) {
        ChatManager2 session = sessionOf(context);
        return session != null && session.isLoaded(uid);
    }

    /**
     * The session only gates the work: without one, no ChatRowLoader is created and this method
     * never hands the callback on.
     */
    static void executeTask(ChatMessageItem message, LoadCallback result) {
        if (sessionOf(message.getProfileData()) != null) {
            ChatRowLoader p = new ChatRowLoader(message, result);
            INSTANCE.executor.execute(p);
        }
    }

    public static void startFollowerTask(UserSessionContext profile, ModelFollower model, FollowerLoadListener listener) {
        if (sessionOf(profile) != null) {
            TaskFollowerOngoingState task = new TaskFollowerOngoingState(profile, model, listener);
            INSTANCE.executor.execute(task);
        }
    }

    /**
     * Unlike the follower task, the post task is not given the profile; the profile only decides
     * whether the task runs.
     */
    public static void startPostTask(UserSessionContext profile, ModelFeedCell model, PostLoadListener result) {
        if (sessionOf(profile) != null) {
            TaskPostOngoingState task = new TaskPostOngoingState(model, result);
            INSTANCE.executor.execute(task);
        }
    }

    /**
     * A null host is ignored, but a non-null host needs a registered session for its account,
     * because the looked-up session is used directly.
     */
    static void applyFinished(ChatListHost session) {
        if (session == null)
            return;
        sessionOf(session.getAccount()).clearActive(session);
    }

    /**
     * A second registration for the same uid replaces the earlier session.
     */
    private void register(String uid, ChatManager2 entry) {
        sessions.put(uid, entry);
    }

    public static void clearSession(UserSessionContext profile, String uid) {
        ChatManager2 session = sessionOf(profile);
        if (session == null)
            return;
        session.requestRefreshKey(uid);
    }

    /**
     * Same precondition as applyFinished; this one marks the host active on its session instead of
     * clearing it.
     */
    static void applyUpdate(ChatListHost session) {
        if (session == null)
            return;
        sessionOf(session.getAccount()).setActive(session);
    }

    /**
     * Builds a new session on every call, so calling again for the same uid discards the previous
     * session from the map.
     */
    public static void init(Context context, UserSessionContext profile) {
        INSTANCE.register(profile.getUid(), new ChatManager2(context, profile));
    }

    /**
     * Callback handed to the session by loadFeed and loadFeeds.
     */
    public interface ResultListener {
        void onResult(ItemGroup session);
    }

    public interface MessageListener extends ResultCallback2 {
    }

    public interface ChatListener extends ResultCallback2 {
    }

    /**
     * Callback given to ChatRowLoader by executeTask; besides the TextInvalidatable contract it
     * receives a ProfileInfo.
     */
    public interface LoadCallback extends TextInvalidatable {
        void onResult(ProfileInfo result);
    }

    public interface FollowerLoadListener {
        void onLoadingComplete(FollowerOngoingState result);
    }

    public interface PostLoadListener {
        void onLoadingComplete(PostOngoingState result);
    }
}
