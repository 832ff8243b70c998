/*
 * Fetches a list from a caller-supplied URL with a GET, adds the phrase revision from AppConfig as
 * the "rev" parameter, and parses the reply as a ListResponse. It extends RequestJson directly, so
 * it takes no session context and adds no headers of its own.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.RequestJson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core2.AppConfig;
import app.response3.ListResponse;

public class GetRevisionRequest extends RequestJson {

    private final String url;

    public GetRevisionRequest(String url) {
        this.url = url;
    }

    @Override
    protected ListResponse parseResponse(int statusCode, Map headers, byte[] body) {
        return ListResponse.create(statusCode, headers, body);
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        final List params = new ArrayList();

        // The revision is read when getParameters runs, not when the request is built, so a
        // revision changed in between is the one sent.
        params.add(new BasicNameValuePair("rev", String.valueOf(AppConfig.getInstance().getCdnRevPhr())));
        return params;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
