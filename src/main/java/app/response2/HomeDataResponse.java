/*
 * Wraps the home data HTTP response. The static from method builds the holder, whose constructor
 * takes a server id from the first value of the "serv" parameter list, and then parses the body
 * into a JSON object. The getters read fields of that object's "data" child, which is looked up
 * once and cached. The class is also its own list creator, so each "crs" entry becomes a
 * ChatUpdate.
 */
package app.response2;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import chat.message.ChatUpdate;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeDataResponse extends ResponseJson implements JsonEntry.IListCreator {

    private JSONObject response;
    private JSONObject data;
    private String serverId;

    protected HomeDataResponse(final int code,
                               final Map parameters,
                               final byte[] data) {
        super(code, parameters, data);
        // When parameters is null, serverId keeps its default null. An empty or missing "serv"
        // list also gives null.
        if (parameters != null) {
            final List list = (List) parameters.get("serv");
            if (list != null && list.size() > 0) {
                this.serverId = (String) (list.get(0));
            }
            else {
                this.serverId = null;
            }
        }
    }

    /**
     * parse the entry from the specified payload.
     *
     * @param code the status code of the request.
     * @param parameters the parameters.
     * @param data the raw json that was received.
     * @return a response representing the http response.
     */
    public static HomeDataResponse from(final int code,
                                        final Map parameters,
                                        final byte[] data) {
        final HomeDataResponse holder = new HomeDataResponse(code, parameters, data);
        holder.response = ResponseJson.parseJson(data);
        return holder;
    }

    private JSONObject getDataObject() {
        // Once "data" is found it is reused on later calls. If it is absent, the lookup repeats on
        // each call and still returns null.
        if (data == null && response != null)
            data = response.optJSONObject("data");
        return data;
    }

    /**
     * Passing this makes JsonHelper fill the ArrayList from newList with one ChatUpdate per entry,
     * built by newItem.
     */
    public List getCrs() {
        // This getter and the field getters below it, except getText, read the data object without
        // a null check. hasData tells whether that object exists.
        final JSONArray array = getDataObject().optJSONArray("crs");
        return JsonHelper.toList(array, this);
    }

    public String getCursor() {
        return getDataObject().optString("ct");
    }

    public String getHpDevId() {
        return getDataObject().optString("hpdevid");
    }

    public int getErrorCode() {
        // 0 when "err" is missing or the body could not be parsed.
        return response != null ? response.optInt("err", 0) : 0;
    }

    public List getRooms() {
        final JSONArray array = getDataObject().optJSONArray("rm");
        return JsonHelper.toStringList(array);
    }

    public String getServer() {
        return serverId;
    }

    /**
     * Defaults to 0 when "dto" is missing, while FeedResponse uses -1.
     */
    public int getDto() {
        return getDataObject().optInt("dto", 0);
    }

    @Override
    public List newList() {
        return new ArrayList();
    }

    public String getText() {
        final JSONObject dataObject = getDataObject();
        if (dataObject != null)
            return dataObject.optString("t");
        else
            return null;
    }

    public boolean hasData() {
        return getDataObject() != null;
    }

    @Override
    public ChatUpdate newItem(final String key,
                              final JSONObject entry) {
        return new ChatUpdate(entry);
    }

}
