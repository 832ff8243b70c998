/*
 * POST request builder whose body collects an entries array and a token through chained calls. The
 * URL is fixed at construction, and the response bytes are parsed into a PostEntriesResponse.
 */
package app.request;

import com.daltador.alive.common.rest.request.RequestPost;

import app.posts.PostEntriesResponse;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class EntriesPost extends RequestPost {

    private final String url;

    public EntriesPost(String url) {
        this.url = url;
    }

    @Override
    protected PostEntriesResponse parseResponse(int status, Map headers, byte[] data) {
        return PostEntriesResponse.create(status, headers, data);
    }

    public EntriesPost addEntries(Collection<?> entries) throws JSONException {
        // Builds the array with org.json's JSONArray collection constructor, whereas
        // JsonEntriesPost converts the entries through JsonHelper.
        body.put("entries", new JSONArray(entries));
        return this;
    }

    public EntriesPost addToken(String token) throws JSONException {
        body.put("token", token);
        return this;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
