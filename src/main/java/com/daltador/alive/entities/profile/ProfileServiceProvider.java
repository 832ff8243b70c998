package com.daltador.alive.entities.profile;

import alive.dao.MergeMeaningDao;
import alive.dao.PieceDao;
import alive.dao.ProfileRepository;

/**
 * The database service provider.
 */
public interface ProfileServiceProvider {
    /**
     * The account service.
     */
    ProfileRepository getAccountService();

    /**
     * The sync service.
     */
    PieceDao getSyncService();

    /**
     * The same store as getAccountService, typed for JsonUserProfile.
     */
    UserProfileCache getProfileAccess();

    /**
     * The stored word meanings.
     */
    MergeMeaningDao getMergeDao();
}
