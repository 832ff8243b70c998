/*
 * Package-private wrapper that JsonRequest.parseResponse builds from the status, headers and body.
 */
package server.requests;

import app.response3.JsonResponse2;

import java.util.Map;

public class JsonResponse extends JsonResponse2 {
    JsonResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }
}
