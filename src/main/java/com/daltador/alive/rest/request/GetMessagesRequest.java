/*
 * Posts a getmessages call to the profile's server URL, with the chat updates set through setCrs
 * and an optional content type, and reads the reply as a FeedResponse. Unlike the stream requests
 * it does not override the timeouts.
 */
package com.daltador.alive.rest.request;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import app.response2.FeedResponse;
import chat.message.ChatUpdate;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

public class GetMessagesRequest extends JsonPostRequest {

    public GetMessagesRequest(ProfileApi iHPContext) {
        super(iHPContext);
    }

    @Override
    protected FeedResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return FeedResponse.from(statusCode, headers, body);
    }

    /**
     * Each ChatUpdate is converted with toJObject in collection order; an empty collection sends
     * an empty "crs" array.
     */
    public void setCrs(Collection<ChatUpdate> value) {
        JSONArray array = new JSONArray();
        for (ChatUpdate e : value) {
            array.put(e.toJObject());
        }

        put("crs", array);
    }

    public void setContentType(String value) {
        put("ct", value);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "method", "getmessages");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }
}
