/*
 * Response base fixed at code zero with no body bytes.
 */
package com.daltador.alive.common.rest.response;

public class ResponseGson extends Response {

    protected ResponseGson() {
        super(0, (byte[]) null);
    }
}
