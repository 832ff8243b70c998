/*
 * JsonResponse2 variant that also parses its raw data into a private JSON object when it is built
 * with a body.
 */
package app.response3;

import org.json.JSONObject;

public class JsonBodyResponse extends JsonResponse2 {

    private JSONObject json;

    public JsonBodyResponse(int statusCode, byte[] data) {
        super(statusCode, data);
        json = parseJson(data);
    }

    public JsonBodyResponse(int statusCode, String message) {
        super(statusCode, message);
    }
}
