/*
 * Specializes the JSON map storage for maps whose values are PayloadEntry objects, each stored as
 * its own toJson() object and rebuilt with PayloadEntry.fromJson.
 */
package app.cache.profile;

import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.entities.profile.ProfileStore;

import org.json.JSONException;
import org.json.JSONObject;

public class PayloadValueHandler extends JsonMapValueHandler {
    public PayloadValueHandler(ProfileKey definition, ProfileStore profile) {
        super(definition, profile);
    }

    @Override
    protected Object encodeValue(Object value) throws JSONException {
        // A value that is not a PayloadEntry throws ClassCastException, which saveMap and
        // updateMap catch and log per entry.
        return encodePayload( (PayloadEntry) value);
    }

    @Override
    protected PayloadEntry decodeEntry(JSONObject jobject, String key) {
        JSONObject jEntry = jobject.optJSONObject(key);
        // A missing key or a non-object value becomes an empty JSONObject, so fromJson is never
        // handed null.
        jEntry = jEntry == null ? new JSONObject() : jEntry;
        return PayloadEntry.fromJson( jEntry );
    }

    protected Object encodePayload(PayloadEntry entry) throws JSONException {
        return entry.toJson();
    }
}
