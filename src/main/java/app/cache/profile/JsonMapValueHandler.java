/*
 * Stores a map-valued cache entry in the profile as one JSON object keyed by the map's string
 * keys. Subclasses decide how each value is encoded and decoded. save writes through putObject and
 * update through setAndNotify, and both report true. load rebuilds a HashMap from the stored
 * object, skips keys the decoder turns into null, and falls back to the key definition's default
 * when nothing is stored.
 */
package app.cache.profile;

import com.daltador.alive.entities.profile.ProfileStore;
import com.daltador.alive.help_classes.LogHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonMapValueHandler extends CacheEntry {
    public JsonMapValueHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected boolean save(Object entity,ProfileStore profile) {
        return saveMap((Map) entity, profile);
    }

    @Override
    protected boolean update(Object entity,ProfileStore profile) {
        return updateMap((Map) entity, profile);
    }

    protected boolean saveMap(Map map, ProfileStore profile) {
        JSONObject jobject = new JSONObject();

        for (Object entry : ((Set<Object>) map.entrySet())) {
            try {
                // A non-String key throws ClassCastException here, and a failing encodeValue
                // throws too; the catch drops and logs only that entry, so the other entries are
                // still written.
                String sKey = (String) ((Map.Entry) entry).getKey();
                jobject.put(sKey, encodeValue(((Map.Entry) entry).getValue()));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        // The result is true however many entries were skipped above.
        profile.putObject(getStorageKey(), jobject);
        return true;
    }

    @Override
    protected Map load(ProfileStore profile) {
        Map result = new HashMap();
        try {
            JSONObject jobject =  profile.getObject(getStorageKey());
            // This returns the default itself rather than the empty result map, so the caller gets
            // null when the ProfileKey was built without a default.
            if (jobject == null)
                return (Map)getDefinition().getDefaultValue();
            Iterator<String> keys = jobject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object entry = decodeEntry(jobject, key);
                if (entry == null)
                    continue;
                result.put(key, entry);
            }
        } catch (Exception e) {
            // An exception partway through leaves the entries decoded so far in result, and that
            // partial map is returned.
            LogHelper.error(e);
        }
        return result;
    }

    protected boolean updateMap(Map map, ProfileStore profile) {
        JSONObject jobject = new JSONObject();

        for (Object entry : ((Set<Object>) map.entrySet())) {
            try {
                String sKey = (String) ((Map.Entry) entry).getKey();
                jobject.put(sKey, encodeValue(((Map.Entry) entry).getValue()));
            } catch (Exception e) {
                LogHelper.error(e);
            }
        }

        // The encoding is the same as in saveMap; only the store call differs.
        profile.setAndNotify(getStorageKey(), jobject);
        return true;
    }

    /**
     * A JSONException thrown here skips just that one entry in saveMap and updateMap.
     */
    protected abstract Object encodeValue(Object value) throws JSONException;
    protected abstract Object decodeEntry(JSONObject jobject, String key);
}
