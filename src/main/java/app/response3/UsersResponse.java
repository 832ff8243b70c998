/*
 * Wraps a POST reply with a users array and an err object. Users become JsonUserProfile objects
 * through one shared creator, and both the list and the error are cached after first use.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.rest.response.ResponsePost;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.profile.JsonUserProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UsersResponse extends ResponsePost {

    /**
     * Shared, stateless creator that turns each users element into a JsonUserProfile.
     */
    private static final JsonEntry.IListCreator userCreator = new JsonEntry.IListCreator() {
        @Override
        public JsonUserProfile newItem(String key, JSONObject json) {
            return JsonUserProfile.fromJsonObject(json);
        }

        @Override
        public List newList() {
            return new ArrayList<>();
        }
    };

    private List users;

    private ErrorResponse error;

    public UsersResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    public ErrorResponse getError() {
        if (error == null) {
            // A missing err key gives the cached ErrorResponse.EMPTY instead of null.
            if (json.has("err")) {
                error = new ErrorResponse(json.optJSONObject("err"));
            } else {
                error = ErrorResponse.EMPTY;
            }
        }
        return error;
    }

    public List getUsers() {
        if (users == null) {
            try {
                // A failure while converting is not logged; it leaves an empty list, which is then
                // cached.
                users = JsonHelper.toList(json.optJSONArray("users"), userCreator);
            } catch (Exception ex) {
                users = new ArrayList<>();
            }
        }
        return users;
    }
}
