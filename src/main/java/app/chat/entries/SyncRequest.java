/*
 * Builds a sync request as JSON by storing a message number, type, last time and URL list under
 * the short keys mn, type, ltime and urs.
 */
package app.chat.entries;

import com.daltador.alive.common.serialization.JsonEntry;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SyncRequest extends JsonEntry {
    public void setMessageNumber(int messageNumber) {
        put("mn", messageNumber);
    }

    public void setType(int type) {
        put("type", type);
    }

    public void setLastTime(int lastTime) throws JSONException {
        put("ltime", lastTime);
    }

    /**
     * The list is wrapped in a JSONArray, one element per URL.
     */
    public void setUrls(List<String> urls) {
        put("urs", new JSONArray(urls));
    }
}
