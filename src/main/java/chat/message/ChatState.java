/*
 * Wraps a chat's state JSON: an overall "state" number, timestamp keys, and a "ust" object that
 * maps each user key to that user's UserChatState. getUserStates turns "ust" into a map through
 * MAP_CREATOR. setUserStates writes a collection back under the same key, naming each user by its
 * state's name. ChatEntry reads permissions, content flags and per-user states from that map.
 */
package chat.message;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatState extends JsonEntry implements JsonEntry.IListCreator {
    private static JsonEntry.IMapCreator MAP_CREATOR
            = new JsonEntry.IMapCreator() {
        // Null user objects are skipped, so those users get no map entry.
        public void putState(Map map, String userId, JSONObject state) {
            if (state == null)
                return;

            map.put(userId, new UserChatState(state));
        }

        public void newEntry(Map map, Object userId, JSONObject state) {
            putState(map, (String)userId, state);
        }

        public Map newMap() {
            return new HashMap();
        }
    };

    public ChatState() {
    }

    public void setTimestamp(int timestamp) {
        put("ts", timestamp);
    }

    public void setTimestampPart(int timestamp) {
        put("tsp", timestamp);
    }

    public int getState() {
        return optInt("state", 0);
    }

    public ChatState(String state) {
        super(state);
    }

    @Override
    public List newList() {
        return new ArrayList();
    }

    public void setUserStates(Collection collection)
            throws JSONException {
        // Builds a fresh object, so users not in the collection are dropped from "ust".
        JSONObject container = new JSONObject();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            UserChatState ucs = (UserChatState)it.next();
            container.put(ucs.getName(), ucs.toJObject());
        }
        put("ust", container);
    }

    public boolean isActive() {
        // Active while bit 0 of the state is clear: state 2 is active, state 3 is not.
        return (0x1 & getState()) == 0;
    }

    // user_states
    public Map getUserStates() {
        return JsonHelper.toEntryMap(optObject("ust"), MAP_CREATOR);
    }

    @Override
    public UserChatState newItem(String name, JSONObject jsonObject) {
        UserChatState entry = new UserChatState(jsonObject);
        entry.setName(name);
        return entry;
    }

    public void setTimestampGroup(int timestamp) {
        put("tsg", timestamp);
    }
}
