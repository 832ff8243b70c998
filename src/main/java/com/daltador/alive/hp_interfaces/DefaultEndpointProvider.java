package com.daltador.alive.hp_interfaces;

import app.core.AppContainer;
import app.core2.Endpoint;
import app.core2.EndpointInfo;
import app.core2.EndpointRegistry;

/**
 * Request context used before a user is logged in: the URLs come from the endpoint configuration
 * that the app container holds at the time this provider is created. Both getters give null while
 * no configuration is set.
 */
public class DefaultEndpointProvider implements SessionSource {

    private final ApiServices endpoints;

    public DefaultEndpointProvider() {
        Endpoint session = AppContainer.getSession();
        endpoints = session instanceof EndpointInfo ? new EndpointRegistry((EndpointInfo) session) : null;
    }

    @Override
    public Session getSession() {
        return endpoints == null ? null : endpoints.getSession();
    }

    @Override
    public ApiServices getApiEndpoints() {
        return endpoints;
    }
}
