package com.daltador.alive.entities.profile;

import app.catalog2.ContentRepository;
import app.catalog2.ExtendedUrlProvider;
import app.chat.media.ChatSessionManager;
import app.chat.sync.SyncEngine;
import app.connection.ReconnectPolicy;
import app.core.ExecutorPools;
import app.core2.AppPreferences;
import app.db.provider.DatabaseHost;
import app.download3.MediaDownloadManager;
import app.follow.RelationSyncManager;
import app.listing.ProductManager;
import app.phrase.PhraseSourceCache;
import app.presence.PresenceLookup;
import app.session.SessionTask;
import app.vocab.binding.VocabProvider;
import ixbetia.FileRemover;
import remote.files.MediaAdder;
import remote.files.RemoteCacheManager;
import storage.StorageService;

import com.daltador.alive.hp_interfaces.LastValueHolder;

/**
 * Session for one user: its identity, its timing values, and the per-user stores and services.
 * Several members redeclare those of ProfileAccess with the types used here.
 */
public interface UserSessionContext extends ChatSessionContext, Checkable
{
    public String getSessionToken();

    boolean isActive();
    
    /**
     * ProfileTask compares this with the session id in a fetched profile before removing that
     * profile from CurrentSession.
     */
    @Override
    public String getUserId();

    /**
     * The id of the session's user under the other names the services use for it.
     */
    default String getUid() {
        return getUserId();
    }

    default String getAccountId() {
        return getUserId();
    }

    default String getId() {
        return getUserId();
    }

    default String getProfileId() {
        return getUserId();
    }

    default String getAccountKey() {
        return getUserId();
    }

    default com.daltador.alive.hp_interfaces.ProfileApi getApi() {
        return getProfileApi();
    }

    default com.daltador.alive.hp_interfaces.ProfileApi getRequestContext() {
        return getProfileApi();
    }

    /**
     * The per-user stores and services under the other names their callers use for them.
     */
    default ChatSessionManager getChatSession() {
        return getChatSessionManager();
    }

    default ChatSessionManager getRelations() {
        return getChatSessionManager();
    }

    /** The moments (feed) manager of the session. */
    default app.feed.FeedManager getMoments() {
        return getChatSessionManager().getStorage();
    }

    default ContentRepository getCatalog() {
        return getContentRepository();
    }

    default ContentRepository getCountryCatalog() {
        return getContentRepository();
    }

    default ContentRepository getLanguageRepository() {
        return getContentRepository();
    }

    default ContentRepository getInterestsCatalog() {
        return getContentRepository();
    }

    default AppPreferences getAppPreferences() {
        return getPreferences();
    }

    default UserDirectories getDirectories() {
        return getUserDirectories();
    }

    default ProfileServices getProfileManager() {
        return getProfileServices();
    }

    default ProfileServices getServices() {
        return getProfileServices();
    }

    default ProfileServices getDataStore() {
        return getProfileServices();
    }

    /**
     * The user's own directories.
     */
    default UserDirectories getStorage() {
        return getUserDirectories();
    }

    /**
     * Reads the session's own account again in the background. The update broadcaster stores it
     * and sends "ActionAccountUpdated" (code 1 is its account-changed code).
     */
    default void refresh() {
        ExecutorPools.poolExecutor.execute(() -> getUpdateBroadcaster().onEvent(1));
    }

    /**
     * The session's account as a change set; edits on it reach the account when it is saved.
     */
    default ProfileUpdate getProfile() {
        return CurrentSession.toProfile(this);
    }

    public LastValueHolder getLastValue();

    public void setLastUpdate(long value);

    /**
     * Ends the login of this session's user.
     */
    public void logout();

    public long getStartTime();

    /** Clock read by WallTimer at its start (System.nanoTime). */
    public long getWallTime();

    /** Adds the wall time since the given start to the session's total. */
    public void recordWallTime(long startNanos);

    /** Clock read by CpuTimer at its start (this thread's CPU time). */
    public long getCpuTime();

    /** Adds this thread's CPU time since the given start to the session's total. */
    public void recordCpuTime(long startNanos);

    public void setStartTime(long value);
    
    public long getLastUpdate();

    public UserDirectories getUserDirectories();

    @Override
    public ContentRepository getContentRepository();

    public FileRemover getFileRemover();

    public RemoteCacheManager getRemoteCache();

    public ProfileModule getProfileModule();

    public ProfileServices getProfileServices();

    /**
     * Typed as FullProfileDetails, so callers get the account settings as well as the public profile
     * data.
     */
    @Override
    public FullProfileDetails getAccount();

    public com.daltador.alive.hp_interfaces.TaskScheduler getHandler();

    @Override
    public com.daltador.alive.hp_interfaces.RequestFactory getRequestFactory();

    public com.daltador.alive.hp_interfaces.ServiceRegistry getServiceRegistry();

    public com.daltador.alive.help_classes.ConfigCache getConfigCache();

    public MediaDownloadManager getDownloadManager();

    @Override
    public DatabaseHost getDatabaseHost();

    /** The chat storage of the session (DataRepository). */
    public app.chat.ChatDatabase getDatabase();

    public RelationSyncManager getRelationSync();

    public ProductManager getProductManager();

    /**
     * The request context of the session: the ProfileApi that ProfileAccess names getMediaFactory.
     */
    default com.daltador.alive.hp_interfaces.ProfileApi getProfileApi() {
        return getMediaFactory();
    }

    public com.daltador.alive.help_classes.ProviderSyncHelper getProviderSync();

    @Override
    public ExtendedUrlProvider getUrlProvider();

    public ReconnectPolicy getReconnectPolicy();

    public PhraseSourceCache getPhraseCache();

    public StorageService getStorageService();

    public AppPreferences getPreferences();

    public com.daltador.alive.help_classes.PortraitImageHelper getPortraitHelper();

    public SessionTask getSessionTask();

    public VocabProvider getVocabProvider();

    public MediaAdder getMediaAdder();

    public SyncEngine getSyncEngine();

    public ChatSessionManager getChatSessionManager();

    public PresenceLookup getPresenceLookup();

    public app.chat3.CommandProcessor getCommandProcessor();

    public app.chat3.ProductInstallManager getProductInstaller();
}
