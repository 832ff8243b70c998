/*
 * Exposes only the err part of a JSON reply. create parses the body into json before getError
 * reads it.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class ErrorOnlyResponse extends ResponseJson {

    private ErrorResponse error;
    private JSONObject json;

    protected ErrorOnlyResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    public static ErrorOnlyResponse create(int statusCode, Map headers, byte[] body) {
        ErrorOnlyResponse response = new ErrorOnlyResponse(statusCode, headers, body);
        response.json = ResponseJson.parseJson(body);
        return response;
    }

    public ErrorResponse getError() {
        if (error == null) {
            // Worked out once: an err object becomes an ErrorResponse and its absence caches
            // ErrorResponse.EMPTY, so callers never get null.
            JSONObject data = json.optJSONObject("err");
            if (data != null) {
                error = new ErrorResponse(data);
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }
}
