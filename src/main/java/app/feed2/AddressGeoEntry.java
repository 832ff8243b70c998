/*
 * Adds one "address" string to a GeoPointEntry. The setter keeps the JSON key and the cached field
 * in step, and the getter reads the key once.
 */
package app.feed2;

import app.api.GeoPoint;

import org.json.JSONObject;

public class AddressGeoEntry extends GeoPointEntry {

    private String address;

    public AddressGeoEntry(){super();}

    public void setAddress(String address){
        // Null removes the key; the cached address field is updated by this setter.
        this.address = address;
        if(address == null)
            remove("address");
        else
            put("address", address);
    }

    public String getAddress(){
        // While the cache is null, each call reads the "address" key again.
        if(address == null)
            address = optString("address");
        return address;
    }

    public AddressGeoEntry(JSONObject source) {
        super(source);
    }

    /**
     * A null GeoPoint leaves lat and lon unset, as GeoPointEntry handles that case.
     */
    public AddressGeoEntry(GeoPoint addressLocation) {
        super(addressLocation);
    }
}
