/*
 * Adapts a bare URL into a ping endpoint that needs no authentication, sends no parameters and
 * ignores responses, with shared instances for two public sites.
 */
package com.daltador.alive.common.tasks.ping;

import com.daltador.alive.common.rest.response.ResponsePing;

import java.util.ArrayList;
import java.util.List;

public class InternetEndpointWrapper implements IPingEndpoint {
    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public int getTimeout() {
        // Fixed at 8000 for every instance, whatever the URL.
        return 8000;
    }

    @Override
    public void handlePing(ResponsePing responsePing) {
    }

    @Override
    public List getParameters() {
        // Returns a new empty list on each call.
        return new ArrayList();
    }

    public InternetEndpointWrapper(String url) {
        this.url = url;
    }

    private final String url;
    public static final InternetEndpointWrapper GOOGLE = new InternetEndpointWrapper("https://www.google.com");
    public static final InternetEndpointWrapper BAIDU = new InternetEndpointWrapper("https://www.baidu.com");
}
