/*
 * Parses a JSON array of blocked-user objects into DraftRecord items through
 * JsonHelper.collectNonNull; a null array leaves the list empty.
 */
package app.blocklist;

import com.daltador.alive.common.serialization.JsonHelper;

import chat.message.DraftRecord;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BlockedUserList {

    /**
     * Shared by every failure result, so any change to its items would be seen by all of them.
     */
    public static final BlockedUserList EMPTY = new BlockedUserList(new JSONArray());
    private List items = new ArrayList<>();

    BlockedUserList(JSONArray arr) {
        if (arr == null) return;
        items = JsonHelper.collectNonNull(arr, this::parseBlockedUser);
    }

    /**
     * Maps touid to the user id and crdate to the time; the reason value feeds both type and
     * order.
     */
    private DraftRecord parseBlockedUser(JSONObject o) {
        var item = new DraftRecord();
        item.setUserId(o.optString("touid"));
        item.setTime(o.optString("crdate"));
        item.setType(o.optInt("reason"));
        item.setOrder(o.optInt("reason"));
        return item;
    }

    public List getItems() {
        return items;
    }
}
