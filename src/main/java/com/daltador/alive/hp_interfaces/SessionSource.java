package com.daltador.alive.hp_interfaces;

/**
 * Context a request is built with: where its URLs come from. DefaultEndpointProvider is the one
 * used before any user is logged in; ProfileApi adds the user's identity.
 */
public interface SessionSource {

    Session getSession();

    ApiServices getApiEndpoints();
}
