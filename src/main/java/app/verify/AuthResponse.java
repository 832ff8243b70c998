/*
 * Wraps one reply's phone-info JSON and decodes the user ID, the error and the profile lazily,
 * each on first request. Each result is cached in a field, so later calls reuse the same object.
 */
package app.verify;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.entities.profile.EntityFactory;
import com.daltador.alive.entities.profile.FullProfileDetails;

import org.json.JSONObject;

public class AuthResponse extends JsonEntry {
    private VerificationError error;

    private String userIdValue;

    public AuthResponse(JSONObject json) {
        super(json);
    }

    public String getUserId() {
        if (userIdValue == null) {
            userIdValue = optString("userID", userIdValue);
        }

        return userIdValue;
    }

    /**
     * Never returns null. With no "err" object it returns the shared EMPTY2 constant, which
     * PhoneLoginPresenter detects with equals. Otherwise the new error also gets the top-level
     * "lastD" string as its payload.
     */
    public VerificationError getError() {
        if (error == null) {
            JSONObject errorRes = optJObject("err");

            if (errorRes != null) {
                error = new VerificationError(errorRes);
                error.setPayload(optString("lastD"));
            } else {
                error = VerificationError.EMPTY2;
            }
        }

        return error;
    }

    private FullProfileDetails userProfile;

    /**
     * Returns null while "userProfile" is absent, and in that case re-reads the JSON on every
     * call.
     */
    public FullProfileDetails getUserProfile() {
        if (userProfile == null) {
            JSONObject profileJson = optJObject("userProfile");
            if (profileJson != null) {
                userProfile = EntityFactory.fromJson(profileJson);
            }
        }

        return userProfile;
    }

}
