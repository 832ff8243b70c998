package app.account;

import java.util.concurrent.ExecutorService;

import media.MediaDownloadListener;
import org.json.JSONArray;

import app.chat.ChatDatabase;
import app.lookup.KeyResolver;
import app.network.TaskExecutor;
import app.settings.AppSettings;
import core.LogListener;
import core.TimeFormatter;
import users.UserInfo;

/**
 * The signed-in account as the chat sync sees it: the account itself, its chat database, the chat
 * server client and the settings, state and notifiers that the sync tasks read and update.
 */
public interface AccountSession {

    /** The signed-in user, or null when no account is signed in. */
    UserInfo getAccount();

    boolean isSelf(String userUid);

    ChatDatabase getDatabase();

    ChatDatabase getChatDatabase();

    SortedFeedAdapter getFeedAdapter();

    AppSettings getAppSettings();

    SessionApi getSessionApi();

    LoginListener getLoginListener();

    ChatApiClient getApiClient();

    ChatApiClient getChatApi();

    ChatApiClient getApi();

    LocaleInfo getLocaleInfo();

    Localization getLocalization();

    AppState getAppState();

    UserState getUserState();

    MomentStore getMomentStore();

    SyncFlags getSyncFlags();

    SyncFlags getSyncState();

    ChatNotifier getChatNotifier();

    Notifier getNotifier();

    ChatCache getCache();

    MediaDownloadListener getEventBus();

    LogListener getLogger();

    KeyResolver getLookupDelegate();

    TimeFormatter getTimeFormatter();

    TaskExecutor getTaskExecutor();

    ExecutorService getExecutor();

    /** Runs the task off the calling thread. */
    void execute(Runnable task);

    /** How long, in milliseconds, an outgoing message may wait before it counts as failed. */
    long getDeferTimeout();

    /** Applies the settings objects that a poll returned. */
    void updateSettings(JSONArray objects);

    /** Applies the one-time flags that a poll returned. */
    void applyOtfs(JSONArray otfs);

    void showError(String message);

    void showToast(String message, int duration);
}
