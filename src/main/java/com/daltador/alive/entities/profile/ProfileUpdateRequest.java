/*
 * Builds a profile update request body, starting from an empty JSON object so only the fields
 * whose setters were called appear in it.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

/**
 * The profile update request body.
 */
public class ProfileUpdateRequest extends JsonEntry {
    public ProfileUpdateRequest() {
        super(new JSONObject());
    }

    public void setFirstName(String firstName) {
        put("firstName", firstName);
    }

    public void setAppLanguage(String appLangCur) {
        put("appLangCur", appLangCur);
    }

    public void setPasswordHash(String passwordHash) {
        put("passwordHash", passwordHash);
    }

    public void setEmail(String email) {
        put("email", email);
    }

    /**
     * referred must not be null; an empty entry is left out so the body carries no referred key at
     * all.
     */
    public void setReferred(ProfileHashEntry referred) {
        if (!referred.isEmpty()) {
            put("referred", referred);
        }
    }
}
