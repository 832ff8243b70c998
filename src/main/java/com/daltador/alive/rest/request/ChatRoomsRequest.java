/*
 * Asks the server for chat rooms. The JSON body holds the chat type under "ct" and the room list
 * under "crs", and the query parameter method=getChatRooms selects the call on the shared server
 * URL.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response.ItemsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ChatRoomsRequest extends JsonPostRequest {
    public ChatRoomsRequest(ProfileApi api) {
        super(api);
    }

    public void setChatType(String chatType) {
        super.put("ct", chatType);
    }

    public void setChatRooms(List chatRooms) {
        // Each list element becomes one entry of the JSON array. These setters return nothing, so
        // they cannot be chained.
        super.put("crs", new JSONArray(chatRooms));
    }

    @Override
    protected ItemsResponse createResponse(int responseCode, Map headers, byte[] body) {
        return new ItemsResponse(responseCode, body);
    }

    @Override
    protected List getParameters() {
        List parameters = new ArrayList();
        RequestParams.addStringParam(parameters, "method", "getChatRooms");
        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) this.getHPContext()).getUrlSet().getServerUrl();
    }
}
