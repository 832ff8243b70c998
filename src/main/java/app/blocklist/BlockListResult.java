/*
 * Wraps a response root in which status_code decides success and data.blocklist holds the list
 * object that getBlockList and getItems read. Subclasses can force a status through setStatusCode.
 */
package app.blocklist;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockListResult extends JsonEntry implements BlockListProvider {

    BlockListResult(JSONObject root) {
        super(root);
    }

    private JSONObject getBlocklistObject() {
        return getData().optJSONObject("blocklist");
    }

    @Override
    public BlockListResponse getBlockList() {
        return new BlockListResponse(getBlocklistObject());
    }

    /**
     * Example: {"status_code":0} or no status_code at all gives true; {"status_code":5} gives
     * false.
     */
    @Override
    public boolean isSuccess() {
        return getStatusCode() == 0;
    }

    public JSONObject getData() {
        return optJObject("data");
    }

    public JSONArray getItems() {
        JSONObject bl = getBlocklistObject();
        return bl.optJSONArray("items");
    }

    public int getStatusCode() {
        return optInt("status_code", 0);
    }

    void setStatusCode(int code) {
        put("status_code", code);
    }
}
