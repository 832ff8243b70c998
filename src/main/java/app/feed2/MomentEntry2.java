/*
 * Reads owner id, type and user name from the nested "moment" object on every call, with no
 * caching. The constructor throws JSONException when "moment" is missing or is not an object.
 */
package app.feed2;

import com.daltador.alive.common.serialization.JsonEntry;

import app.model2.IUserSummary;

import org.json.JSONException;
import org.json.JSONObject;

public class MomentEntry2 extends JsonEntry implements IUserSummary {

    @Override
    public String getText() {
        return optString("ownerid");
    }

    @Override
    public int getType() {
        return optInt("type");
    }

    @Override
    public String getUserName() {
        return optString("uname");
    }

    public MomentEntry2(JSONObject json) throws JSONException {
        super(json.getJSONObject("moment"));
    }
}
