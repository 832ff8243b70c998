/*
 * Parses a JSON string into a ProfileStore that exposes two integer versions. Each version is read
 * through an integer cache entry created from a static key definition.
 */
package com.daltador.alive.entities.profile;

import app.cache.profile.IntegerCacheDefinition;
import app.cache.profile.IntegerCacheEntry;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogWriter;

import org.json.JSONObject;

/**
 * Holds the versions of the public and private social data.
 */
public class SocialSettings extends ProfileStore {
    private static final IntegerCacheDefinition publicSocialVersionKey = newIntSetting("verPublicSocial");
    private static final IntegerCacheDefinition privateSocialVersionKey = newIntSetting("verPrivateSocial");
    /**
     * These initializers run after the ProfileStore constructor has finished with the supplied
     * data.
     */
    private IntegerCacheEntry publicSocialVersion = createIntPreference(publicSocialVersionKey);
    private IntegerCacheEntry privateSocialVersion = createIntPreference(privateSocialVersionKey);

    private SocialSettings(JSONObject data) {
        super(data);
    }

    /**
     * Never returns null: a null, empty or unparsable string gives an instance over an empty JSON
     * object, and a parse error is logged.
     */
    public static SocialSettings parse(String json) {
        if (!StringHelper.isNullOrEmpty(json)) {
            try {
                return new SocialSettings(new JSONObject(json));
            } catch (Exception exc) {
                LogWriter.logError(exc);
            }
        }
        return new SocialSettings(new JSONObject());
    }

    public int getPrivateSocialVersion() {
        // Unboxes the cached value to an int.
        return (Integer) privateSocialVersion.getValue();
    }

    public int getPublicSocialVersion() {
        return (Integer) publicSocialVersion.getValue();
    }
}
