package com.daltador.alive.hp_interfaces;

import app.core.AppContainer;
import app.core.ProfileDataSource;

import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Base of the services that belong to one user session: keeps the session they were made for.
 */
public abstract class BaseServiceHolder {

    private final UserSessionContext environment;

    protected BaseServiceHolder(UserSessionContext environment) {
        this.environment = environment;
    }

    public UserSessionContext getEnvironment() {
        return environment;
    }

    /**
     * The configuration fetched from the servers, shared by all sessions.
     */
    public static ProfileDataSource getRemoteConfigService() {
        return AppContainer.getProfileData();
    }
}
