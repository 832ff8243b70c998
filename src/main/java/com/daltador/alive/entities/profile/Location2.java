/*
 * Holds the four place names of a location, read from and written back to a JSON object under the
 * keys country, province, city and county.
 */
package com.daltador.alive.entities.profile;

import org.json.JSONException;
import org.json.JSONObject;

public class Location2 {

    private String country;
    private String province;
    private String city;
    private String county;

    /**
     * Leaves all four fields null.
     */
    Location2() {
        super();
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCounty() {
        return county;
    }

    public String getProvince() {
        return province;
    }

    public JSONObject toJsonObject() throws JSONException {
        // org.json removes a key whose value is null, so an instance from the no-argument
        // constructor serializes as an empty object.
        JSONObject result = new JSONObject();
        result.put("country", getCountry());
        result.put("province", getProvince());
        result.put("city", getCity());
        result.put("county", getCounty());
        return result;
    }

    public Location2(JSONObject root) {
        // A null root also leaves every field null. With a root present, optString gives an empty
        // string for any missing key.
        if (root == null) {
            return;
        }
        this.country = root.optString("country");
        this.province = root.optString("province");
        this.city = root.optString("city");
        this.county = root.optString("county");
    }
}
