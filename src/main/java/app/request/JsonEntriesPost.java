/*
 * Same POST builder shape as EntriesPost, except that entries are turned into JSON by
 * JsonHelper.toJsonArray instead of the JSONArray constructor. Both parse the reply into a
 * PostEntriesResponse.
 */
package app.request;

import com.daltador.alive.common.rest.request.RequestPost;
import com.daltador.alive.common.serialization.JsonHelper;

import app.posts.PostEntriesResponse;

import java.util.Collection;
import java.util.Map;

import org.json.JSONException;

public class JsonEntriesPost extends RequestPost {

    private final String url;

    public JsonEntriesPost(String url) {
        this.url = url;
    }

    @Override
    protected PostEntriesResponse parseResponse(int status, Map headers, byte[] data) {
        return PostEntriesResponse.create(status, headers, data);
    }

    public JsonEntriesPost addEntries(Collection<?> entries) throws JSONException {
        body.put("entries", JsonHelper.toJsonArray(entries));
        return this;
    }

    /**
     * Returns this so calls can be chained, as in new
     * JsonEntriesPost(url).addEntries(list).addToken(token).
     */
    public JsonEntriesPost addToken(String token) throws JSONException {
        body.put("token", token);
        return this;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
