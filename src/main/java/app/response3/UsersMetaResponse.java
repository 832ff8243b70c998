/*
 * Wraps a POST reply that lists users along with an err object and meta data. json comes from
 * ResponsePost, and each part is built on first request and then cached.
 */
package app.response3;

import app.listing.ProfileListCreator;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.MetaUserResponse;
import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UsersMetaResponse extends ResponsePost {

    private List users;

    private ErrorResponse error;

    private MetaUserResponse meta;

    public UsersMetaResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    public ErrorResponse getError() {
        if (error == null) {
            // An absent err key caches ErrorResponse.EMPTY in place of a parsed error.
            if (json.has("err")) {
                error = new ErrorResponse(json.optJSONObject("err"));
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }

    public MetaUserResponse getMeta() {
        if (meta == null) {
            // An absent meta key caches MetaUserResponse.EMPTY, so getMeta never returns null.
            if (json.has("meta")) {
                meta = new MetaUserResponse(json.optJSONObject("meta"));
            } else {
                meta = MetaUserResponse.EMPTY;
            }
        }
        return meta;
    }

    public List getUsers() {
        if (users == null) {
            try {
                // Any exception while building the list is swallowed without logging and replaced
                // by an empty list, which is cached just like a real result.
                users = JsonHelper.toList(json.optJSONArray("users"), new ProfileListCreator());
            } catch (Exception ex) {
                users = new ArrayList<>();
            }
        }
        return users;
    }
}
