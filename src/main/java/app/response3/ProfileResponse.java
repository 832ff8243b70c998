/*
 * Parses the body once into an AuthResponse profile, built in the private constructor and reached
 * only through create.
 */
package app.response3;

import app.verify.AuthResponse;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class ProfileResponse extends ResponseJson {

    private AuthResponse profile;

    private ProfileResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        JSONObject json = ResponseJson.parseJson(body);
        // The profile is built eagerly, so getProfile just returns the stored object.
        profile = new AuthResponse(json);
    }

    public static ProfileResponse create(int statusCode, Map headers, byte[] body) {
        return new ProfileResponse(statusCode, headers, body);
    }


    public AuthResponse getProfile() {
        return profile;
    }
}
