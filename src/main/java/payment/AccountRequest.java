/*
 * Request body for an account query. It can start empty and be filled through the setters, or it
 * can wrap an existing JSON object.
 */
package payment;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class AccountRequest extends JsonEntry {

    public AccountRequest() {

    }

    public AccountRequest(JSONObject source) {
        super(source);
    }

    public void setAccProvider(int provider) {
        put("acc_prov", provider);
    }

    public void setCt(String ct) {
        put("ct", ct);
    }

    /**
     * The flag is sent as the integer 1 or 0, not as a JSON boolean.
     */
    public void setDeviceFlag(boolean flag) {
        put("dev", flag ? 1 : 0);
    }
}
