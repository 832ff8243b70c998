/*
 * Wraps a JSON string and reads its date and userB fields as strings through JsonEntry's
 * optString.
 */
package app.chat;

import com.daltador.alive.common.serialization.JsonEntry;

public class UserDateEntry extends JsonEntry {

    public UserDateEntry(String json) {
        super(json);
    }

    public String getDate() {
        return optString("date");
    }

    public String getUserB() {
        return optString("userB");
    }
}
