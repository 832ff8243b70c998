/*
 * Posts a caller-built JSON body to the session's settings URL and reads the reply as an
 * AuthResponse. It sends the same headers as AccountRequest2, with the connection and version
 * headers in swapped order. Its execute logs any failure and returns null.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.response3.AuthResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;
import com.daltador.alive.help_classes.LogHelper;
import validation.Request;

public class SettingsRequest extends JsonPostRequest implements Request {

    /**
     * The whole body comes from the caller; this class adds no fields of its own.
     */
    public SettingsRequest(SessionSource iHPContext, JSONObject body) {
        super(iHPContext, body);
    }

    @Override
    protected AuthResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return AuthResponse.create(statusCode, headers, body);
    }

    @Override
    protected AuthResponse createWithError(int statusCode, String error) {
        // An error-only reply keeps its status code and message in an AuthResponse with no headers
        // or body.
        return new AuthResponse(statusCode, error);
    }

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = new ArrayList<>();

        RequestParams.HeaderFactory.addContentType(headers, getContentType());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addHpConnectionIfEnabled(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);

        return headers;
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getSettingsUrl();
    }

    /**
     * The reply as an AuthResponse; null when the request cannot be sent or read.
     */
    @Override
    public AuthResponse execute() {
        try {
            // Any exception, including a failed cast, is logged and becomes null, so callers must
            // test the result for null.
            return (AuthResponse) super.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
