package com.daltador.alive.hp_interfaces;

import com.daltador.alive.entities.profile.ProfileAccess;

/**
 * The ProviderHolder of one session: keeps the app language that was last set for it.
 */
public class ConfigHolder implements ProviderHolder {

    private final ProfileAccess session;
    private volatile String language;

    public ConfigHolder(ProfileAccess session) {
        this.session = session;
    }

    @Override
    public void setLanguage(String language) {
        this.language = language;
    }
}
