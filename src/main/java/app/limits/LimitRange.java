/*
 * Reads limit settings from a wrapped JSON object through the PostSettings accessors, mapping each
 * accessor to a differently named key.
 */
package app.limits;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import app.feed2.PriceEntry;
import app.post.PostSettings;

import java.util.List;

import org.json.JSONObject;

public class LimitRange extends JsonEntry implements PostSettings {
    public LimitRange(JSONObject object) {
        super(object);
    }

    @Override
    public List getEntries() {
        // Each element of the tiers array is passed to the PriceEntry constructor.
        return JsonHelper.collectNonNull(this.optJArray("tiers"), PriceEntry::new);
    }

    /**
     * getLanguage and getTitle return the minlimit and maxlimit values.
     */
    @Override
    public String getLanguage() {
        return this.optString("minlimit");
    }

    @Override
    public String getTitle() {
        return this.optString("maxlimit");
    }
}
