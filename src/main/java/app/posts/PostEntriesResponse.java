/*
 * Wraps a post response whose JSON body carries an "err" code and an "entries" array. getEntries
 * turns each array element into a RelationJson, and withError treats the response as failed when
 * it is unsuccessful, the parent reports an error, the JSON is missing or err is nonzero.
 */
package app.posts;

import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.follow.RelationJson;

public class PostEntriesResponse extends ResponsePost {

    public static PostEntriesResponse create(int code, Map headers, byte[] body) {
        return new PostEntriesResponse(code, headers, body);
    }

    public int getErrorCode() {

        // optInt gives 0 when "err" is absent, so a body without it counts as no error.
        return json.optInt("err");
    }

    public List<RelationJson> getEntries() {

        return JsonHelper.toList(json.optJSONArray("entries"), new JsonEntry.IListCreator<RelationJson>() {
            @Override
            public RelationJson newItem(String name, JSONObject jsonObject) {
                return new RelationJson(jsonObject);
            }

            @Override
            public List newList() {
                return new ArrayList<RelationJson>();
            }
        });
    }

    public PostEntriesResponse(int requestId, Map headers, byte[] content) {
        super(requestId, headers, content);
    }

    @Override
    public boolean withError() {

        // The null check on json comes before getErrorCode, which reads from it.
        return !isSuccessful() || super.withError() || json == null || getErrorCode() != 0;
    }
}
