/*
 * Generic JSON entry that hands out nested objects as containers and stores a GeoPointEntry under
 * a key.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

class JsonContainer extends JsonEntry {

    JsonContainer(JSONObject source) {
        super(source);
    }

    JsonContainer(){ super();}

    JsonContainer getObject(String key){
        JSONObject source = optObject(key);
        // A missing key gives a fresh empty container that is not attached to this object. Its
        // contents reach the JSON only if the caller puts it back.
        return source == null ? new JsonContainer() : new JsonContainer(source);
    }

    void putNestedEntry(String key, GeoPointEntry source) {

        put(key, source.toJObject());
    }
}
