/*
 * Describes a pingable target: its URL, timeout, auth need and request parameters, plus a callback
 * for successful responses.
 */
package com.daltador.alive.common.tasks.ping;

import com.daltador.alive.common.rest.response.ResponsePing;

import java.util.List;

public interface IPingEndpoint {
    boolean isAuthRequired();

    String getUrl();

    int getTimeout();

    void handlePing(ResponsePing responsePing);

    List getParameters();
}
