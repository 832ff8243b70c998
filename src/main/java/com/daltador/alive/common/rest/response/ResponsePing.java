package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.log.LogWriter;

import java.util.Map;

import org.json.JSONObject;

public class ResponsePing extends ResponseJson {

    private JSONObject json;

    public ResponsePing(int responseCode, Map headers, byte[] body) {
        super(responseCode, headers, body);
        try {
            // A null body means it was dropped for an endpoint without authentication, so an empty
            // object is used instead.
            json = body != null ? parseJson(body) : new JSONObject();
        } catch (Exception e) {
            // Parse failures never propagate and leave json null; they are logged only for
            // successful codes.
            if (isSuccessful(responseCode)) {
                LogWriter.logError(e);
            }
        }
    }

    public ResponsePing(int responseCode, String errorMessage) {
        super(responseCode, errorMessage);
    }
}
