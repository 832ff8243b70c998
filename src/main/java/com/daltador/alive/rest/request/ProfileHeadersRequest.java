/*
 * Posts a profile JSON object to the session's profile URL as an authenticated request and reads
 * the reply as a user profile response. The header list combines authorization and user id from
 * the ProfileApi context with content type, bundle, app version and device headers.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.UserProfileResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProfileHeadersRequest extends AuthenticatedRequest {
    public ProfileHeadersRequest(ProfileApi api, JSONObject profile) {
        // The given profile is passed as it stands to the AuthenticatedRequest constructor.
        super(api, profile);
    }

    @Override
    protected UserProfileResponse createResponse(int responseCode, Map headers, byte[] body) {
        return new UserProfileResponse(responseCode, headers, body);
    }

    @Override
    public List getHeaders() {
        List headers = new ArrayList();
        RequestParams.HeaderFactory.addContentType(headers, getContentType());
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi) this.getHPContext()).getAuthorization());
        RequestParams.HeaderFactory.addUserId(headers, ((ProfileApi) this.getHPContext()).getUserId());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        return headers;
    }

    @Override
    public String getUrl() {
        // The URL is looked up from the current session each time getUrl is called.
        return ((ProfileApi) this.getHPContext()).getSession().getProfileUrl();
    }
}
