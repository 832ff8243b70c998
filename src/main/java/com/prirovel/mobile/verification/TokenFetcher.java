/*
 * Fetches a token with a GET to the given URL and parses the body into a JsonWebToken. A non-200
 * response is logged and thrown as ApiException2.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import org.json.JSONException;

class TokenFetcher extends BaseHttpClient {
    private static final String TAG = "q";

    TokenFetcher(Context context, Logger2 logger) {
        super(context, logger);
    }

    final JsonWebToken fetchToken(String endpointUrl) throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException {
        // No parameters or headers are sent with this request.
        HttpResponse response = super.executeRequest("GET", endpointUrl, null, null, 0);
        if (response.statusCode != 200) {
            this.logger.debug(TAG, "$MSG20 " + response.entityString);
            throw new ApiException2(response);
        } else {
            JsonWebToken token = null;

            try {
                token = new JsonWebToken(response.entityString);
            } catch (Exception e) {
                this.logger.debug(TAG, "$MSG22 " + response.entityString, e);
            }

            return token;
        }
    }
}
