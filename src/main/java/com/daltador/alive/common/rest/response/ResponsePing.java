/*
 * Ping reply that parses its body into a JSON object once, at construction, and reads an optional
 * maintenance rule from it.
 */
package com.daltador.alive.common.rest.response;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.serialization.models.MaintenanceRule;

import java.util.Map;

import org.json.JSONObject;

public class ResponsePing extends ResponseJson {

    private JSONObject json;

    public ResponsePing(int responseCode, Map headers, byte[] body) {
        super(responseCode, headers, body);
        try {
            // A null body gives an empty object. An empty body or a parse failure leaves json
            // null, and the failure is logged only when isSuccessful accepts the code.
            json = body != null ? parseJson(body) : new JSONObject();
        } catch (Exception e) {
            if (isSuccessful(responseCode)) {
                LogWriter.logError(e);
            }
        }
    }

    /**
     * Leaves json null, so getMaintenance returns null for error replies.
     */
    public ResponsePing(int responseCode, String errorMessage) {
        super(responseCode, errorMessage);
    }

    /** The maintenance rule the service sent with the answer; null when it sent none. */
    public IMaintenanceRule getMaintenance() {
        JSONObject rule = json != null ? json.optJSONObject("maintenance") : null;
        if (rule == null) return null;
        try {
            // The nested object is serialized back to text for MaintenanceRule; any failure there
            // is logged and yields null.
            return new MaintenanceRule(rule.toString());
        } catch (Exception e) {
            LogWriter.logError(e);
            return null;
        }
    }
}
