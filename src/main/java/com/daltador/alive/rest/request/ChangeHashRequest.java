/*
 * Sends an authenticated request carrying the old and new hash to the session's change-hash URL
 * and reads back an ErrorOnlyResponse. Both hashes are set once in the constructor, and getHeaders
 * adds user-id and authorization headers taken from the ProfileApi context.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.ErrorOnlyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeHashRequest extends AuthenticatedRequest {

    public ChangeHashRequest(ProfileApi iHPContext, String oldHash, String newHash) {
        super(iHPContext);

        put("oldHash", oldHash);
        put("newHash", newHash);
    }

    @Override
    protected ErrorOnlyResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return ErrorOnlyResponse.create(statusCode, headers, body);
    }

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = new ArrayList<>();

        RequestParams.HeaderFactory.addContentType(headers, getContentType());
        // The context is cast to ProfileApi to read the user id and language code; the cast holds
        // as long as getHPContext returns the ProfileApi given to the constructor.
        RequestParams.HeaderFactory.addUserId(headers, ((ProfileApi) getHPContext()).getUserId());
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi) getHPContext()).getLanguageCode());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);

        return headers;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getSession().getChangeHashUrl();
    }
}
