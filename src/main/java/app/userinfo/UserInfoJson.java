/*
 * Reads the UserInfo fields from a wrapped JSONObject through JsonEntry's optString, using the
 * keys dlink and user_id.
 */
package app.userinfo;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class UserInfoJson extends JsonEntry implements UserInfo {
    public UserInfoJson(JSONObject json) {
        super(json);
    }

    @Override
    public String getDlink() {
        return optString("dlink");
    }

    @Override
    public String getUserId() {
        return optString("user_id");
    }
}
