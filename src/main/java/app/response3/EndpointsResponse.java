/*
 * Parses a service reply that lists endpoints, flags and a links marker, plus an optional
 * maintenance rule. The body is parsed once in the constructor into a private json field, and the
 * getters read from it each time without caching.
 */
package app.response3;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.IMaintenanceRule;
import com.daltador.alive.common.rest.response.Response;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.models.MaintenanceRule;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EndpointsResponse extends ResponseJson {

    private JSONObject json;

    public EndpointsResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            // A null body becomes an empty object, so the getters return their defaults. A parse
            // error leaves json null and is logged only when the status code is successful.
            if (body != null) {
                json = ResponseJson.parseJson(body);
            } else {
                json = new JSONObject();
            }
        } catch (Exception e) {
            if (Response.isSuccessful(statusCode)) {
                LogWriter.logError(e);
            }
        }
    }

    public JSONArray getEndpoints() {
        return json.optJSONArray("endpoints");
    }

    public int getFlags() {
        // Gives 0 when the flags key is absent.
        return json.optInt("flags", 0);
    }

    public String getLinksMarker() {
        return json.optString("linksMarker");
    }

    /** The maintenance rule the service sent with the answer; null when it sent none. */
    public IMaintenanceRule getMaintenance() {
        JSONObject rule = json != null ? json.optJSONObject("maintenance") : null;
        if (rule == null) return null;
        try {
            return new MaintenanceRule(rule.toString());
        } catch (Exception e) {
            LogWriter.logError(e);
            return null;
        }
    }

    /**
     * This constructor does not assign json, so it stays null.
     */
    public EndpointsResponse(int statusCode, String message) {
        super(statusCode, message);
    }

}
