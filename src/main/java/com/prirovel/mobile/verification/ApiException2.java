package com.prirovel.mobile.verification;

import org.json.JSONObject;

/**
 * The server answered with a status other than 200. status is the HTTP status; errorCode is the
 * "code" of the JSON error body, or 0 when the body carries none.
 */
final class ApiException2 extends Exception {

    final int status;
    final int errorCode;
    final HttpResponse response;

    ApiException2(HttpResponse response) {
        super(response.toString());
        this.response = response;
        this.status = response.statusCode;
        int code = 0;
        try {
            code = new JSONObject(response.entityString).optInt("code", 0);
        } catch (Exception e) {
            // not a JSON body
        }
        this.errorCode = code;
    }
}
