/*
 * Base for JSON POSTs that send device details and expect an AuthResponse. Its AuthRequestEntry is
 * built over the same JSONObject as the request body. getHeaders supplies the app identity headers
 * plus the optional HPConnection flag. execute narrows the result and returns null after logging
 * any exception.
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

public abstract class PhoneInfoBaseRequest
extends JsonPostRequest
implements Request
{
    /**
     * Created once in the constructor; getPhoneInfo hands out this same instance every time.
     */
    private AuthRequestEntry phoneInfo;

    public PhoneInfoBaseRequest(SessionSource sessionSource)
    {
        super(sessionSource);
        // Must run after super so that _members already exists.
        this.phoneInfo = new AuthRequestEntry(this._members);
    }

    @Override
    protected AuthResponse createResponse(int resultCode, Map headers, byte[] body) {
        return AuthResponse.create(resultCode, headers, body);
    }

    public AuthRequestEntry getPhoneInfo() {
        return this.phoneInfo;
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        RequestParams.HeaderFactory.addContentType(headers, this.getContentType());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        RequestParams.HeaderFactory.addHpConnectionIfEnabled(headers);
        return headers;
    }

    /**
     * The reply as an AuthResponse; null when the request cannot be sent or read.
     */
    @Override
    public AuthResponse execute() {
        try {
            // A result of another type also ends in the catch, through a ClassCastException.
            return (AuthResponse) super.execute();
        } catch (Exception e) {
            LogHelper.error(e);
            return null;
        }
    }
}
