/*
 * Builds signed request payloads and sends them to the profile's payment endpoints. buildRequest
 * fills a RequestPayload with a uid, a random request id and the given fields, then adds a
 * signature over the result. execute and executeGet send params to the order or unit URL from the
 * profile's TextPair through parseResponse. parseResponse accepts a reply only if the HTTP call
 * succeeded with no error body and its sign matches one recomputed with the same key. It returns
 * error 1001 on a sign mismatch and error 1000 on any other failure.
 */
package app.gifts;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.DeveloperConfig;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.RequestSigner;
import com.daltador.alive.hp_interfaces.TextPair;

import app.core2.AppConfig;
import app.response3.JsonResponse2;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import payment.ErrorPayResponse;
import payment.PayResponse;

import server.requests.JsonRequest;
import server.requests.JsonResponse;
import server.requests.RequestPayload;

/**
 * Utility class for building and executing gift-related requests with signature authentication.
 */
public abstract class RequestBuilder {
    private static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /**
     * Name set handed to RequestSigner with every signature; it holds only "sign".
     */
    private static final Set signedParamNames = new HashSet<>();
    
    static {
        signedParamNames.add("sign");
    }

    public static PayResponse execute(UserSessionContext session, JsonEntry params) {
        TextPair textPair = getService(session);
        String url = textPair.getOrder();
        return parseResponse(url, params);
    }

    private static TextPair getService(UserSessionContext session) {
        return session.getProfileApi().getApiEndpoints().getTextPair();
    }

    private static String computeSign(JsonEntry params) {
        return RequestSigner.sign(params, SIGN_KEY, signedParamNames);
    }

    private static boolean isValidResponse(Response response) {
        return response != null && response.isSuccessful() && StringHelper.isEmpty(response.getErrorBody());
    }

    private static PayResponse parseResponse(String url, JsonEntry params) {
        try {
            JsonResponse2 response = (JsonResponse) new JsonRequest(url, params).execute();
            if (isValidResponse(response)) {
                PayResponse result = new PayResponse(response.parseBody());
                // The reply is checked with the same key and name set as outgoing requests.
                if (!computeSign(result).equals(result.getSign())) {
                    return ErrorPayResponse.createError1001();
                }
                return result;
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
        // Reached on an invalid response or on any exception, including one thrown by parseBody.
        return ErrorPayResponse.createError1000();
    }

    public static RequestPayload buildRequest(UserSessionContext session, JsonEntry baseParams, JsonEntry dataParams, boolean signIncluded) {
        RequestPayload request = new RequestPayload();
        boolean isDeveloper = false;
        String debugUserId = "";

        if (signIncluded) {
            DeveloperConfig devConfig = AppConfig.getInstance().getLocalStore();
            isDeveloper = devConfig.isDeveloperMode();
            debugUserId = devConfig.getImpersonateUser();
        }
            
        boolean hasDebugId = !StringHelper.isEmpty(debugUserId);
        
        // The uid is replaced by the impersonation id only when signIncluded is true, developer
        // mode is on and the id is non-empty. For example, developer mode with an empty id still
        // sends the session uid.
        if (!isDeveloper || !hasDebugId) {
            request.setUid(session.getUid());
        } else {
            request.setUid(debugUserId);
        }
        
        // A new random UUID for each request, so two payloads with the same fields still differ.
        request.setRt(UUID.randomUUID().toString());
        request.applyAll(baseParams);
        request.setDataFromEntry(dataParams);
        // Signed last, after uid, rt, base params and data are in place, so anything set on the
        // payload afterwards is not reflected in the sign.
        request.setSign(computeSign(request));
        return request;
    }

    public static PayResponse executeGet(UserSessionContext session, JsonEntry params) {
        TextPair textPair = getService(session);
        String url = textPair.getUnit();
        return parseResponse(url, params);
    }
}
