/*
 * Parses the whole body as a JSON array and keeps it in a private field.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONArray;

public class JsonArrayResponseAlt extends ResponseJson {
    private JSONArray items;

    public JsonArrayResponseAlt(int code, Map headers, byte[] body) {
        super(code, headers, body);
        items = parseJsonArray(body);
    }
}
