/*
 * Builds a JSON POST to the app's own chat server for translation or speech. The server method
 * name goes out as the single method parameter, while the chained setters put short keys into the
 * request through put. createResponse wraps every reply, whatever its status, in a
 * ServerTranslateResponse.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServerTranslateRequest extends com.daltador.alive.rest.request.JsonPostRequest {

    private final String method;

    private final String url;

    public ServerTranslateRequest(ProfileApi profileApi, String url, String method) {
        super(profileApi);
        this.url = url;
        this.method = method;
    }

    @Override
    protected ServerTranslateResponse createResponse(int statusCode, Map map, byte[] body) {
        return new ServerTranslateResponse(statusCode, body);
    }

    public ServerTranslateRequest setContentType(String contentType) {
        // ServerTranslationService stores the session token under this key, not a MIME type.
        put("ct", contentType);
        return this;
    }

    public ServerTranslateRequest setCacheDisabled(boolean disabled) {
        // Sends 1 or 0. ServerTranslationService only calls this with true, so when caching is
        // allowed the key is absent rather than 0.
        put("cachedis", disabled ? 1 : 0);
        return this;
    }

    public ServerTranslateRequest setSpeakLanguage(String language) {
        // ServerTranslationService uses lng with the speak2 method, and fl and tl with translate.
        put("lng", language);
        return this;
    }

    public ServerTranslateRequest setFromLanguage(String language) {
        put("fl", language);
        return this;
    }

    public ServerTranslateRequest setToLanguage(String language) {
        put("tl", language);
        return this;
    }

    public ServerTranslateRequest setInputText(String text) {
        put("is", text);
        return this;
    }

    @Override
    protected List getParameters() {
        List params = new ArrayList();
        params.add(new BasicNameValuePair("method", this.method));
        return params;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    protected int getCacheMaxAge() {
        return 86400000;
    }

    @Override
    protected int getConnectTimeout() {
        return 30000;
    }

    @Override
    protected int getReadTimeout() {
        return 30000;
    }

    /**
     * Caching stays on regardless of "cachedis", unlike GoogleTranslateRequest. (MultipartRequest
     * sends every request with caches off; nothing reads this or getCacheMaxAge yet.)
     */
    protected boolean withCache() {
        return true;
    }
}
