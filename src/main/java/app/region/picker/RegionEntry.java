/*
 * A JSON-backed region pick with a root level and a sub level, each holding a code and a name,
 * stored under the keys root_code, root_name, sub_code and sub_name. The setters are
 * package-private, so only code in this package fills an entry.
 */
package app.region.picker;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegionEntry extends JsonEntry implements RegionInfo {
    public RegionEntry(String data) {
        super(data);
    }

    @Override
    public String getSubName() {
        return optString("sub_name");
    }

    // A single "rootCode,subCode" element.
    @Override
    public JSONArray toPairArray() {
        // Example: root code "10" and sub code "1001" give the array ["10,1001"].
        JSONArray arr = new JSONArray();
        arr.put(getRootCode() + "," + getSubCode());
        return arr;
    }

    @Override
    public String getRootName() {
        return optString("root_name");
    }

    @Override
    public String getSubCode() {
        return optString("sub_code");
    }

    @Override
    public String getRootCode() {
        return optString("root_code");
    }

    void setRootCode(String code) {
        put("root_code", code);
    }

    void setRootName(String name) {
        put("root_name", name);
    }

    void setSubCode(String code) {
        put("sub_code", code);
    }

    void setSubName(String name) {
        put("sub_name", name);
    }

    /**
     * Starts from an empty JSONObject, so the picker can fill the entry step by step.
     */
    RegionEntry() {
        super(new JSONObject());
    }

    public RegionEntry(JSONObject jsonObject) {
        super(jsonObject);
    }
}
