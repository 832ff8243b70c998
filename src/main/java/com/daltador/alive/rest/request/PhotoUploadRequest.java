package com.daltador.alive.rest.request;

import app.response3.ResultResponse;

import com.daltador.alive.entities.profile.ProfileHashEntry;
import com.daltador.alive.hp_interfaces.SessionSource;

import java.util.Map;

/**
 * Checks a referral: the profile entry built from the referral hash is sent as JSON to the social
 * URL of the session host.
 */
public class PhotoUploadRequest extends JsonPostRequest {

    public PhotoUploadRequest(SessionSource session) {
        super(session);
    }

    public PhotoUploadRequest setProfileEntry(ProfileHashEntry entry) {
        put("referred", entry.toJObject());
        return this;
    }

    @Override
    protected ResultResponse createResponse(int responseCode, Map headers, byte[] body) {
        return new ResultResponse(responseCode, headers, body);
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getSocialUrl();
    }
}
