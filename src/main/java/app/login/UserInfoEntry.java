/*
 * Wraps a JSON user-info object and reads email, first name and avatar URL lazily, caching each
 * string after its first read.
 */
package app.login;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class UserInfoEntry extends JsonEntry {

    private String email;
    private String firstName;
    private String avatarUrl;

    public UserInfoEntry(JSONObject json) {
        super(json);
    }

    public String getEmail() {
        // Null means not read yet; if optString gives null, the lookup repeats on later calls.
        if (email == null) {
            email = optString("email");
        }
        return email;
    }

    public String getFirstName() {
        if (firstName == null) {
            firstName = optString("firstName");
        }
        return firstName;
    }

    public String getAvatarUrl() {
        if (avatarUrl == null) {
            avatarUrl = optString("avatarUrl");
        }
        return avatarUrl;
    }

}
