/*
 * Holds the result of a user lookup. create parses the body, and then getError, getUserId and
 * getUserProfile each read one part of it and cache it on first call.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.entities.profile.EntityFactory;
import com.daltador.alive.entities.profile.FullProfileDetails;

import java.util.Map;

import org.json.JSONObject;

public class UserLookupResponse extends ResponseJson {

    private ErrorResponse error;
    private JSONObject json;
    private FullProfileDetails userProfile;
    private String userId;

    protected UserLookupResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    public static UserLookupResponse create(int statusCode, Map headers, byte[] body) {
        UserLookupResponse response = new UserLookupResponse(statusCode, headers, body);
        response.json = ResponseJson.parseJson(body);
        return response;
    }

    public ErrorResponse getError() {
        if (error == null) {
            JSONObject data = json.optJSONObject("err");
            if (data != null) {
                error = new ErrorResponse(data);
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }

    public String getUserId() {
        if (userId == null) {
            // The fallback is the field itself, still null, so a missing userID returns null and
            // is looked up again on the next call.
            userId = json.optString("userID", userId);
        }
        return userId;
    }

    public FullProfileDetails getUserProfile() {
        if (userProfile == null) {
            JSONObject data = json.optJSONObject("userProfile");
            if (data != null) {
                // Built by EntityFactory.fromJson; a missing userProfile leaves the result null,
                // and the lookup is tried again next time.
                userProfile = EntityFactory.fromJson(data);
            }
        }
        return userProfile;
    }
}
