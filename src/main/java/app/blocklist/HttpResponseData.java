/*
 * Package-private JsonResponse2 subtype that PostJsonRequest returns from parseResponse, passing
 * code, headers and body to super.
 */
package app.blocklist;

import app.response3.JsonResponse2;

import java.util.Map;

class HttpResponseData extends JsonResponse2 {
    HttpResponseData(int responseCode, Map headers, byte[] responseBody) {
        super(responseCode, headers, responseBody);
    }
}
