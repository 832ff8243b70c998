package app.account;

import android.content.Intent;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import media.MediaDownloadListener;
import org.json.JSONArray;

import app.chat.ChatDatabase;
import app.chat.smiles.SmileTagEscaper;
import app.chat.dispatch.ChatIdMessageSender;
import app.chat4.ChatSyncItem;
import app.chat5.ConnectionAlertHandler;
import app.core.ExecutorPools;
import app.lookup.KeyResolver;
import app.network.TaskExecutor;
import app.notifications.ChatBadgeNotifier;
import app.repository.DataRepository;
import app.settings.AppSettings;
import app.task.DelayedTaskRunner;
import chat.message.ChatEntry;
import attributes.TextAttributes;
import core.LogListener;
import core.TimeFormatter;
import users.UserInfo;

import com.daltador.alive.AppLifecycleTracker;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.entities.profile.UserSession;
import com.daltador.alive.help_classes.IdGenerator;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.OTFMessageHandler;
import com.daltador.alive.hp_interfaces.UrlSet;

/**
 * The account session that UserSession hands to the chat sync. The account, settings, database and
 * requests come from the user session; the small state the sync keeps (cursor, counts, resync
 * request) and the broadcast keys, logging and lookups are held here, as UserSession holds its own
 * last update time.
 */
public class UserAccountSession implements AccountSession, SortedFeedAdapter, LocaleInfo, Localization,
        AppState, UserState, MomentStore, SyncFlags, ChatNotifier, Notifier, ChatCache, LoginListener,
        LogListener, TimeFormatter, KeyResolver {

    private final UserSession session;
    private final AtomicInteger resyncRequest = new AtomicInteger(0);
    private final TaskExecutor taskExecutor = new DelayedTaskRunner();
    private ChatDatabase database;
    private SessionApi sessionApi;
    private ChatApiClient apiClient;
    private volatile String cursor;
    private volatile int momentCount;
    private ChatBadgeNotifier badgeNotifier;

    public UserAccountSession(UserSession session) {
        this.session = session;
    }

    @Override
    public UserInfo getAccount() {
        return session.getCurrentAccount();
    }

    @Override
    public boolean isSelf(String userUid) {
        UserInfo account = getAccount();
        return account != null && userUid != null && userUid.equals(account.getUid());
    }

    @Override
    public synchronized ChatDatabase getDatabase() {
        if (database == null) {
            database = new DataRepository(session);
        }
        return database;
    }

    @Override
    public ChatDatabase getChatDatabase() {
        return getDatabase();
    }

    @Override
    public SortedFeedAdapter getFeedAdapter() {
        return this;
    }

    @Override
    public AppSettings getAppSettings() {
        return session.getPreferences();
    }

    @Override
    public synchronized SessionApi getSessionApi() {
        if (sessionApi == null) {
            sessionApi = new ConnectionAlertHandler(session);
        }
        return sessionApi;
    }

    @Override
    public LoginListener getLoginListener() {
        return this;
    }

    @Override
    public synchronized ChatApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ChatStreamClient(session.getProfileApi());
        }
        return apiClient;
    }

    @Override
    public ChatApiClient getChatApi() {
        return getApiClient();
    }

    @Override
    public ChatApiClient getApi() {
        return getApiClient();
    }

    @Override
    public LocaleInfo getLocaleInfo() {
        return this;
    }

    @Override
    public Localization getLocalization() {
        return this;
    }

    @Override
    public AppState getAppState() {
        return this;
    }

    @Override
    public UserState getUserState() {
        return this;
    }

    @Override
    public MomentStore getMomentStore() {
        return this;
    }

    @Override
    public SyncFlags getSyncFlags() {
        return this;
    }

    @Override
    public SyncFlags getSyncState() {
        return this;
    }

    @Override
    public ChatNotifier getChatNotifier() {
        return this;
    }

    @Override
    public Notifier getNotifier() {
        return this;
    }

    @Override
    public ChatCache getCache() {
        return this;
    }

    @Override
    public MediaDownloadListener getEventBus() {
        return session.getDownloadManager();
    }

    @Override
    public LogListener getLogger() {
        return this;
    }

    @Override
    public KeyResolver getLookupDelegate() {
        return this;
    }

    @Override
    public TimeFormatter getTimeFormatter() {
        return this;
    }

    @Override
    public TaskExecutor getTaskExecutor() {
        return taskExecutor;
    }

    /**
     * The shared pool: a sync submitted here may be waited for from the serial executor.
     */
    @Override
    public ExecutorService getExecutor() {
        return ExecutorPools.poolExecutor;
    }

    /**
     * Session work runs one task at a time, in the order it was given.
     */
    @Override
    public void execute(Runnable task) {
        ExecutorPools.getSerialExecutor().execute(task);
    }

    /**
     * In nanoseconds, as OutgoingMessageQueue compares it with System.nanoTime() differences.
     */
    @Override
    public long getDeferTimeout() {
        return TimeUnit.SECONDS.toNanos(60);
    }

    /**
     * The settings objects of a poll are the one-time messages of the server.
     */
    @Override
    public void updateSettings(JSONArray objects) {
        applyOtfs(objects);
    }

    @Override
    public void applyOtfs(JSONArray otfs) {
        OTFMessageHandler.instance.addMessages(session, otfs);
    }

    @Override
    public void showError(String message) {
        ContextHelper.showToast(message, Toast.LENGTH_LONG);
    }

    @Override
    public void showToast(String message, int duration) {
        ContextHelper.showToast(message, duration);
    }

    // SortedFeedAdapter: the extras that the chat receivers read.

    @Override
    public String getStateKey() {
        return "What";
    }

    @Override
    public String getValueKey() {
        return "State";
    }

    @Override
    public String getApproveListKey() {
        return "Users";
    }

    @Override
    public String getChatListKey() {
        return "Chats";
    }

    // LocaleInfo and Localization

    @Override
    public String getCurrent() {
        return Locale.getDefault().getLanguage();
    }

    @Override
    public String getDefault() {
        return LanguageHelper.getDefaultLanguage();
    }

    @Override
    public String getDefaultLanguage() {
        return LanguageHelper.getDefaultLanguage();
    }

    @Override
    public String getFallbackLanguage() {
        return LanguageUtils.getFallbackLanguage();
    }

    /**
     * A report made before the chat login has no token yet; it is queued and answered with an
     * empty content.
     */
    @Override
    public String getPendingText() {
        return "";
    }

    // AppState

    @Override
    public boolean isActive() {
        return AppLifecycleTracker.isForeground();
    }

    @Override
    public boolean isDebug() {
        return RetrofitNetwork.isDebug();
    }

    // UserState

    @Override
    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    @Override
    public void setMomentCount(int count) {
        momentCount = count;
    }

    // SyncFlags: one resync request, set at login and taken by the next poll.

    @Override
    public boolean hasPending() {
        return resyncRequest.get() != 0;
    }

    @Override
    public boolean isRequested() {
        return hasPending();
    }

    @Override
    public AtomicInteger getResyncRequest() {
        return resyncRequest;
    }

    @Override
    public AtomicInteger getResyncFlag() {
        return resyncRequest;
    }

    @Override
    public void onLogin() {
        resyncRequest.set(1);
    }

    // ChatNotifier, Notifier and MomentStore, through the chat badge notifier.

    private synchronized ChatBadgeNotifier getBadgeNotifier() {
        if (badgeNotifier == null) {
            // The session is the user of its notifications, as CurrentSession's users are for
            // RoomWindowService.
            badgeNotifier = new ChatBadgeNotifier(ContextHelper.getContext(), session);
        }
        return badgeNotifier;
    }

    /**
     * Tells the receivers that the chat processing of an open has started.
     */
    @Override
    public void update() {
        getBadgeNotifier().sendStarted();
    }

    @Override
    public void clearChat(String chatUid) {
        getBadgeNotifier().sendChatBadges(Collections.singletonList(chatUid));
    }

    @Override
    public void showNotifications(ChatEntry chat, List messages, Map users) {
        session.getSettings().getStore().submit(new ChatSyncItem(chat, messages, users));
    }

    @Override
    public void setUnreadCount(int count) {
        getBadgeNotifier().sendMomentBadges(count);
    }

    // ChatCache: the chat cache of the session's database pool.

    @Override
    public void update(Collection entries) {
        ChatIdMessageSender cache = session.getDatabaseHost().getConnectionPool();
        for (Object entry : entries) {
            if (entry instanceof ChatEntry) {
                cache.put((ChatEntry) entry);
            }
        }
    }

    @Override
    public void evict(String chatUid) {
        session.getDatabaseHost().getConnectionPool().removeEntry(chatUid);
    }

    // LogListener

    @Override
    public void debug(String message) {
        LogHelper.debug2(message);
    }

    @Override
    public void error(String message, Throwable throwable) {
        LogHelper.error(message, throwable);
    }

    @Override
    public void exception(Throwable throwable) {
        LogHelper.error(throwable);
    }

    @Override
    public void fatal(Throwable throwable) {
        LogHelper.error(throwable);
    }

    // TimeFormatter: media file names to the URLs they are served from.

    @Override
    public String formatPrimary(String text) {
        return getUrlSet().getMediaUrl() + text;
    }

    @Override
    public String formatSecondary(String text) {
        return getUrlSet().getBaseUrl() + text;
    }

    /**
     * User media: its path under the storage host ("usermedia/" + name), as the post's pictures
     * name theirs (Session.translate) and as the upload files it (container "usermedia").
     */
    @Override
    public String formatTertiary(String text) {
        return IdGenerator.INSTANCE.userMediaPath(text);
    }

    private UrlSet getUrlSet() {
        return session.getProfileApi().getUrlSet();
    }

    // KeyResolver: the text attributes of a message text.

    /**
     * A text made of smile tags alone, spaces aside, is marked ONLY_SMILE; any other text has no
     * attribute.
     */
    @Override
    public int resolve(String key) {
        if (key == null) {
            return 0;
        }
        String text = SmileTagEscaper.encodeSmileTags(key).trim();
        if (!text.isEmpty() && text.replaceAll("<s#\\d{3}>|\\s", "").isEmpty()) {
            return TextAttributes.ONLY_SMILE.getValue();
        }
        return 0;
    }
}
