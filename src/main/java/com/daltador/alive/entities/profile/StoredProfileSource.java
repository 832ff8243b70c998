package com.daltador.alive.entities.profile;

/**
 * The stored account of an id that is not loaded yet: its session is loaded on first use.
 */
class StoredProfileSource implements ProfileSource {

    private final String accountId;

    StoredProfileSource(String accountId) {
        this.accountId = accountId;
    }

    private ProfileSource load() {
        return new ProfileManager().getOrLoadProfile(accountId);
    }

    @Override
    public UserSessionContext getSession() {
        ProfileSource source = load();
        return source == null ? null : source.getSession();
    }

    @Override
    public FullProfileDetails getProfile() {
        ProfileSource source = load();
        return source == null ? null : source.getProfile();
    }
}
