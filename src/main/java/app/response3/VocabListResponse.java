/*
 * Parses a top-level JSON array of vocabulary lists in the constructor, then turns it into
 * VocabList objects each time getVocabLists is called.
 */
package app.response3;

import com.daltador.alive.common.entities.vocabs.VocabList;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class VocabListResponse extends ResponseJson {

    private JSONArray array;

    public VocabListResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        try {
            // A malformed body is logged and replaced by an empty array, so getVocabLists still
            // has an array to read.
            array = ResponseJson.parseJsonArray(body);
        } catch (Exception ex) {
            LogHelper.error(ex);
            array = new JSONArray();
        }
    }

    public List getVocabLists() {
        // Not cached: every call builds a new list with a new creator.
        return JsonHelper.toList(array, new VocabListCreator());
    }

    private static class VocabListCreator implements JsonEntry.IListCreator {

        @Override
        public VocabList newItem(String key, JSONObject json) {
            // Null elements map to null items rather than throwing.
            if (json == null) {
                return null;
            }
            return new VocabList(json);
        }

        @Override
        public List newList() {
            return new ArrayList<>();
        }

    }

}
