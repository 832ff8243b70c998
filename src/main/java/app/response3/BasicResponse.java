/*
 * JsonResponse2 response that adds nothing to its parent's handling.
 */
package app.response3;

import java.util.Map;

public class BasicResponse extends JsonResponse2 {

    public BasicResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

}
