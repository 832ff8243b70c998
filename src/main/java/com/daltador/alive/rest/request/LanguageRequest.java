/*
 * Requests language data with a GET from a caller-supplied URL, passing the language and the
 * category revision as parameters, and wraps the reply in an ArrayResponse.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core2.AppConfig;
import app.response3.ArrayResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;

public class LanguageRequest extends GetRequest {

    private final List<NameValuePair> params;
    private final String url;

    public LanguageRequest(SessionSource iHPContext, String url, String language) {
        super(iHPContext);

        this.url = url;
        // The parameters are built once here, so the revision sent is the one current at
        // construction; getParameters hands back this same list on every call.
        params = new ArrayList<>();

        RequestParams.addStringParam(params, "lng", language);
        RequestParams.addIntegerParam(params, "rev", AppConfig.getInstance().getCdnRevCat());
    }

    @Override
    protected ArrayResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return new ArrayResponse(statusCode, headers, body);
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
