/*
 * Reads a reset guid from JSON text. Null, empty or unparsable input yields an empty entry, and
 * parse failures are logged.
 */
package chat.message;

import app.network.AppLog;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

public class ResetStateEntry extends JsonEntry {

    private final static String TAG_RESET_GUID = "reset_guid";

    private ResetStateEntry(String json) {
        super(json);
    }

    public ResetStateEntry() {
    }

    /**
     * Returns an empty string when the key is absent.
     */
    public String getResetGuid() {
        return this.optString(TAG_RESET_GUID, "");
    }

    public static ResetStateEntry fromJson(String value) {

        if (StringHelper.isNullOrEmpty(value)) {
            return new ResetStateEntry();
        }

        ResetStateEntry entry;
        try {
            entry = new ResetStateEntry(value);
        } catch (Exception ex) {
            entry = new ResetStateEntry();
            AppLog.logException(ex);
        }

        return entry;
    }
}
