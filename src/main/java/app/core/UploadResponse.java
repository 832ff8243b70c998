package app.core;

import org.json.JSONObject;

/**
 * Answer of a report upload: the response body, or the error that kept it from arriving.
 */
public class UploadResponse {
    private final JSONObject body;
    private final String error;

    public UploadResponse(JSONObject body, String error) {
        this.body = body;
        this.error = error;
    }

    public JSONObject getBody() {
        return body;
    }

    public String getError() {
        return error;
    }
}
