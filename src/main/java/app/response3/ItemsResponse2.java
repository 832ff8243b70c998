/*
 * Parses the body as a JSON object and keeps only its "items" array.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONArray;

public class ItemsResponse2 extends ResponseJson {
    private JSONArray items;

    public ItemsResponse2(int code, Map headers, byte[] body) {
        super(code, headers, body);
        items = parseJson(body).optJSONArray("items");
    }

    /**
     * Returns the items array as text, not the raw body, so callers reading the body as a string
     * see only the list.
     */
    @Override
    public String bodyAsString() {
        return items.toString();
    }
}
