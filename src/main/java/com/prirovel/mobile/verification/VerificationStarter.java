/*
 * Starts a verification by posting the customer id to the verification endpoint under baseUrl and
 * parsing a 200 reply into a StartResponse of start id, challenge token, bit count and version.
 * The HTTP exchange itself is done by the inherited sendRequest; any other status is logged and
 * raised as ApiException2 carrying the HttpResponse.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Calls the `POST /v1/mobile/verification` API and deserializes the response
 * params.
 */

class VerificationStarter extends BaseHttpClient {

    private static final String TAG = "c0";
    private String baseUrl;

    VerificationStarter(Context context, Logger2 logger, String baseUrl) {
        super(context, logger);
        this.baseUrl = baseUrl;
    }

    final StartResponse startVerification(String customerId) throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException {

        StartResponse startResponse;

        HashMap<String, String> params = new HashMap<>();
        params.put("customer_id", customerId);
        // Parameters travel as a string map; a null customerId still puts the key in the map, with
        // a null value.
        HttpResponse response = this.sendRequest("POST", baseUrl + "/v1/mobile/verification", params);
        if (response.statusCode == HttpURLConnection.HTTP_OK) {
            // A missing or mistyped field makes getString or getInt throw JSONException, which
            // propagates to the caller instead of yielding a partial StartResponse.
            JSONObject responseObject = new JSONObject(response.entityString);
            String startId = responseObject.getString("start_id");
            String challengeToken = responseObject.getString("challenge_token");
            int numBits = responseObject.getInt("num_bits");
            int version = responseObject.getInt("version");
            startResponse = new StartResponse(startId, challengeToken, numBits, version);
        } else {
            // Only exactly 200 counts as success, so other 2xx codes such as 201 or 204 also take
            // this error path.
            logger.debug(TAG, "$MSG20 " + response.entityString);
            throw new ApiException2(response);
        }

        return startResponse;

    }

    static final class StartResponse {

        final String startId;
        final String challengeToken;
        final int numBits;
        final int version;

        StartResponse(String startId, String challengeToken, int numBits, int version) {
            this.startId = startId;
            this.challengeToken = challengeToken;
            this.numBits = numBits;
            this.version = version;
        }
    }
}
