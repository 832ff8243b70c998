/*
 * Describes a map view: a location under "loc" and a viewport under "vp" that holds "ne" and "sw"
 * corner points. The viewport container and the location are kept in fields while the entry is
 * built. They are written into the JSON only when toJObject runs, so callers must serialize
 * through toJObject to see changes.
 */
package app.feed2;

import app.api.GeoBounds;
import app.api.MapState;

import org.json.JSONObject;

public class MapViewEntry extends JsonContainer {

    private GeoPointEntry southWest;
    private GeoPointEntry northEast;
    private JsonContainer viewPort;
    private GeoPointEntry location;

    public MapViewEntry(JSONObject source) {
        super(source);
    }

    private JsonContainer getViewPort(){
        // Loaded from "vp" once. On a fresh entry this is a detached empty container, which
        // toJObject later stores.
        if(viewPort == null)
            viewPort = getObject("vp");
        return viewPort;
    }

    public void setSouthWest(GeoPointEntry value){
        getViewPort().putNestedEntry("sw", this.southWest = value);
    }

    /**
     * Location and viewport are written back only when set; a MapState with no bounds leaves
     * the viewport unset.
     */
    @Override
    public JSONObject toJObject(){
        if(location != null)
            put("loc", location.toJObject());
        if(viewPort != null)
            put("vp", viewPort.toJObject());
        return super.toJObject();
    }

    public void setLocation(GeoPointEntry value){
        this.location = value;
    }

    public void setNorthEast(GeoPointEntry value){
        getViewPort().putNestedEntry("ne", this.northEast = value);
    }

    public MapViewEntry(MapState source){
        // The location is always set; when getLocation returns null this gives an empty
        // GeoPointEntry.
        setLocation(new GeoPointEntry(source.getLocation()));
        GeoBounds bounds = source.getViewPort();
        if(bounds != null){
            setNorthEast(new GeoPointEntry(bounds.getNorthEast()));
            setSouthWest(new GeoPointEntry(bounds.getSouthWest()));
        }
    }
}
