package com.daltador.alive.entities.profile;

import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.hp_interfaces.ProviderHolder;
import com.daltador.alive.hp_interfaces.RequestFactory;

import app.core2.EndpointInfo;
import app.catalog2.ContentRepository;
import app.catalog2.ExtendedUrlProvider;
import app.db.provider.DatabaseHost;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The per-account environment that ProfileServices2 builds its UserProfileCache from.
 */
public interface ProfileAccess {
    /**
     * The account.
     */
    FullProfileDetails getAccount();

    ContentRepository getContentRepository();

    ProviderHolder getProviderHolder();

    AccountUpdateBroadcaster getUpdateBroadcaster();

    ProfileServiceProvider getSessionStore();

    SettingsSource getSettings();

    ProfileApi getMediaFactory();

    EndpointInfo getEndpointInfo();

    String getSessionKey();

    boolean isActive();

    ExtendedUrlProvider getUrlProvider();

    RequestFactory getRequestFactory();

    DatabaseHost getDatabaseHost();

    /**
     * The number of work requests the server last reported for the account (push field reqwork).
     */
    AtomicInteger getWorkCounter();

    /**
     * The id of the account's user.
     */
    String getUserId();
}
