/*
 * Posts a createchatroom call to the profile's server URL, naming the method as a parameter and
 * putting the room details in the JSON body under short keys. Callers fill the body through the
 * setters before sending, and the reply becomes a SingleMomentResponse. Both timeouts are raised
 * to 180 seconds.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.response2.SingleMomentResponse;
import chat.message.ChatState;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

public class CreateChatRoomRequest extends JsonPostRequest {

    public CreateChatRoomRequest(ProfileApi iHPContext) {
        super(iHPContext);
    }

    @Override
    protected SingleMomentResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return SingleMomentResponse.from(statusCode, headers, body);
    }

    public void setContentType(String value) {
        put("ct", value);
    }

    public void setData(ChatState value) {
        // The chat state is stored in its JSON object form from toJObject; a null value throws
        // here.
        put("data", value.toJObject());
    }

    public void setPage(int value) {
        put("p", value);
    }

    public void setTotalPages(int value) {
        put("tp", value);
    }

    public void setType2(String value) {
        put("tp2", value);
    }

    public void setUsers(Collection<String> value) {
        // The user ids become a JSON array in the collection's iteration order.
        put("us", new JSONArray(value));
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "method", "createchatroom");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }

    @Override
    protected int getConnectTimeout() {
        // 180 * 1000 ms is 180 seconds, used for both connecting and reading.
        return 180 * 1000;
    }

    @Override
    protected int getReadTimeout() {
        return 180 * 1000;
    }
}
