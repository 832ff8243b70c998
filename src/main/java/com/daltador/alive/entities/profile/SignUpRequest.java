package com.daltador.alive.entities.profile;

import app.cache.profile.StringCacheDefinition;
import app.cache.profile.StringCacheEntry;

import com.daltador.alive.help_classes.LogHelper;

/**
 * Stores the data of a sign-up request.
 */
public class SignUpRequest extends ProfileStore {

    private static final StringCacheDefinition emailKey = newStringSetting("email");
    private static final StringCacheDefinition firstNameKey = newStringSetting("firstName");
    private static final StringCacheDefinition passwordHashKey = newStringSetting("passwordHash");
    /**
     * Same JSON name as AccountSettings' language key, but with no default value here.
     */
    private static final StringCacheDefinition appLangKey = newStringSetting("appLangCur");

    private final StringCacheEntry email = createStringPreference(emailKey);
    private final StringCacheEntry firstName = createStringPreference(firstNameKey);
    private final StringCacheEntry passwordHash = createStringPreference(passwordHashKey);
    private final StringCacheEntry appLang = createStringPreference(appLangKey);

    /**
     * Instantiates a new Sign up request.
     */
    private SignUpRequest() {
        // Delegates with an empty string, not null, so the fallback object also goes through the
        // string constructor.
        this("");
    }

    /**
     * Create sign up request.
     *
     * @return the sign up request
     */
    public static SignUpRequest create() {
        // Passing null makes parse skip the string attempt and return the empty request directly.
        return parse(null);
    }

    /**
     * Parse sign up request.
     *
     * @param jsonString the json string
     * @return the sign up request
     */
    public static SignUpRequest parse(String jsonString) {
        // Only null is screened out here. An empty string still reaches the string constructor,
        // unlike the isEmpty check in the other parse methods. An exception is logged before
        // falling back.
        if (jsonString != null) {
            try {
                return new SignUpRequest(jsonString);
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
        return new SignUpRequest();
    }

    /**
     * Sets email.
     *
     * @param value the value
     */
    public void setEmail(String value) {
        email.set(value);
    }

    /**
     * Sets password hash.
     *
     * @param value the value
     */
    public void setPasswordHash(String value) {
        passwordHash.set(value);
    }

    /**
     * Instantiates a new Sign up request.
     *
     * @param jsonString the json string
     */
    private SignUpRequest(String jsonString) {
        super(jsonString);
    }

}
