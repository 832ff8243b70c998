/*
 * Builds one set of data-access objects for a session in its constructor and hands them out
 * through the service-provider getters. The profile cache is built from the environment and the
 * other objects from the given storage, so every getter returns the same instance for the life of
 * the provider.
 */
package com.daltador.alive.entities.profile;

import alive.dao.CommandDao;
import alive.dao.ConfigDao;
import alive.dao.MergeMeaningDao;
import alive.dao.PieceDao;
import alive.dao.ProfileRepository;
import alive.dao.WebDao;

public class ProfileServices2 implements ProfileServiceProvider {
    private final UserProfileCache profileAccess;

    private final WebDao accountService;

    private final CommandDao contactService;

    private final ConfigDao settingsService;

    private final PieceDao syncService;

    private final MergeMeaningDao mergeDao;

    /**
     * All five DAOs are built over the same storage.
     */
    ProfileServices2(ProfileAccess environment, ProfileStorage storage) {
        profileAccess = new UserProfileCache(environment);
        accountService = new WebDao(storage);
        contactService = new CommandDao(storage);
        settingsService = new ConfigDao(storage);
        syncService = new PieceDao(storage);
        mergeDao = new MergeMeaningDao(storage);
    }

    public UserProfileCache getProfileAccess() {
        return profileAccess;
    }

    @Override
    public ProfileRepository getAccountService() {
        return profileAccess;
    }

    @Override
    public PieceDao getSyncService() {
        return syncService;
    }

    @Override
    public MergeMeaningDao getMergeDao() {
        return mergeDao;
    }
}
