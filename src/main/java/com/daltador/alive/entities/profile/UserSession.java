package com.daltador.alive.entities.profile;

import app.chat.media.ChatSessionManager;
import app.chat.sync.SyncEngine;
import app.connection.ReconnectPolicy;
import app.core2.AppPreferences;
import app.core2.EndpointRegistry;
import app.download3.MediaDownloadManager;
import app.follow.RelationSyncManager;
import app.listing.ProductManager;
import app.phrase.PhraseSourceCache;
import app.presence.PresenceFetcher;
import app.presence.PresenceLookup;
import app.session.SessionTask;
import app.vocab.binding.VocabProvider;
import ixbetia.FileRemover;
import remote.files.MediaAdder;
import remote.files.RemoteCacheManager;
import storage.StorageService;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.ConfigCache;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.PortraitImageHelper;
import com.daltador.alive.help_classes.ProviderSyncHelper;
import com.daltador.alive.help_classes.UuidHelper;
import com.daltador.alive.hp_interfaces.ApiServices;
import com.daltador.alive.hp_interfaces.AuthStrings;
import com.daltador.alive.hp_interfaces.LastValueHolder;
import com.daltador.alive.hp_interfaces.MainThreadHandler;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.hp_interfaces.ResourceStrings;
import com.daltador.alive.hp_interfaces.ServiceRegistry;
import com.daltador.alive.hp_interfaces.Session;
import com.daltador.alive.hp_interfaces.SingleValue;
import com.daltador.alive.hp_interfaces.TaskScheduler;
import com.daltador.alive.hp_interfaces.UrlSet;

/**
 * The session of one logged-in user, as ProfileManager opens it: the stores of ProfileSession plus
 * the services of the user, each built on first request and kept until shutdown. It is also the
 * request context (ProfileApi) of its user: the requests read the user id, the stored token and
 * admin mode, and the URLs of the servers that the login named.
 */
public class UserSession extends ProfileSession implements Environment2, Environment, LastValueHolder, ServiceRegistry, ProfileApi {

    private final String userId;
    private final AppPreferences preferences;
    private final UserDirectories directories;
    private final TaskScheduler handler = new MainThreadHandler();
    private volatile long startTime;
    private long wallTimeNanos;
    private long cpuTimeNanos;
    private volatile long lastUpdate;
    private volatile boolean checked;
    private EndpointRegistry endpoints;

    private ProfileServices profileServices;
    private FileRemover fileRemover;
    private RemoteCacheManager remoteCache;
    private ProfileModule profileModule;
    private ConfigCache configCache;
    private MediaDownloadManager downloadManager;
    private RelationSyncManager relationSync;
    private app.repository.DataRepository database;
    private ProductManager productManager;
    private ProviderSyncHelper providerSync;
    private ReconnectPolicy reconnectPolicy;
    private PhraseSourceCache phraseCache;
    private StorageService storageService;
    private PortraitImageHelper portraitHelper;
    private SessionTask sessionTask;
    private VocabProvider vocabProvider;
    private MediaAdder mediaAdder;
    private SyncEngine syncEngine;
    private ChatSessionManager chatSessionManager;
    private PresenceLookup presenceLookup;
    private app.chat3.CommandProcessor commandProcessor;
    private app.chat3.ProductInstallManager productInstaller;

    public UserSession(String userId, AppPreferences preferences) {
        super(userId);
        this.userId = userId;
        this.preferences = preferences;
        this.directories = new UserDirectories(userId, 4);
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Stores the account that the server returned at login as the account of this session.
     * Returns the stored profile, or null when it could not be stored.
     */
    public JsonUserProfile loginWithAccount(FullProfileDetails account) {
        try {
            return getProfileServices().getProfileAccess().loadProfile(account);
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }

    /**
     * The account stored by an earlier login of this user, or null when there is none.
     */
    public JsonUserProfile restoreAccount() {
        return getCurrentAccount();
    }

    public JsonUserProfile getCurrentAccount() {
        return getProfileServices().getProfileAccess().getCachedProfile(userId);
    }

    /**
     * Ends the login: the stored token of the session is dropped.
     */
    public void logout() {
        preferences.setAuthToken("");
    }

    /**
     * Stops the work of the session: queued main-thread work is dropped and the services are let go.
     */
    public synchronized void shutdown() {
        handler.getHandler().removeCallbacksAndMessages(null);
        checked = false;
        syncEngine = null;
        chatSessionManager = null;
        downloadManager = null;
        relationSync = null;
    }

    /**
     * The session is the request context of its user.
     */
    @Override
    public ProfileApi getMediaFactory() {
        return this;
    }

    /**
     * The URL holders over the servers of the endpoint configuration stored at login.
     */
    @Override
    public synchronized ApiServices getApiEndpoints() {
        if (endpoints == null) {
            endpoints = new EndpointRegistry(getEndpointInfo());
        }
        return endpoints;
    }

    @Override
    public Session getSession() {
        return getApiEndpoints().getSession();
    }

    @Override
    public UrlSet getUrlSet() {
        return getApiEndpoints().getUrlSet();
    }

    @Override
    public SingleValue getSingleValue() {
        return getApiEndpoints().getSingleValue();
    }

    @Override
    public ResourceStrings getResourceStrings() {
        return getApiEndpoints().getResourceStrings();
    }

    @Override
    public AuthStrings getAuthStrings() {
        return getApiEndpoints().getAuthStrings();
    }

    /**
     * The travel server: the area and travel profile requests are sent to its address itself.
     */
    @Override
    public UrlSet getConfig() {
        String travel = getEndpointInfo().getTravel();
        return new UrlSet() {
            @Override
            public String getServerUrl() {
                return travel;
            }

            @Override
            public String getBaseUrl() {
                return travel;
            }

            @Override
            public String getMediaUrl() {
                return travel;
            }

            @Override
            public String getUrls() {
                return travel;
            }

            @Override
            public String getFallbackUrl() {
                return travel;
            }
        };
    }

    /**
     * The token stored at login; the requests send it as Authorization (and AuthToken).
     */
    @Override
    public String getLanguageCode() {
        return getSessionToken();
    }

    @Override
    public String getAuthorization() {
        return getSessionToken();
    }

    /**
     * The id of this device that the requests also send as DeviceID.
     */
    @Override
    public String getDeviceId() {
        return UuidHelper.getPrimaryUuid();
    }

    /**
     * The admin mode that the login stored; the requests then send the AdminChannel header.
     */
    @Override
    public boolean isAdminChannel() {
        return preferences.isAdminMode();
    }

    @Override
    public String getSessionToken() {
        return preferences.getAuthSession().getAddress();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * The session keeps its own last update time.
     */
    @Override
    public LastValueHolder getLastValue() {
        return this;
    }

    @Override
    public void setLastUpdate(long value) {
        lastUpdate = value;
    }

    @Override
    public long getLastUpdate() {
        return lastUpdate;
    }

    @Override
    public long getWallTime() {
        return System.nanoTime();
    }

    @Override
    public synchronized void recordWallTime(long startNanos) {
        wallTimeNanos += System.nanoTime() - startNanos;
    }

    @Override
    public long getCpuTime() {
        return android.os.Debug.threadCpuTimeNanos();
    }

    @Override
    public synchronized void recordCpuTime(long startNanos) {
        cpuTimeNanos += android.os.Debug.threadCpuTimeNanos() - startNanos;
    }

    @Override
    public long getStartTime() {
        return startTime;
    }

    @Override
    public void setStartTime(long value) {
        startTime = value;
    }

    @Override
    public UserDirectories getUserDirectories() {
        return directories;
    }

    @Override
    public synchronized FileRemover getFileRemover() {
        if (fileRemover == null) {
            fileRemover = new FileRemover(this);
        }
        return fileRemover;
    }

    @Override
    public synchronized RemoteCacheManager getRemoteCache() {
        if (remoteCache == null) {
            remoteCache = new RemoteCacheManager();
        }
        return remoteCache;
    }

    @Override
    public synchronized ProfileModule getProfileModule() {
        if (profileModule == null) {
            profileModule = new ProfileModule(this);
        }
        return profileModule;
    }

    @Override
    public synchronized ProfileServices getProfileServices() {
        if (profileServices == null) {
            profileServices = new ProfileServices(this, (ProfileStorage) getDatabaseHost());
        }
        return profileServices;
    }

    @Override
    public TaskScheduler getHandler() {
        return handler;
    }

    /**
     * The session is the registry of the services it builds.
     */
    @Override
    public ServiceRegistry getServiceRegistry() {
        return this;
    }

    @Override
    public synchronized ConfigCache getConfigCache() {
        if (configCache == null) {
            configCache = new ConfigCache();
        }
        return configCache;
    }

    @Override
    public synchronized MediaDownloadManager getDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new MediaDownloadManager(this);
        }
        return downloadManager;
    }

    @Override
    public synchronized app.chat.ChatDatabase getDatabase() {
        if (database == null) {
            database = new app.repository.DataRepository(this);
        }
        return database;
    }

    @Override
    public synchronized RelationSyncManager getRelationSync() {
        if (relationSync == null) {
            relationSync = new RelationSyncManager(this);
        }
        return relationSync;
    }

    @Override
    public synchronized ProductManager getProductManager() {
        if (productManager == null) {
            productManager = new ProductManager(this);
        }
        return productManager;
    }

    @Override
    public synchronized ProviderSyncHelper getProviderSync() {
        if (providerSync == null) {
            providerSync = new ProviderSyncHelper(this);
        }
        return providerSync;
    }

    @Override
    public synchronized ReconnectPolicy getReconnectPolicy() {
        if (reconnectPolicy == null) {
            reconnectPolicy = new ReconnectPolicy(this);
        }
        return reconnectPolicy;
    }

    @Override
    public synchronized PhraseSourceCache getPhraseCache() {
        if (phraseCache == null) {
            phraseCache = new PhraseSourceCache(this);
        }
        return phraseCache;
    }

    @Override
    public synchronized StorageService getStorageService() {
        if (storageService == null) {
            storageService = new StorageService(this);
        }
        return storageService;
    }

    @Override
    public AppPreferences getPreferences() {
        return preferences;
    }

    @Override
    public synchronized PortraitImageHelper getPortraitHelper() {
        if (portraitHelper == null) {
            portraitHelper = new PortraitImageHelper(this);
        }
        return portraitHelper;
    }

    @Override
    public synchronized SessionTask getSessionTask() {
        if (sessionTask == null) {
            sessionTask = new app.session.SessionManager(this);
        }
        return sessionTask;
    }

    @Override
    public synchronized VocabProvider getVocabProvider() {
        if (vocabProvider == null) {
            vocabProvider = new VocabProvider(this);
        }
        return vocabProvider;
    }

    @Override
    public synchronized MediaAdder getMediaAdder() {
        if (mediaAdder == null) {
            mediaAdder = new MediaAdder(this);
        }
        return mediaAdder;
    }

    @Override
    public synchronized SyncEngine getSyncEngine() {
        if (syncEngine == null) {
            syncEngine = new app.chat.sync.SyncService(ContextHelper.getContext(), new app.account.UserAccountSession(this));
        }
        return syncEngine;
    }

    @Override
    public synchronized ChatSessionManager getChatSessionManager() {
        if (chatSessionManager == null) {
            chatSessionManager = new ChatSessionManager(this);
        }
        return chatSessionManager;
    }

    @Override
    public synchronized PresenceLookup getPresenceLookup() {
        if (presenceLookup == null) {
            presenceLookup = new PresenceFetcher(this);
        }
        return presenceLookup;
    }

    @Override
    public synchronized app.chat3.CommandProcessor getCommandProcessor() {
        if (commandProcessor == null) {
            commandProcessor = new app.chat3.CommandProcessor(this);
        }
        return commandProcessor;
    }

    @Override
    public synchronized app.chat3.ProductInstallManager getProductInstaller() {
        if (productInstaller == null) {
            productInstaller = new app.chat3.ProductInstallManager(this);
        }
        return productInstaller;
    }
}
