/*
 * Builds and sends the start-verification request. It combines fixed fields from the token, the
 * ids and the normalized phone number with a whitelist of device and session parameters copied
 * from the caller's map, truncating values where FieldLimits defines a maximum. A 200 body is
 * returned as JSON, and any other status throws ApiException2. The nested classes hold endpoint
 * and initiate-result values.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

final class VerificationClient extends BaseHttpClient {

    /**
     * Stored by the constructor; startVerification uses its endpointUrl argument instead.
     */
    String baseUrl;

    /**
     * Many of these names match the keys written by DeviceInfo.toMap; a key not listed here is
     * dropped even when it is present in overrideParams.
     */
    private static final String[] forwardedParams = {"android_id", "app_name", "app_version", "call_state", "carrier", "mcc", "mnc", "connection_type", "data_state", "device", "device_icc", "device_id", "device_phone_number", "has_dialer", "hash_cash_time_ms", "imsi", "is_roaming", "is_sms_capable", "is_voice_capable", "manufacturer", "model", "network_type", "os_build_number", "os_version", "overlay_allowed", "phone_type", "platform_version", "session_id", "sim_state", "snet_jws", "snet_time_ms", "tst_params", "voice_mail_phone_number"};

    VerificationClient(Context context, Logger2 logger, String baseUrl) {
        super(context, logger);
        this.baseUrl = baseUrl;
    }

    /**
     * Combines token fields, ids, the normalized number and whitelisted overrides.
     * hashCash is sent only in the X-HashCash header. A null token throws
     * NullPointerException.
     */
    final JSONObject startVerification(String protocol, String endpointUrl, JsonWebToken token, String startId, String phoneNumber, String hashCash, HashMap overrideParams) throws StringStage, EmptyStage, ServiceException2, ClientException2, ApiException2, JSONException {
        HashMap params = new HashMap();
        params.put("customer_id", token.customerId);
        params.put("start_id", startId);
        params.put("phone_number", Verification.normalizePhoneNumber(phoneNumber));
        params.put("jwt", token.jwt);
        // Fixed SDK version string sent with every start request.
        params.put("mv_sdk_version", "1.3.7");
        // Replacing null with an empty map lets the loop below run without a null check.
        if (overrideParams == null) {
            overrideParams = new HashMap();
        }

        String[] keys = forwardedParams;
        int keyCount = keys.length;

        for(int i = 0; i < keyCount; ++i) {
            String key = keys[i];
            if (overrideParams.containsKey(key)) {
                // Values of limited fields are cast to String, so those entries must hold strings.
                if (FieldLimits.hasField(key)) {
                    int maxLength = FieldLimits.getMaxLength(key);
                    String value = (String)overrideParams.get(key);
                    params.put(key, truncate(value, maxLength));
                } else {
                    params.put(key, overrideParams.get(key));
                }
            }
        }

        // tst_params is only added when it has entries
        JSONObject tstParams = new JSONObject();
        if (tstParams.length() > 0) {
            params.put("tst_params", tstParams.toString());
        }

        HashMap headers = new HashMap();
        headers.put("X-HashCash", hashCash);

        // protocol is used as the HTTP method of the request.
        HttpResponse response = super.executeRequest(protocol, endpointUrl, params, headers, 0);
        if (response.statusCode != 200) {
            throw new ApiException2(response);
        } else {
            return new JSONObject(response.entityString);
        }
    }


    /**
     * Adds a host name and a base path to the host and port from HostPort; the ip argument is
     * stored as host.
     */
    static final class ServerEndpoint extends HostPort {
        final String hostName;
        final String basePath;

        ServerEndpoint(String ip, int port, String hostName, String basePath) {
            super(ip, port);
            this.hostName = hostName;
            this.basePath = basePath;
        }
    }
    /**
     * What the initiate request returns: the id of the initiated verification, how long it stays
     * valid, the caller id the call will come from (hostName) and the auto-verification method
     * (basePath).
     */
    static final class InitiateResult {
        final String id;
        final int initiateTtlMs;
        final String hostName;
        final String basePath;

        InitiateResult(String id, int initiateTtlMs, String hostName, String basePath) {
            this.id = id;
            this.initiateTtlMs = initiateTtlMs;
            this.hostName = hostName;
            this.basePath = basePath;
        }
    }

    /**
     * Immutable host and port pair shared by endpoint types.
     */
    abstract static class HostPort {
        protected final String host;
        protected final int port;

        HostPort(String host, int port) {
            this.host = host;
            this.port = port;
        }
    }
}
