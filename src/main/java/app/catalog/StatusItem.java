/*
 * Wraps a status JSON entry with lazy getters for state, text, code and sort key, and a nested
 * FlagItem parsed from the string in its "data" field. It has no image of its own. Whether a
 * status is active is read from the lowest bit of state.
 */
package app.catalog;

import android.text.TextUtils;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.models.ICatalogItem;

import org.json.JSONException;
import org.json.JSONObject;

public class StatusItem extends JsonEntry implements IRequestParameter, ICatalogItem {
    public StatusItem(JSONObject source) {
        super(source);
    }
    private int state = -1;
    private FlagItem data;
    private String text;
    private String sortKey;
    private String code;
    private int sortOrder = -1;

    @Override
    public String getImage(boolean isCountryChina) {
        // Statuses have no icon, so this always returns null.
        return null;
    }

    public int getState() {
        // -1 marks "not yet read", so a stored -1 is read again on each call.
        if (state == -1) {
            state = optInt("state");
        }
        return state;
    }

    public String getText() {
        if (text == null) {
            text = optString("text");
        }
        return text;
    }

    public String getCode() {
        if (code == null) {
            code = optString("code");
        }
        return code;
    }
    public FlagItem getData() {
        if (data == null) {
            try {
                // "data" is a JSON string. When the FlagItem string constructor throws, an empty
                // entry is used, so the result is never null.
                data = new FlagItem(optString("data", ""));
            } catch (JSONException e) {
                data = new FlagItem(new JSONObject());
            }
        }
        return data;
    }

    public String getSortKey() {
        if (sortKey == null) {
            sortKey = optString("sortKey");
            // Entries without a sortKey sort by text.
            if (TextUtils.isEmpty(sortKey)) {
                sortKey = getText();
            }
        }
        return sortKey;
    }

    public boolean isActive() {
        // Tests bit 0 only. State 3 gives 3 & 1 = 1, so it is active; state 2 gives 0, so it is
        // inactive.
        return (getState() & 1) == 1;
    }

}
