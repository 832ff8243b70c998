package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.TypedListResponse;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;

/**
 * Fetches the short profiles of a list of user ids from the profile URL, in the given mode.
 */
public class ProfileIdsRequest extends JsonPostRequest {

    public ProfileIdsRequest(ProfileApi api) {
        super(api);
    }

    public ProfileIdsRequest withIds(Collection ids) {
        put("uids", new JSONArray(ids));
        return this;
    }

    public ProfileIdsRequest withMode(int mode) {
        put("ttp", mode);
        return this;
    }

    @Override
    protected TypedListResponse createResponse(int statusCode, Map headers, byte[] body) {
        return new TypedListResponse(statusCode, headers, body);
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getProfileUrl();
    }
}
