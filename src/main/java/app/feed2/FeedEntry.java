/*
 * Wraps a JSON feed record with lazily cached "guid", "id" and "uid" values. It orders records by
 * id text and sorts them by guid. Most setters write straight to JSON keys, and some also update a
 * cache field.
 */
package app.feed2;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;

import app.model2.IJsonFeedEntry;

import java.util.Collection;

import org.json.JSONObject;

public class FeedEntry extends JsonEntry implements IJsonFeedEntry {
    private String globalId;
    private String recordId;
    private String userId;
    private Integer changedFlag;
    private Integer status;

    public void setChanged(boolean changed) {
        // Stored as 1 or 0 rather than a JSON boolean.
        changedFlag = (changed ? 1 : 0);
        put("changed", changedFlag);
    }

    public FeedEntry() {
        super();
    }

    public FeedEntry(JSONObject json) {
        super(json);
    }

    public int compareToId(String id) {
        String ownId = getId();
        // A record without an id orders before everything, even another record without an id.
        if (StringHelper.isEmpty(ownId)) {
            return -1;
        }
        // String comparison, so "100" orders before "20".
        return ownId.compareTo(id);
    }

    public String getGuid() {
        if (globalId == null) globalId = optString("guid");
        return globalId;
    }

    public String getId() {
        if (recordId == null) recordId = optString("id");
        return recordId;
    }

    @Override
    public Collection getChildren() {
        return null;
    }

    @Override
    public int compareTo(Object o) {
        return compareToId((String) o);
    }

    @Override
    public String getSortKey() {
        return getGuid();
    }

    @Override
    public String getTitle() {
        if (userId == null)
            userId = optString("uid");
        return userId;
    }

    public void setGuid(String guid) {
        this.globalId = guid;
        put("guid", guid);
    }

    /**
     * Parent, target and type setters write only to the JSON and keep no cached copy.
     */
    public void setParentId(String pid) {
        put("pid", pid);
    }

    public void setTargetId(String id) {
        put("tid", id);
    }

    public void setTargetType(int type) {
        put("ttp", type);
    }

    public void setType(int type) {
        put("tp", type);
    }

    public void setStatus(int status) {
        this.status = status;
        put("st", status);
    }

    public void setUserId(String id) {
        this.userId = id;
        put("uid", id);
    }
}
