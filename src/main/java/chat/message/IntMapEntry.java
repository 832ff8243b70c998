/*
 * A JSON object read as integer values by key, where an absent key reads as 0.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class IntMapEntry extends JsonEntry {
    public IntMapEntry(JSONObject jsonObject) {
        super(jsonObject);
    }

    public int getIntValue(String ndx) {
        return optInt(ndx, 0);
    }
}
