/*
 * Provider data for a place, filled from a PlaceInfo: the long name under "name", the short name
 * under "sname" and the type strings under "tps" as a JSON array. Each setter stores the value in
 * a field and in the JSON at once.
 */
package app.feed2;

import app.api.PlaceInfo;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.List;

import org.json.JSONObject;

public class ProviderInfo extends JsonEntry {

    private String longName;
    private String shortName;
    private List types;

    ProviderInfo(JSONObject source) {
        super(source);
    }

    public void setLongName(String value) {
        put("name", this.longName = value);
    }

    public void setShortName(String value) {
        put("sname", this.shortName = value);
    }

    public void setTypes(List value) {
        // JsonHelper converts the list to a JSONArray, while the field keeps the list that was
        // passed in.
        put("tps", JsonHelper.stringListToJsonArray(this.types = value));
    }

    public ProviderInfo(PlaceInfo place){
        setLongName(place.getLongName());
        setShortName(place.getShortName());
        setTypes(place.getTypes());
    }
}
