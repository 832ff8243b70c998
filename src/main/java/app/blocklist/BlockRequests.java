/*
 * Posts a JSON body to one of two endpoint URLs, taken from the session's profile API identifiers,
 * and turns the reply into a BlockListResult. Both public methods share executeRequest, which
 * builds a PostJsonRequest, executes it and parses the body only when the response is successful
 * and carries no error body. Every other outcome, including exceptions, becomes
 * ErrorBlockListResult.createUnknownError().
 */
package app.blocklist;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.Identifiers;

import app.response3.JsonResponse2;

import org.json.JSONObject;

public abstract class BlockRequests {

    private static Identifiers getApi(UserSessionContext userData) {
        return userData.getProfileApi().getApiEndpoints().getIdentifiers();
    }

    public static BlockListResult postBlockAction(UserSessionContext userData, JsonEntry body) {
        String url = getApi(userData).getDescription();
        return executeRequest(url, body);
    }

    public static BlockListResult postUnblockAction(UserSessionContext userData, JsonEntry body) {
        String url = getApi(userData).getLabel();
        return executeRequest(url, body);
    }

    /**
     * isSuccessful() alone is not enough: a non-empty error body also counts as failure, and null
     * covers a request that returned no response object.
     */
    private static boolean isSuccessResponse(Response response) {
        return response != null && response.isSuccessful() && StringHelper.isEmpty(response.getErrorBody());
    }

    private static BlockListResult executeRequest(String url, JsonEntry body) {
        try {
            var req = new PostJsonRequest(url, body);
            // The cast holds because PostJsonRequest.parseResponse builds HttpResponseData.
            JsonResponse2 responseData = (HttpResponseData) req.execute();

            if (isSuccessResponse(responseData)) {
                JSONObject root = responseData.parseBody();
                return new BlockListResult(root);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }

        return ErrorBlockListResult.createUnknownError();
    }
}
