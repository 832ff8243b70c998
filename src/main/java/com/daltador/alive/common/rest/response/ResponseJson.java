/*
 * Response base that decodes its byte body as JSON. parseJson returns null for an empty body and
 * otherwise builds an object. After logging a failed parse, it retries once with the platform
 * charset. Failures that survive are rethrown unchecked through sneakyThrow.
 */
package com.daltador.alive.common.rest.response;

import android.text.TextUtils;

import com.daltador.alive.common.log.LogWriter;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ResponseJson extends Response {

    /**
     * Set only by the constructor that takes headers; the other constructors leave it null.
     */
    private Map headers;

    protected ResponseJson(int code, byte[] body) {
        super(code, body);
    }

    protected ResponseJson(int code, Map headers, byte[] body) {
        super(code, body);
        this.headers = headers;
    }

    protected ResponseJson(final int code, final String errorMessage) {
        super(code, errorMessage);
    }

    protected static JSONArray parseJsonArray(final byte[] bytes) {
        try {
            return new JSONArray(new String(bytes, "utf-8"));
        } catch (final Exception e) {
            throw sneakyThrow(e);
        }

    }

    public static JSONObject parseJson(byte[] bytes) {
        JSONObject ret = null;

        try {
            // A null array throws here, and the outer catch rethrows that exception unchanged.
            if (bytes.length == 0) {
                return null;
            }
            String text;
            try {

                text = bodyAsString(bytes);
                if (TextUtils.isEmpty(text)) {
                    return null;
                } else {
                    ret = new JSONObject(text);
                }
            } catch (final Exception e) {
                try {
                    LogWriter.logErrorMessage(String.format("JSON - %s", bodyAsString(bytes)));
                } catch (Exception e2) {
                }
                LogWriter.logError(e);
                // This retry decodes with the platform default charset; if it also fails, the
                // outer catch rethrows its exception as is.
                ret = new JSONObject(new String(bytes));
            }

        } catch (Exception e) {
            throw sneakyThrow(e);
        }

        return ret;
    }

    /**
     * Parses the stored body anew on every call, so callers should keep the result.
     */
    protected JSONObject getJsonBody() {
        return parseJson(getBody());
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy the
        // compiler; the method itself never returns.
        throw (T) thrown;
    }

}
