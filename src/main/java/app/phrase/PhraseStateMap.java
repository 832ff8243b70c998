package app.phrase;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local state of each payload, keyed by payload index; kept in the preferences as JSON.
 */
public class PhraseStateMap {
    private final Map<Integer, PhraseState> states = new HashMap<>();

    /**
     * Empty or unreadable text gives an empty map.
     */
    public static PhraseStateMap parse(String text) {
        PhraseStateMap result = new PhraseStateMap();
        if (TextUtils.isEmpty(text)) {
            return result;
        }
        try {
            JSONObject json = new JSONObject(text);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                JSONObject entry = json.optJSONObject(key);
                if (entry != null) {
                    result.states.put(Integer.parseInt(key), PhraseState.fromJson(entry));
                }
            }
        } catch (JSONException | NumberFormatException ex) {
            LogHelper.error(ex);
        }
        return result;
    }

    /**
     * A payload with no state yet gets an empty one, kept in the map.
     */
    public synchronized PhraseState getState(int index) {
        PhraseState state = states.get(index);
        if (state == null) {
            state = new PhraseState();
            states.put(index, state);
        }
        return state;
    }

    public synchronized JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<Integer, PhraseState> entry : states.entrySet()) {
                json.put(String.valueOf(entry.getKey()), entry.getValue().toJson());
            }
        } catch (JSONException ex) {
            LogHelper.error(ex);
        }
        return json;
    }

    /**
     * message is the payload message the server last holds from us, currentMessage the one of
     * the latest local change; they differ while a change waits to be sent.
     */
    public static class PhraseState {
        private String message = "";
        private String currentMessage = "";
        private int revision;
        private int itemCount;

        /**
         * Today's date, the message that marks a change.
         */
        public static String today() {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        }

        public boolean hasMessageChanged() {
            return !TextUtils.isEmpty(currentMessage) && !currentMessage.equals(message);
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message == null ? "" : message;
        }

        public String getCurrentMessage() {
            return currentMessage;
        }

        public void setCurrentMessage(String currentMessage) {
            this.currentMessage = currentMessage == null ? "" : currentMessage;
        }

        public int getRevision() {
            return revision;
        }

        public void setRevision(int revision) {
            this.revision = revision;
        }

        public int getItemCount() {
            return itemCount;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.put("m", message);
            json.put("c", currentMessage);
            json.put("r", revision);
            json.put("n", itemCount);
            return json;
        }

        static PhraseState fromJson(JSONObject json) {
            PhraseState state = new PhraseState();
            state.message = json.optString("m");
            state.currentMessage = json.optString("c");
            state.revision = json.optInt("r");
            state.itemCount = json.optInt("n");
            return state;
        }
    }
}
