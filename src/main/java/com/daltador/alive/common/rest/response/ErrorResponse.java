/*
 * Error result with a code and a message, built either directly or from JSON. In the JSON case
 * each getter reads its field on first use and caches it.
 */
package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class ErrorResponse extends JsonEntry {
    public static final ErrorResponse EMPTY = new ErrorResponse(0, "");

    protected Integer code;
    protected String message;

    public ErrorResponse(Integer code, String message) {
        this.message = message;
        this.code = code;
    }

    public static ErrorResponse create(int code, String message) {
        return new ErrorResponse(code, message);
    }

    @Override
    public boolean isEmpty() {
        // A code of zero counts as empty, which is what EMPTY carries.
        return getCode() == 0;
    }

    public Integer getCode() {
        // Null only for instances built from JSON; the first call fills it in.
        if (code == null) {
            code = optInt("code");
        }
        return code;
    }

    public String getMessage() {
        if (message == null) {
            message = optString("message");
        }
        return message;
    }


    public ErrorResponse(JSONObject json) {
        super(json);
    }

}
