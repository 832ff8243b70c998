/*
 * Holds the app-wide services as a static singleton: init builds one container, whose constructor
 * creates the services and passes this container to those that take one. The static accessors read
 * that single instance, so init must run before any of them or they fail on a null instance.
 * Setting a session stores it in an atomic reference and replaces the URL provider with one bound
 * to that session.
 */
package app.core;

import android.content.Context;

import app.catalog2.ContentRepository;
import app.catalog2.DataRepository;
import app.catalog2.UrlProvider;
import app.chat.ProfileCallbacks;
import app.chat3.ProfileSessionController;
import app.core2.AppConfig;
import app.core2.Endpoint;
import app.core2.EndpointConfig;
import app.notification.NotificationDispatcher;
import app.notification.NotificationDispatcherImpl;
import app.presence.PresenceFormatter;
import probe.ServiceRequester;
import probe.ServiceSelector;

import com.daltador.alive.hp_interfaces.MainThreadHandler;
import com.daltador.alive.hp_interfaces.TaskScheduler;

import java.util.concurrent.atomic.AtomicReference;

public class AppContainer implements ServiceLocator {
    private static AppContainer instance;
    /**
     * Holds the current Endpoint; it stays null until a non-null session is set, and neither
     * setter ever stores null into it.
     */
    private final AtomicReference currentSession = new AtomicReference();
    /**
     * Null until the first session is set; after that it is a SessionUrlProvider for the latest
     * session.
     */
    private UrlProvider urlProvider;
    private AuthSession authSession = new ReferralLinkHandler();
    private NotificationDispatcher mediaProvider;
    private ProfileCallbacks analytics;
    private RequestRunner requestRunner;
    private ServiceRequester storage;
    private ContentRepository network;
    private TaskScheduler interfaces;
    private ProfileDataSource profileData;
    private SettingsStore settings;

    /**
     * Private, so init is the only way to build a container.
     */
    private AppContainer(Context context) {
        this.mediaProvider = new NotificationDispatcherImpl(context, this);
        this.analytics = new ProfileSessionController(context, this);
        this.requestRunner = new RequestExecutor(context, this);
        this.storage = new ServiceSelector(context, this);
        this.network = new DataRepository();
        this.interfaces = new MainThreadHandler();
        this.profileData = new ProfileDataAccessor(context, this);
        this.settings = new SettingsAccessor(context, this);
    }

    public static AppContainer getInstance() { return instance; }

    public static Endpoint getSession() { { return (Endpoint)instance.currentSession.get(); } }

    /**
     * Returns 1 when no session is set, otherwise the session's own id.
     */
    public static int getUserId() { { Endpoint session = getSession(); return session != null ? session.getId() : 1; } }

    /**
     * Returns null until a session has been set through setAccountSession or setSession.
     */
    public static UrlProvider getUrlProvider() { return getInstance().urlProvider; }

    public static ProfileDataSource getProfileData() { return getInstance().profileData; }

    /** How long after last being seen a user still counts as online, in milliseconds. */
    public long getOnlineTimeout() { return PresenceFormatter.getOnlineWindowMillis(); }

    /**
     * Each call replaces the instance with a fresh container, which drops the previous session and
     * services.
     */
    public static void init(Context context) { instance = new AppContainer(context); }

    /**
     * A null config is ignored and any current session is kept; the config is stored as the
     * Endpoint that getSession later casts back.
     */
    public static void setAccountSession(EndpointConfig config) {
        if (config != null) {
            getInstance().currentSession.set(config);
            getInstance().urlProvider = new SessionUrlProvider(config);
        }
    }

    /**
     * True only when a session exists and that session reports isSpecialId.
     */
    public static boolean isSessionActive() { { Endpoint session = (Endpoint)instance.currentSession.get(); return session != null && session.isSpecialId(); } }

    /**
     * True only when a session exists and its id equals 4.
     */
    public static boolean isSpecialUser() { { Endpoint session = (Endpoint)instance.currentSession.get(); return session != null && session.getId() == 4; } }

    @Override
    public ServiceRequester getStorage() { return this.storage; }

    @Override
    public ProfileCallbacks getAnalytics() { return this.analytics; }

    @Override
    public SettingsStore getSettings() { return this.settings; }

    @Override
    public TaskScheduler getInterfaces() { return this.interfaces; }

    @Override
    public ContentRepository getNetwork() { return this.network; }

    @Override
    public NotificationDispatcher getMedia() { return this.mediaProvider; }

    @Override
    public RequestRunner getRequestRunner() { return this.requestRunner; }

    public AuthSession getAuthSession() { return this.authSession; }

    /**
     * Instance counterpart of setAccountSession. A null session keeps the current session and URL
     * provider and sets AppConfig's user id to an empty string instead.
     */
    public void setSession(Endpoint session) {
        if (session != null) {
            this.currentSession.set(session);
            this.urlProvider = new SessionUrlProvider(session);
        } else {  AppConfig.getInstance().setUserId("");  }
    }
}
