/*
 * A JSON-backed entry that adds nothing beyond its parent's constructor.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class BasicEntry extends JsonEntry {

    public BasicEntry(JSONObject json) {
        super(json);
    }
}
