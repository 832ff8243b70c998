/*
 * Sends the finalize-timeout call to the verification service. It builds a form with the customer
 * id, initiate id and verification code, and copies a fixed whitelist of extra parameters from the
 * caller's map, truncating values where FieldLimits knows a maximum length. The form is posted
 * through the inherited sendRequest, and a 200 body is parsed as JSON; any other status is logged
 * and thrown as ApiException2.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class FinalizeClient extends BaseHttpClient {
    private static final String TAG = "m";
    /**
     * Only these keys are copied from overrideParams; all other keys are ignored.
     */
    private static final String[] forwardedParams = new String[]{"app_name", "app_version", "carrier", "device_id", "os_build_number", "os_version", "platform_version", "signal_wait_time_ms"};
    String baseUrl;

    FinalizeClient(Context context, Logger2 logger, String baseUrl) {
        super(context, logger);
        this.baseUrl = baseUrl;
    }

    final TimeoutResult finalizeTimeout(String customerId, String initiate_id, HashMap overrideParams) throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException {
        String url = this.baseUrl + "/v1/mobile/verification/finalize/timeout";
        // The timeout call carries no verification code, so that parameter is passed as null.
        JSONObject responseJson = this.requestJson("POST", url, customerId, initiate_id, (String)null, overrideParams);
        // getBoolean throws JSONException if "ok" is missing or is not a boolean.
        return new TimeoutResult(responseJson.getBoolean("ok"));
    }

    final JSONObject requestJson(String method, String url, String customerId, String initiate_id, String verification_code, HashMap overrideParams) throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException {
        HashMap params = new HashMap();
        params.put("customer_id", customerId);
        params.put("initiate_id", initiate_id);
        params.put("verification_code", verification_code);
        // With a null overrideParams, only the three fixed parameters are sent.
        if (overrideParams != null) {
            String[] forwardedParams = FinalizeClient.forwardedParams;
            int forwardedParamsLength = forwardedParams.length;

            for(int i = 0; i < forwardedParamsLength; ++i) {
                String key = forwardedParams[i];
                if (overrideParams.containsKey(key)) {
                    // Values of limited fields are cast to String, so those entries must hold
                    // strings.
                    if (FieldLimits.hasField(key)) {
                        int maxLength = FieldLimits.getMaxLength(key);
                        String value = (String)overrideParams.get(key);
                        params.put(key, truncate(value, maxLength));
                    } else {
                        params.put(key, overrideParams.get(key));
                    }
                }
            }
        }

        HttpResponse response = this.sendRequest(method, url, params);
        // Only 200 counts as success; other 2xx codes also throw ApiException2.
        if (response.statusCode != 200) {
            this.logger.debug(TAG, response.toString());
            throw new ApiException2(response);
        } else {
            return new JSONObject(response.entityString);
        }
    }

    static final class TimeoutResult {
        final boolean ok;

        TimeoutResult(boolean ok) {
            this.ok = ok;
        }
    }
}
