/*
 * Parses a JSON reply once in the constructor and exposes its data object as a list of ChatUpdate
 * items. Parse failures are only logged and leave json null. getItems catches any error and
 * returns an empty list instead of throwing.
 */
package app.response;

import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import chat.message.ChatUpdate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ItemsResponse extends ResponseJson {

    private JSONObject json;

    public ItemsResponse(int code, byte[] data) {
        super(code, data);
        try {
            json = parseJson(data);
        } catch (Exception e) {
            LogWriter.logError(e);
        }
    }

    private JSONObject getDataObject() {
        return json.optJSONObject("data");
    }

    public List<ChatUpdate> getItems(){
        List<ChatUpdate> result = new ArrayList<>();
        // If the constructor left json null, getDataObject throws inside this try; the error is
        // logged and the empty list created above is returned.
        try {
            result = JsonHelper.toList(getDataObject().getJSONArray(""), new JsonEntry.IListCreator<ChatUpdate>() {
                @Override
                public ChatUpdate newItem(String tag, JSONObject jsonObject) {
                    // A ChatUpdate that fails to build is logged and handed back as null rather
                    // than aborting the whole list.
                    ChatUpdate item = null;
                    try {
                        item = new ChatUpdate(jsonObject);
                    } catch (Exception ex) {
                        LogWriter.logError(ex);
                    }
                    return item;
                }

                @Override
                public List<ChatUpdate> newList() {
                    return new ArrayList<>();
                }
            });
        } catch (Exception ex) {
            LogWriter.logError(ex);
        }
        return result;
    }
}
