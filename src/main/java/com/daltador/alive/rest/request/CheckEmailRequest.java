/*
 * Asks the session's check-email endpoint about an email address with a GET, sending the email and
 * marker as request parameters, and parses the reply as an ErrorDialogResponse. Both values are
 * kept in final fields and turned into parameters each time getParameters runs.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.response3.ErrorDialogResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;

public class CheckEmailRequest extends GetRequest {

    private final String email;
    private final String marker;

    public CheckEmailRequest(SessionSource iHPContext, String email, String marker) {
        super(iHPContext);

        this.email = email;
        this.marker = marker;
    }

    @Override
    protected ErrorDialogResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return ErrorDialogResponse.create(statusCode, headers, body);
    }

    @Override
    public List<NameValuePair> getHeaders() {
        // Only app and device identity headers are sent here; there is no content-type or
        // authorization header.
        List<NameValuePair> headers = new ArrayList<>();

        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);

        return headers;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        // Both parameters go through addStringParam in a fixed order, email then marker; how a
        // null value is handled is left to that helper.
        RequestParams.addStringParam(parameters, "email", email);
        RequestParams.addStringParam(parameters, "marker", marker);

        return parameters;
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getCheckEmailUrl();
    }
}
