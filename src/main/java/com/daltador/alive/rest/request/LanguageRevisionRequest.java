/*
 * Requests language data with a GET from a caller-supplied URL, passing the language and the
 * currencies revision as parameters, and wraps the reply in an ItemsResponse.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core2.AppConfig;
import app.response3.ItemsResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;

public class LanguageRevisionRequest extends GetRequest {

    private final List<NameValuePair> params;
    private final String url;

    public LanguageRevisionRequest(SessionSource iHPContext, String url, String language) {
        super(iHPContext);

        this.url = url;

        // The list is filled once, so the currencies revision is fixed at construction;
        // getParameters returns this list itself rather than a new one.
        params = new ArrayList<>();

        RequestParams.addStringParam(params, "lng", language);
        RequestParams.addIntegerParam(params, "rev", AppConfig.getInstance().getCdnRevCurrencies());
    }

    @Override
    protected ItemsResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return new ItemsResponse(statusCode, headers, body);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        return params;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
