/*
 * Sends the current and new password hashes as a JSON POST to the session's change-password URL
 * and parses the reply as a UserLookupResponse. It extends AuthenticatedRequest, but getHeaders
 * builds its own list without calling super, so the parent's DeviceID header is not part of this
 * request.
 */
package com.daltador.alive.rest.request;

import app.response3.UserLookupResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangePasswordRequest
extends AuthenticatedRequest
{
    public ChangePasswordRequest(ProfileApi profile)
    {
        super(profile);
    }

    @Override
    protected UserLookupResponse createResponse(int resultCode, Map headers, byte[] body) {
        return UserLookupResponse.create(resultCode, headers, body);
    }

    /**
     * Setters chain. Each value goes under its own key in the JSON body and replaces any earlier
     * value.
     */
    public ChangePasswordRequest setCurPasswordHash(String curPasswordHash) {
        this.put("curPasswordHash", curPasswordHash);
        return this;
    }

    public ChangePasswordRequest setEmail(String email) {
        this.put("email", email);
        return this;
    }

    public ChangePasswordRequest setPasswordHash(String passwordHash) {
        this.put("passwordHash", passwordHash);
        return this;
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        RequestParams.HeaderFactory.addContentType(headers, this.getContentType());
        // The context is cast to ProfileApi on each call. A context of another type throws
        // ClassCastException, and a null context throws NullPointerException at the method call.
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi) this.getHPContext()).getLanguageCode());
        RequestParams.HeaderFactory.addUserId(headers, ((ProfileApi) this.getHPContext()).getUserId());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        return headers;
    }

    @Override
    public String getUrl() {
        // Looked up fresh from the session each time the URL is requested.
        return ((ProfileApi) this.getHPContext()).getSession().getChangePasswordUrl();
    }
}
