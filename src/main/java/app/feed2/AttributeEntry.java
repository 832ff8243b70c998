/*
 * Holds UI state for one attribute: enabled and selected flags and a map of TextProgress values by
 * key. All of it lives only in fields and is never written to the JSON, which starts empty.
 */
package app.feed2;

import app.api.TextProgress;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AttributeEntry extends JsonEntry {

    private boolean enabled;
    private boolean selected;
    private Map attributes = new HashMap<>();

    AttributeEntry() {
        super(new JSONObject());
    }

    public void setSelected(boolean value){selected = value;}

    public void putAttribute(String key, TextProgress value){attributes.put(key, value);}
    /**
     * Returns null for a key that was never put.
     */
    public TextProgress getAttribute(String key){return (TextProgress)attributes.get(key);}

    public boolean isEnabled(){return enabled;}
    public boolean isSelected(){return selected;}

    public void setEnabled(boolean value){
        enabled = value;
    }
}
