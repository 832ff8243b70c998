/*
 * Describes a place as JSON: name, pid, vicinity, address, time zone, type list, geo and a list of
 * provider addresses. Setters update both field and key, and the address and pid getters cache
 * their first read. setAddresses turns PlaceInfo objects into ProviderInfo entries before storing
 * them as a JSON array.
 */
package app.feed2;

import app.api.PlaceInfo;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class Venue extends JsonEntry {

    public Venue() {
        super(new JSONObject());
    }

    private String vicinity;
    private String address;
    private List addresses;
    private String pid;
    private String name;
    private MapViewEntry geo;
    private Integer timeZone;

    /**
     * Turns each JSON object into a ProviderInfo in a new ArrayList, the same creator pattern Post
     * uses for its media lists.
     */
    private static final IListCreator creator = new IListCreator() {
        @Override
        public ProviderInfo newItem(String key, JSONObject json) {
            return new ProviderInfo(json);
        }

        @Override
        public List newList() {
            return new ArrayList();
        }
    };

    public void setName(String name) {
        this.name = name;
        put("name", name);
    }

    public void setPid(String pid) {
        this.pid = pid;
        put("pid", pid);
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
        put("tz", timeZone);
    }

    public void setTypes(List list) {
        // The types are stored only as a JSON array under "tps" and are not cached in a field.
        put("tps", JsonHelper.stringListToJsonArray(list));
    }

    public void setVicinity(String vicinity) {
        this.vicinity = vicinity;
        put("vic", vicinity);
    }

    public String getAddress() {
        if (address == null) address = optString("address");
        return address;
    }

    public String getPid() {
        if (pid == null) pid = optString("pid");
        return pid;
    }

    public void setAddresses(List list) {
        // Null PlaceInfo entries are skipped, so the stored list can be shorter than the input,
        // and a null list throws.
        List jList = new ArrayList(list.size());
        for (Iterator i$ = list.iterator(); i$.hasNext(); ) {
            PlaceInfo info = (PlaceInfo) i$.next();
            if (info != null) jList.add(new ProviderInfo(info));
        }

        addresses = jList;
        put("addresses", JsonHelper.toJsonArray(jList));
    }

    public void setAddress(String value) {
        address = value;
        put("address", value);
    }

    public void setGeo(MapViewEntry value) {
        geo = value;
        // The value must be non-null because its toJObject is called.
        put("geo", value.toJObject());
    }

    public Venue(JSONObject json) {
        super(json);
    }
}
