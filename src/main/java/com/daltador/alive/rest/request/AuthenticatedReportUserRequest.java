/*
 * Reports a user through the session's report URL. setReason and setUserId fill the JSON body and
 * return this for chaining. The headers add the caller's user id and authorization, taken from the
 * ProfileApi context, to the app and device headers. Both replies and failures passed to
 * createWithError become JSON-body responses.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.JsonBodyResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AuthenticatedReportUserRequest extends AuthenticatedRequest {
    public AuthenticatedReportUserRequest(ProfileApi api) {
        super(api);
    }

    @Override
    protected JsonBodyResponse createResponse(int responseCode, Map headers, byte[] body) {
        // Response headers are dropped here, and only the status code and body are kept.
        return new JsonBodyResponse(responseCode, body);
    }

    @Override
    protected JsonBodyResponse createWithError(int responseCode, String message) {
        return new JsonBodyResponse(responseCode, message);
    }

    @Override
    public List getHeaders() {
        List headers = new ArrayList();
        RequestParams.HeaderFactory.addContentType(headers, getContentType());
        RequestParams.HeaderFactory.addUserId(headers, ((ProfileApi) this.getHPContext()).getUserId());
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi) this.getHPContext()).getAuthorization());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        return headers;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) this.getHPContext()).getSession().getReportUrl();
    }

    public AuthenticatedReportUserRequest setReason(String reason) {
        super.put("reason", reason);
        return this;
    }

    public AuthenticatedReportUserRequest setUserId(String userId) {
        // This user id goes in the body as the reported user, while the user id in the headers
        // comes from the API context.
        super.put("userId", userId);
        return this;
    }
}
