/*
 * Fetches URLs for a reference. The body carries the type, the reference and the language, and the
 * query parameter method=geturls selects the call. The target comes from the URL set's getUrls,
 * and UrlResponse.create builds the reply from the status code and body only.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.UrlResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UrlsRequest extends JsonPostRequest {
    public UrlsRequest(ProfileApi api, String reference, int type, String language) {
        super(api);
        super.put("type", type);
        super.put("ref", reference);
        super.put("lng", language);
    }

    @Override
    protected UrlResponse createResponse(int responseCode, Map headers, byte[] body) {
        return UrlResponse.create(responseCode, body);
    }

    @Override
    protected List getParameters() {
        List parameters = new ArrayList();
        RequestParams.addStringParam(parameters, "method", "geturls");
        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) this.getHPContext()).getUrlSet().getUrls();
    }
}
