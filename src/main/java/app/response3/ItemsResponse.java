/*
 * Keeps only the items array of the JSON body, parsed in the constructor.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemsResponse extends ResponseJson {

    private JSONArray items;

    public ItemsResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        JSONObject json = ResponseJson.parseJson(body);
        items = json.optJSONArray("items");
    }

    @Override
    public String bodyAsString() {
        return items.toString();
    }
}
