/*
 * Wraps a user status JSON object and reads activity status and last-seen from it, defaulting to 0
 * and an empty string. parse returns a new blank status for empty or malformed text, logging any
 * parse error.
 */
package app.listing;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.LogHelper;

import org.json.JSONObject;

public class UserStatus extends JsonEntry {
    public static UserStatus EMPTY = new UserStatus();

    private UserStatus(JSONObject json) {
        super(json);
    }

    public static UserStatus parse(String value) {
        if (!StringHelper.isEmpty(value)) {
            try {
                JSONObject json = new JSONObject(value);
                return new UserStatus(json);
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }

        return new UserStatus();
    }

    @Override
    public boolean isEmpty() {
        return this.equals(EMPTY);
    }

    public int getActivityStatus() {
        return optInt("activityStatus", 0);
    }

    public String getLastSeen() {
        return optString("lastSeen", "");
    }

    /**
     * Online only when activityStatus is exactly 1; a missing key reads as 0, so offline.
     */
    public boolean isOnline() {
        int value = getActivityStatus();
        return value == 1;
    }

    private UserStatus() { }
}
