package request;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

import app.feed.FeedType;

/**
 * A request of the moments API whose body is built from JSON fields. Each setter writes one key of
 * the body through {@link #putField}; a null value leaves the key out. {@link #execute()} sends
 * the body and returns the response that the request makes of the reply.
 */
public interface ApiRequest {

    Object execute() throws IOException, JSONException;

    /** Writes one key of the body; a null value removes it. */
    void putField(String key, Object value);

    void setLastViewDate(String date);

    void setType(int type);

    void setItems(JSONArray items);

    void setEntries(JSONArray entries);

    void setUserIds(JSONArray userIds);

    /** Which feed the response of this request is delivered to. */
    void setListener(FeedType feedType);

    default void setFeedType(FeedType feedType) {
        setListener(feedType);
    }

    default void setData(JSONArray data) {
        putField("data", data);
    }

    default void setUsers(JSONArray users) {
        putField("users", users);
    }

    default void setAccountId(Object accountId) {
        putField("aid", accountId);
    }

    default void setScope(String scope) {
        putField("scope", scope);
    }

    default void setOnlineFlag(int online) {
        putField("online", online);
    }

    default void setLimit(int limit) {
        putField("limit", limit);
    }

    default void setSource(Object source) {
        putField("src", source);
    }

    default void setFilter(String filter) {
        putField("filter", filter);
    }

    default void setCursor(Object cursor) {
        putField("cursor", cursor);
    }

    default void setCachedIds(Object cachedIds) {
        putField("cached", cachedIds);
    }

    /** Clears the paging fields, so the next page is asked for from the start. */
    default void reset() {
        putField("cursor", null);
        putField("filter", null);
        putField("src", null);
        putField("cached", null);
    }
}
