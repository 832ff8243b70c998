/*
 * Builds the JSON POST sent to the session's account endpoint and turns its reply into an
 * AuthResponse. The constructor seeds the body with the account type. The chainable setters then
 * add sign-in fields before execute is called, while getHeaders and getUrl supply the headers and
 * target for sending. Because execute catches every exception and returns null, callers must check
 * for null instead of catching.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.servers.central.RelationsType;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.SessionSource;

import app.login.SignMethod;
import app.response3.AuthResponse;
import validation.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AccountRequest2 extends JsonPostRequest implements Request {

    public AccountRequest2(SessionSource iHPContext, RelationsType accountType) {
        super(iHPContext);

        // The account type is stored as its getValue() result rather than as the object itself; a
        // null accountType throws here, before any other field is set.
        put("accountType", accountType.getValue());
    }

    /**
     * Reply parsing is handed to AuthResponse.create, so execute can hand callers the typed
     * response.
     */
    @Override
    protected AuthResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return AuthResponse.create(statusCode, headers, body);
    }

    /**
     * Builds an AuthResponse from just a status code and error text, with no headers or body.
     */
    @Override
    protected AuthResponse createWithError(int statusCode, String error) {
        return new AuthResponse(statusCode, error);
    }

    /**
     * Reads back what setAccessToken stored; optString gives a default instead of throwing when
     * the key is absent.
     */
    public String getAccessToken() {
        return optString("accessToken");
    }

    public String getAuthToken() {
        return optString("authToken");
    }

    /**
     * Each setter returns this, so a caller can chain several of them while building the body.
     */
    public AccountRequest2 setAccessToken(String value) {
        put("accessToken", value);

        return this;
    }

    public AccountRequest2 setAppLangCur(String value) {
        put("appLangCur", value);

        return this;
    }

    public AccountRequest2 setAuthToken(String value) {
        put("authToken", value);

        return this;
    }

    public AccountRequest2 setEmail(String value) {
        put("email", value);

        return this;
    }

    /**
     * Only the value field of the SignMethod goes into the body; a null method throws a
     * NullPointerException.
     */
    public AccountRequest2 setMethod(SignMethod value) {
        put("method", value.value);

        return this;
    }

    public AccountRequest2 setFirstName(String value) {
        put("firstName", value);

        return this;
    }

    public AccountRequest2 setPasswordHash(String value) {
        put("passwordHash", value);

        return this;
    }

    /**
     * Unlike the other setters this one returns nothing; it nests hashId and type in a child
     * object under "referred". Any failure is only logged, so the caller gets no signal that the
     * referral was not added.
     */
    public void setReferred(int type, String referredHashId) {
        JSONObject referred = new JSONObject();
        try {
            referred.put("hashId", referredHashId);
            referred.put("type", type);

            put("referred", referred);
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public AccountRequest2 setUserId(String value) {
        put("userId", value);

        return this;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = new ArrayList<>();

        // A fresh list is built on every call: content type first, then the bundle, version,
        // connection, device and device-id headers.
        RequestParams.HeaderFactory.addContentType(headers, getContentType());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addHpConnectionIfEnabled(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);

        return headers;
    }

    @Override
    public String getUrl() {
        // The URL is read from the current session on each call, so it follows session changes
        // made before sending.
        return getHPContext().getSession().getAccountUrl();
    }

    /**
     * The reply as an AuthResponse; null when the request cannot be sent or read.
     */
    @Override
    public AuthResponse execute() {
        try {
            // The cast expects super.execute to return what createResponse or createWithError
            // built; a ClassCastException, like any other failure, is caught below.
            return (AuthResponse) super.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
