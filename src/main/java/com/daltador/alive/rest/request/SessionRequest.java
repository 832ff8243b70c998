/*
 * Posts to the session endpoint of the given user profile, with an optional array of obsolete ids
 * in the body, and reads the reply as a BasicResponse. The profile supplies the URL and the
 * session-token, endpoint and user-id headers. The ProfileApi context supplies the language code
 * used for the authorization header.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.BasicResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SessionRequest extends JsonPostRequest {

    private UserSessionContext profile;

    public SessionRequest(UserSessionContext profile, ProfileApi profileApi) {
        super(profileApi);

        this.profile = profile;
    }

    private UserSessionContext getProfile() {
        return profile;
    }

    public void setObsolete(JSONArray array) {
        put("obsolete", array);
    }

    @Override
    protected BasicResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return new BasicResponse(statusCode, headers, body);
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Starts from the parent's headers and appends to them, unlike the other requests here
        // that build a fresh list.
        List<NameValuePair> headers = super.getHeaders();

        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi) getHPContext()).getLanguageCode());
        // The profile's preferences, session token and account must all be present when headers
        // are built; a missing one throws a NullPointerException.
        RequestParams.HeaderFactory.addSessionToken(headers, getProfile().getPreferences().getSessionToken().getToken());
        RequestParams.HeaderFactory.addEndpointId(headers, getProfile().getAccount().getEndpoint());
        RequestParams.HeaderFactory.addUserId(headers, getProfile().getUserId());

        return headers;
    }

    @Override
    public String getUrl() {
        return getProfile().getEndpointInfo().getSession();
    }
}
