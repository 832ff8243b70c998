/*
 * Central access point for a session. It exposes the user id and token, language and translation,
 * login, online and blocked-user checks, and flag tests. It also hands out storage, cache,
 * transport, app state and a task executor, and loadInto pairs a callback with a task listener.
 */
package app.api;

import java.util.List;

import feed.CacheManager;
import app.feed.FeedManager;
import app.feed.FeedType;
import app.feed2.UserProfile;
import app.model2.BaseTaskListener;
import app.model2.ICallback;

public interface Session {
    long getLastSyncTime();
    UserProfile createRequest(FeedType mode);
    TranslationSettings getSettings();
    CollectionSink getCache();
    Annotation2 getConfig();
    String translate(String meta);

    FeedManager getStorage();

    List getItems();

        void setLanguage(String language);

    String getUserId();
    ItemsListener getState();


    ColorScheme getAccount();
    String getLanguage();
    String getToken();

    boolean isLoggedIn();
    boolean isOnline();
    CacheManager getTransport();
    AppState request();
    TaskExecutor getHost();
    void setToken(String accessToken);
    boolean hasFlag(int flag);

    void loadInto(ICallback callback, BaseTaskListener listener);

    boolean isBlocked(String userId);
}
