/*
 * Parses the body as a JSON array, clears the body and converts the array into lists or maps
 * through creator callbacks passed to JsonHelper. getPhraseBooks is the one fixed conversion,
 * making a JDorbeNo from each element.
 */
package app.response3;

import com.daltador.alive.common.entities.dorbeno.JDorbeNo;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListResponse extends ResponseJson {
    private final JSONArray items;

    protected ListResponse(int code, Map headers, byte[] body) {
        super(code, headers, body);
        // Parsed before clearBody, so items keeps the content the conversions read.
        this.items = parseJsonArray(body);
        clearBody();
    }

    public static ListResponse create(int code, Map headers, byte[] body) {
        return new ListResponse(code, headers, body);
    }

    public List toList(JsonEntry.IListCreator creator) {
        return JsonHelper.toList(this.items, creator);
    }

    /**
     * Same delegation as toList, on the same array and creator.
     */
    public List toListAlt(JsonEntry.IListCreator creator) {
        return JsonHelper.toList(this.items, creator);
    }

    /**
     * Propagates JSONException from JsonHelper.toMap to the caller.
     */
    public Map toMap(JsonEntry.IMapCreator creator) throws JSONException {
        return JsonHelper.toMap(this.items, creator);
    }

    public List getPhraseBooks() {
        // Each array element becomes a JDorbeNo, and the key argument is not used.
        return JsonHelper.toList(this.items, new JsonEntry.IListCreator() {
            @Override
            public JDorbeNo newItem(String key, JSONObject object) {
                return new JDorbeNo(object);
            }

            @Override
            public List newList() {
                // Each call gets a fresh list, so results are not shared between calls.
                return new ArrayList<>();
            }
        });
    }
}
