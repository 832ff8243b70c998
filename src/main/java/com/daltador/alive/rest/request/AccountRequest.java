/*
 * Builds a JSON POST to the session's account URL. The chained setters write string fields and a
 * serialized phone-info object into the body held by JsonPostRequest, and getHeaders supplies a
 * fixed header set. The reply bytes become an AuthResponse. execute narrows the inherited result
 * to AuthResponse and turns any exception into a logged null, so callers must check for null
 * instead of catching.
 */
package com.daltador.alive.rest.request;

import app.response3.AuthResponse;
import app.verify.AuthRequestEntry;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;
import com.daltador.alive.help_classes.LogHelper;
import validation.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountRequest
extends JsonPostRequest
implements Request
{
    public AccountRequest(SessionSource sessionSource)
    {
        super(sessionSource);
    }

    @Override
    protected AuthResponse createResponse(int resultCode, Map headers, byte[] body) {
        // Reached through the GetRequest path after the reply stream has been read fully into
        // bytes.
        return AuthResponse.create(resultCode, headers, body);
    }

    @Override
    protected AuthResponse createWithError(int resultCode, String errorMessage) {
        // Used when the request fails before any reply body exists, so the response carries only
        // the code and message.
        return new AuthResponse(resultCode, errorMessage);
    }

    public AccountRequest setAuthorization(String authorization) {
        // Each setter returns this so calls can chain. A later call with the same key replaces the
        // earlier value, and a failed put is swallowed by JsonPostRequest.put.
        this.put("authorization", authorization);
        return this;
    }

    public AccountRequest setEmail(String email) {
        this.put("email", email);
        return this;
    }

    public AccountRequest setPasswordHash(String passwordHash) {
        this.put("passwordHash", passwordHash);
        return this;
    }

    public AccountRequest setPhoneInfo(AuthRequestEntry phoneInfo) {
        // The entry is turned into its JSON object at call time, so later changes to phoneInfo do
        // not reach the body. A null argument throws here.
        this.put("phoneInfo", phoneInfo.toJObject());
        return this;
    }

    public AccountRequest setUserId(String userId) {
        this.put("userId", userId);
        return this;
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        // The list is built from scratch instead of extending the superclass list. Each
        // HeaderFactory call skips a null value, and HPConnection is added only when the local
        // store enables it.
        RequestParams.HeaderFactory.addContentType(headers, this.getContentType());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addHpConnectionIfEnabled(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        return headers;
    }

    @Override
    public String getUrl() {
        // Read from the current session on every call, so the URL follows session changes.
        return this.getHPContext().getSession().getAccountUrl();
    }

    /**
     * The reply as an AuthResponse; null when the request cannot be sent or read.
     */
    @Override
    public AuthResponse execute() {
        try {
            // A result of any other type fails the cast with a ClassCastException, which also ends
            // in the catch and returns null.
            return (AuthResponse) super.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
