/*
 * Reply for user documents that parses its body in create. It also acts as its own list creator,
 * turning each JSON element into a JUserDocument and collecting them in a new ArrayList.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.servers.chat.JUserDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UserDocumentsResponse extends ResponseJson implements JsonEntry.IListCreator {

    private JSONObject json;

    private UserDocumentsResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
    }

    public static UserDocumentsResponse create(int statusCode, Map headers, byte[] body) {
        UserDocumentsResponse response = new UserDocumentsResponse(statusCode, headers, body);
        // The constructor is private, so json is assigned only here, before getErrorCode can read
        // it.
        response.json = ResponseJson.parseJson(body);
        return response;
    }

    public int getErrorCode() {
        // Gives 0 when the err key is absent.
        return json.optInt("err");
    }

    @Override
    public JUserDocument newItem(String key, JSONObject json) {
        return new JUserDocument(json);
    }

    @Override
    public List newList() {
        return new ArrayList<>();
    }

}
