/*
 * Posts an updatestream call to the profile's server URL, carrying outgoing messages, child data,
 * the platform, a timestamp and optional user details, and reads the reply as a FeedResponse. The
 * access token is added at construction only when it is non-empty. The timestamp is added only
 * when setDateTime is called. Both timeouts are 300 seconds, the longest of these requests.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;
import app.chat.sync.ChatOptions;
import app.common.AppDateFormatter;
import app.response2.FeedResponse;
import chat.message.MessageEntry;

public class UpdateStreamRequest extends JsonPostRequest {

    public UpdateStreamRequest(ProfileApi iHPContext, String accessToken) {
        super(iHPContext);

        if (!TextUtils.isEmpty(accessToken))
            put("t", accessToken);
    }

    @Override
    protected FeedResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return FeedResponse.from(statusCode, headers, body);
    }

    public void setContentType(String value) {
        put("ct", value);
    }

    /**
     * The child object is passed through as given under "chi".
     */
    public void setChildren(JSONObject jChildren) {
        put("chi", jChildren);
    }

    /**
     * Each message is converted with toJObject in collection order; an empty collection sends an
     * empty "msgs" array.
     */
    public void setMessages(Collection<MessageEntry> messageInfos) {
        JSONArray array = new JSONArray();
        for (MessageEntry messageInfo : messageInfos) {
            array.put(messageInfo.toJObject());
        }

        put("msgs", array);
    }

    public void setPlatform(String value) {
        put("pt", value);
    }

    /**
     * Unlike StartStreamRequest, the time is added only when this is called, and it reflects the
     * time of that call.
     */
    public void setDateTime() {
        put("dt", AppDateFormatter.nowString());
    }

    public void setUserDetails(ChatOptions w) {
        // A null options object leaves "wud" out instead of failing.
        if (w != null)
            put("wud", w.toJObject());
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "method", "updatestream");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }

    @Override
    protected int getConnectTimeout() {
        // 300 * 1000 ms is 300 seconds, or five minutes, for both connecting and reading.
        return 300 * 1000;
    }

    @Override
    protected int getReadTimeout() {
        return 300 * 1000;
    }
}
