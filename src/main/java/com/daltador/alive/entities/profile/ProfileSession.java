/*
 * Per-profile session context keyed by a profile id. It creates the profile's directories, a
 * ProfileStorage on them and a ProfileServices2 bound to itself, then serves these and further
 * helpers through the ChatSessionContext methods. The endpoint info, update broadcaster and
 * request factory are built on first use and then reused. The content repository comes from the
 * app-wide container. getSessionKey and getUserId both return the profile id, and getAccount looks
 * up the cached profile under that key.
 */
package com.daltador.alive.entities.profile;

import app.catalog2.ContentRepository;
import app.catalog2.ExtendedUrlProvider;
import app.catalog2.UrlResolver;
import app.core.AppContainer;
import app.core2.AppPreferences;
import app.core2.EndpointConfig;
import app.core2.EndpointInfo;
import app.db.provider.DatabaseHost;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.ConfigHolder;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.hp_interfaces.ProviderHolder;
import com.daltador.alive.hp_interfaces.RequestFactory;

import java.util.concurrent.atomic.AtomicInteger;

public class ProfileSession implements ChatSessionContext
{
    private String profileId;
    private final UserDirectories storage;
    private ProfileStorage cache;
    private ProfileServices2 dataServices;
    private EndpointConfig session;
    private ConfigHolder eventBus;
    private AccountUpdateBroadcaster pageState;
    private AppPreferences sourceData;
    private RequestFactory dataStore;
    private UrlResolver accountSync;
    private SettingsSourceImpl preferences;
    private final AtomicInteger workCounter = new AtomicInteger();

    ProfileSession(String profileId)
    {
        // ProfileStorage is built on these directories and then passed to ProfileServices2, so
        // these three steps must keep this order.
        storage = new UserDirectories(profileId, 4);
        cache = new ProfileStorage(storage);
        dataServices = new ProfileServices2(this, cache);
        this.profileId = profileId;
        eventBus = new ConfigHolder(this);
        preferences = new SettingsSourceImpl(this);
        // Source of the environment string that getEndpointInfo parses.
        sourceData = SessionHelper.createSessionKey(profileId);
        accountSync = new UrlResolver(this);
    }

    @Override
    public EndpointInfo getEndpointInfo()
    {
        // Parsed on first use. A parse failure is logged and null is returned, and the next call
        // tries again because the field is still null.
        if (session == null)
        {
            try
            {
                session = EndpointConfig.parse(sourceData.getEnvironment());
            } catch (Exception e)
            {
                LogHelper.error(e);
            }
        }

        return session;
    }

    @Override
    public ProfileServiceProvider getSessionStore()
    {
        return this.dataServices;
    }

    @Override
    public ProviderHolder getProviderHolder()
    {
        return eventBus;
    }

    @Override
    public AccountUpdateBroadcaster getUpdateBroadcaster()
    {
        if (pageState == null)
        {
            pageState = new AccountUpdateBroadcaster(this);
        }

        return pageState;
    }

    @Override
    public String getSessionKey()
    {
        return this.profileId;
    }

    @Override
    public ContentRepository getContentRepository()
    {
        return AppContainer.getInstance().getNetwork();

    }

    @Override
    public String getUserId()
    {
        return this.profileId;
    }

    @Override
    public FullProfileDetails getAccount()
    {
        // Looks the profile up under getSessionKey(), which is the profile id.
        return dataServices.getProfileAccess().getCachedProfile(getSessionKey());

    }

    @Override
    public boolean isActive()
    {
        // Reports false for every instance.
        return false;
    }

    @Override
    public RequestFactory getRequestFactory()
    {
        if (dataStore == null)
        {
            // Built with the same UserDirectories that back the storage.
            dataStore = new RequestFactory(this, this.storage);
        }

        return dataStore;
    }

    @Override
    public SettingsSource getSettings()
    {
        return preferences;
    }

    @Override
    public DatabaseHost getDatabaseHost()
    {
        return cache;
    }

    @Override
    public ProfileApi getMediaFactory()
    {
        // Null here; UserSession, the session of a signed-in user, is its own request context.
        return null;
    }

    @Override
    public AtomicInteger getWorkCounter()
    {
        // The same counter instance is returned each time, so all callers update one shared count.
        return workCounter;
    }

    @Override
    public ExtendedUrlProvider getUrlProvider()
    {
        return accountSync;
    }
}
