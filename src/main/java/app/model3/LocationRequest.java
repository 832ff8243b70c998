/*
 * Carries the state of a location request (a permission flag, a display flag, a typed address, a
 * filter, a chosen venue, a picked position and the device's current location) and serialises it
 * to and from JSON. updateCurrLocation and createPosition build AddressGeoEntry values from raw
 * coordinates and store them on the object. The instance they return is therefore the same one
 * toJson later writes. Nested entries go through their own toJObject and JSONObject constructors.
 */
package app.model3;

import android.location.Location;
import android.text.TextUtils;

import com.daltador.alive.help_classes.LogHelper;

import app.feed2.AddressGeoEntry;
import app.feed2.Venue;

import org.json.JSONObject;

public class LocationRequest {
    private boolean askPerm;

    private String address;

    private AddressGeoEntry currLocation;

    private String filter;

    private Venue location;

    private AddressGeoEntry position;

    private boolean showNtm;

    public String getAddress() {
        return address;
    }

    public AddressGeoEntry getCurrLocation() {
        return currLocation;
    }

    public String getFilter() {
        return filter;
    }

    public Venue getLocation() {
        return location;
    }

    public AddressGeoEntry getPosition() {
        return position;
    }

    public boolean isAskPerm() {
        return askPerm;
    }

    public boolean isShowNtm() {
        return showNtm;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Replaces the stored current location on every call. A null Location clears it; otherwise a
     * new entry holding only longitude and latitude is built, and its address stays unset.
     */
    public AddressGeoEntry updateCurrLocation(Location ln) {

        if (ln == null) {
            currLocation = null;
        } else {
            currLocation = new AddressGeoEntry();
            currLocation.setLon(ln.getLongitude());
            currLocation.setLat(ln.getLatitude());
        }

        return currLocation;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setLocation(Venue location) {
        this.location = location;
    }

    /**
     * Overwrites any earlier position. For example, createPosition(a, 13.4, 52.5) stores and
     * returns one entry with lon 13.4, lat 52.5 and address a.
     */
    public AddressGeoEntry createPosition(String address, double lon, double lat) {

        AddressGeoEntry pos = new AddressGeoEntry();
        pos.setLon(lon);
        pos.setLat(lat);
        pos.setAddress(address);

        position = pos;

        return position;
    }

    public void setPosition(AddressGeoEntry position) {
        this.position = position;
    }

    public void setShowNtm(boolean showNtm) {
        this.showNtm = showNtm;
    }

    /**
     * Parse failures are logged, not thrown. Fields read before the failing step keep their
     * values, and the rest stay at their defaults.
     */
    public static LocationRequest fromJson(String jstr) {
        LocationRequest l = new LocationRequest();

        try {
            JSONObject jo = new JSONObject(jstr);
            l.askPerm = jo.optBoolean("askPerm");
            l.showNtm = jo.optBoolean("showNtm");
            if(jo.has("address")) l.address = jo.optString("address");
            if (jo.has("position")) l.position = new AddressGeoEntry(jo.optJSONObject("position"));
            if (jo.has("location")) l.location = new Venue(jo.optJSONObject("location"));

            if (jo.has("filter")) l.filter = jo.optString("filter");
            if (jo.has("currLocation")) l.currLocation = new AddressGeoEntry(jo.optJSONObject("currLocation"));

        } catch (Exception e) {
            LogHelper.error(e);
        }

        return l;
    }

    public static String toJson(LocationRequest l) {
        JSONObject jobj = new JSONObject();
        try {

            // Both flags are always written, so fromJson reads them back even when they are false.
            jobj.put("askPerm", l.isAskPerm());
            jobj.put("showNtm", l.isShowNtm());

            // address is written whenever it is non-null, even when empty. filter below is skipped
            // when empty, so an empty filter reads back as null while an empty address stays
            // empty.
            if (l.getAddress() != null) jobj.put("address", l.getAddress());
            if (l.getPosition() != null) {
                jobj.put("position", l.getPosition().toJObject());
            }
            if (l.getLocation() != null) jobj.put("location", l.getLocation().toJObject());

            if (l.getCurrLocation() != null) {
                jobj.put("currLocation", l.getCurrLocation().toJObject());
            }

            if (!TextUtils.isEmpty(l.getFilter())) jobj.put("filter", l.getFilter());

        } catch (Exception e) {
            LogHelper.error(e);
        }
        return jobj.toString();
    }
}
