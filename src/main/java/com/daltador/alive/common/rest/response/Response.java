package com.daltador.alive.common.rest.response;

import java.nio.charset.StandardCharsets;

/**
 * The answer to a request: its HTTP code and body, or the message of the error that kept it
 * from being received (then the code is the one the request gave, -1 when nothing came back).
 */
public class Response {
    private final int code;
    private byte[] body;
    private final String errorBody;

    public Response(int code, byte[] body) {
        this.code = code;
        this.body = body;
        this.errorBody = null;
    }

    public Response(int code, String errorMessage) {
        this.code = code;
        this.body = null;
        this.errorBody = errorMessage;
    }

    public static boolean isSuccessful(int code) {
        return code >= 200 && code < 300;
    }

    /** The body as UTF-8 text; "" for no body. */
    public static String bodyAsString(byte[] body) {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }

    /** The HTTP code; -1 when nothing came back. */
    public int getStatus() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public String bodyAsString() {
        return bodyAsString(body);
    }

    /** The message of the error the request met; null when the response came. */
    public String getErrorBody() {
        return errorBody;
    }

    public boolean isSuccessful() {
        return errorBody == null && isSuccessful(code);
    }

    public boolean withError() {
        return !isSuccessful();
    }

    /** Drops the body once a subclass has parsed it. */
    protected void clearBody() {
        body = null;
    }
}
