/*
 * Typed accessors over the blocklist JSON object; missing keys fall back to the JsonEntry opt
 * defaults.
 */
package app.blocklist;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class BlockListResponse extends JsonEntry {

    BlockListResponse(JSONObject data) {
        super(data);
    }

    public int getCbg() {
        return optInt("cbg");
    }
    public String getMsg() {
        return optString("msg");
    }
}
