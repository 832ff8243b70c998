package com.prirovel.mobile.verification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The token that the JWT server hands out: the customer id and the signed token, both sent with
 * every request to the verification server.
 */
final class JsonWebToken {

    final String customerId;
    final String jwt;

    JsonWebToken(String customerId, String jwt) {
        this.customerId = customerId;
        this.jwt = jwt;
    }

    /**
     * Reads the JSON body of the JWT server: {"customer_id": ..., "jwt": ...}.
     */
    JsonWebToken(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        this.customerId = object.getString("customer_id");
        this.jwt = object.getString("jwt");
    }
}
