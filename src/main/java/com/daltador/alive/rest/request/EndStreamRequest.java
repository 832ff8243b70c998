/*
 * Posts an endstream call to the profile's server URL, naming the method as a parameter and
 * optionally carrying a content type in the body. The reply is read as an ErrorOnlyResponse, and
 * the connect and read timeouts are both 10 seconds.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.response3.ErrorOnlyResponse;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

public class EndStreamRequest extends JsonPostRequest {

    public EndStreamRequest(ProfileApi iHPContext) {
        super(iHPContext);
    }

    @Override
    protected ErrorOnlyResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return ErrorOnlyResponse.create(statusCode, headers, body);
    }

    public void setContentType(String value) {
        put("ct", value);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "method", "endstream");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }

    @Override
    protected int getConnectTimeout() {
        // 10 * 1000 ms is 10 seconds, far shorter than the 180 seconds StartStreamRequest allows.
        return 10 * 1000;
    }

    @Override
    protected int getReadTimeout() {
        return 10 * 1000;
    }
}
