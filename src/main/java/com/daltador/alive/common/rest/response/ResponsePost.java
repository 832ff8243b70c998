/*
 * POST reply that parses its body once into json and then calls clearBody. json stays null for
 * error replies and empty bodies.
 */
package com.daltador.alive.common.rest.response;

import java.util.Map;

import org.json.JSONObject;

public abstract class ResponsePost extends ResponseJson {
    protected JSONObject json;

    protected ResponsePost(int responseCode, Map headers, byte[] body) {
        super(responseCode, headers, body);
        json = parseJson(body);
        clearBody();
    }

    public ResponsePost(int responseCode, String errorMessage) {
        super(responseCode, errorMessage);
    }
}
