/*
 * Mutable description and location strings, both starting as "", with a JSON form under the keys
 * "description" and "location".
 */
package com.daltador.alive.help_classes;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationInfo {

    private String description;
    private String location;

    public LocationInfo() {
        description = "";
        location = "";
    }

    /**
     * optString gives "" for a missing key, so absent fields stay empty rather than null, and a
     * non-string value is stored as its string form.
     */
    public static LocationInfo fromJson(JSONObject json) {
        LocationInfo locationinfo = new LocationInfo();
        locationinfo.description = json.optString("description");
        locationinfo.location = json.optString("location");
        return locationinfo;
    }

    /**
     * Builds a new instance that copies both string references, without calling Object.clone.
     */
    @Override
    public LocationInfo clone()
    {
        LocationInfo locationinfo = new LocationInfo();
        locationinfo.description = description;
        locationinfo.location = location;
        return locationinfo;
    }

    public String getDescription()
    {
        return description;
    }

    public String getLocation()
    {
        return location;
    }

    public void setDescription(String s)
    {
        description = s;
    }

    public void setLocation(String s)
    {
        location = s;
    }

    /**
     * Writes the same two keys that fromJson reads, so the two round-trip.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("location", location);
        json.put("description", description);
        return json;
    }
}
