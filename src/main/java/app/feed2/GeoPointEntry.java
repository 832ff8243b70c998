/*
 * Wraps a latitude and longitude pair stored as "lat" and "lon". Getters read each key once and
 * cache it; setters write the JSON.
 */
package app.feed2;

import app.api.GeoPoint;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class GeoPointEntry extends JsonEntry {

    private Double lat;
    private Double lon;

    GeoPointEntry(JSONObject source) {
        super(source);
    }

    public double getLat() {
        if(lat == null)
            lat = optDouble("lat");
        return lat;
    }

    public double getLon() {
        if(lon == null)
            lon = optDouble("lon");
        return lon;
    }

    public void setLat(double value) {
        put("lat", value);
    }

    public void setLon(double value) {
        put("lon", value);
    }

    /**
     * Starts with no coordinates, for points built in code.
     */
    GeoPointEntry() {}

    GeoPointEntry(GeoPoint source){
        // A null GeoPoint yields an entry with neither key set.
        if(source == null)
            return;
        setLat(source.getLatitude());
        setLon(source.getLongitude());
    }
}
