/*
 * Narrows ProfileRepository to JsonUserProfile for this package. loadProfile merges incoming
 * details through the repository's user profile mapper and returns the result, getCachedProfile
 * looks a profile up by name, and storeProfile saves one through the superclass.
 */
package com.daltador.alive.entities.profile;

import alive.dao.ProfileRepository;

import app.profile.Level2;
import app.profile.ProfileCacheEntry;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * ProfileRepository with typed access to JsonUserProfile. The overridden methods only call the
 * superclass.
 */
class UserProfileCache extends ProfileRepository
{
    UserProfileCache(ProfileAccess account)
    {
        super(account);
    }

    @Override
    protected ProfileCacheEntry getCachedEntry(String userId, Level2 level)
    {
        return super.getCachedEntry(userId, level);
    }

    @Override
    protected Map getCachedOrFetch(Set map, Level2 level)
    {
        return super.getCachedOrFetch(map, level);
    }

    @Override
    protected void saveToCache(Collection values)
    {
        super.saveToCache(values);
    }

    /**
     * The cast assumes userProfileMapper yields a JsonUserProfile.
     */
    JsonUserProfile loadProfile(FullProfileDetails profile)
    {
        return (JsonUserProfile) updateAndGet(profile, ProfileRepository.userProfileMapper);
    }

    JsonUserProfile getCachedProfile(String key)
    {
        // The key goes to findByName unchanged; nothing here normalises it.
        return super.findByName(key);
    }

    void storeProfile(JsonUserProfile value)
    {
        super.saveProfile(value);
    }

}
