/*
 * Parses the body in the constructor and exposes its userProfile object, read fresh on each call
 * and null when absent.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class UserProfileResponse extends ResponseJson {

    private final JSONObject json;

    public UserProfileResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        this.json = getJsonBody();
    }

    public JSONObject getUserProfile() {
        return json.optJSONObject("userProfile");
    }
}
