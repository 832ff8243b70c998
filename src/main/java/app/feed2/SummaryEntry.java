/*
 * Read-only accessors over a summary JSON object, reading each key on every call.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONArray;
import org.json.JSONObject;

public class SummaryEntry extends JsonEntry {

    public SummaryEntry(){super(new JSONObject());}

    public JSONObject getCbg(){return optJObject("cbg");}
    public long getCount(){return optLong("count", 0L);}
    public JSONArray getItems(){return optArray("items");}
    public String getLastViewDate(){return optString("lvdate");}
    /**
     * True for any positive "hm", so 1 or 3 highlight and 0 does not.
     */
    public boolean isHighlighted(){return optInt("hm") > 0;}

    public SummaryEntry(JSONObject source) {
        super(source);
    }
}
