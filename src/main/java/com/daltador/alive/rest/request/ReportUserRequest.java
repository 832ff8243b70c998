/*
 * Posts a reportuser call to the profile's server URL and reads the reply as an ObjectResponse.
 * Callers fill in the reported user id, the reason, both users' sex codes and the view flag
 * through the setters. The class sets no default for any of these fields.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.response3.ObjectResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

public class ReportUserRequest extends JsonPostRequest {

    public ReportUserRequest(ProfileApi iHPContext) {
        super(iHPContext);
    }

    @Override
    protected ObjectResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return ObjectResponse.create(statusCode, headers, body);
    }

    public void setContentType(String value) {
        put("ct", value);
    }

    /**
     * The sex codes and the view flag are plain ints passed through unchanged.
     */
    public void setMySex(int value) {
        put("mysex", value);
    }

    public void setViewRequired(int value) {
        put("vr", value);
    }

    public void setUserSex(int value) {
        put("uidsex", value);
    }

    public void setUserId(String value) {
        put("uid", value);
    }

    public void setReason(String value) {
        put("rsn", value);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "method", "reportuser");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }
}
