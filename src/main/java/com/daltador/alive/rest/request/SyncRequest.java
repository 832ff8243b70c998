/*
 * Posts sync data (commands, pieces, obsolete ids and client details) to the URL returned by the
 * auth strings' getJoinCode. The reply is read as a ChatPostResponse, and createWithError covers
 * replies that carry only an error. The constructor adds no fields, so every entry comes from the
 * setters.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.ChatPostResponse;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class SyncRequest extends JsonPostRequest {

    public SyncRequest(ProfileApi iHPContext) {
        super(iHPContext);
    }

    @Override
    protected ChatPostResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return ChatPostResponse.create(statusCode, headers, body);
    }

    @Override
    protected ChatPostResponse createWithError(int statusCode, String error) {
        return new ChatPostResponse(statusCode, error);
    }

    public void setAppLang(String value) {
        put("applng", value);
    }

    /**
     * The untyped list is converted by JsonHelper.toJsonArray, so how each element becomes JSON is
     * decided by that helper.
     */
    public void setCommands(List commands) {
        put("commands", JsonHelper.toJsonArray(commands));
    }

    public void setOperator(String value) {
        put("o", value);
    }

    public void setMode(String value) {
        put("mm", value);
    }

    public void setObsolete(List<String> ids) {
        put("obsolete", new JSONArray(ids));
    }

    /**
     * The argument named device is stored under the "os" key.
     */
    public void setOs(int device) {
        put("os", device);
    }

    public void setPieces(List pieces) {
        put("pieces", JsonHelper.toJsonArray(pieces));
    }

    public void setPlatform(String value) {
        put("pt", value);
    }

    public void setToken(String token) {
        put("token", token);
    }

    @Override
    public String getUrl() {
        // The target comes from getJoinCode on the auth strings, not from the UrlSet that the
        // stream requests use.
        return ((ProfileApi) getHPContext()).getAuthStrings().getJoinCode();
    }
}
