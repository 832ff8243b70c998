package com.daltador.alive.rest.request;

import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.UsersMetaResponse;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Searches users with a filter. The filter's JSON is the starting body, and the fields of the
 * user who searches are added to it.
 */
public class SearchRequest extends JsonPostRequest {

    /**
     * nextPage asks for the page after the one that pageToken names.
     */
    public SearchRequest(ProfileApi api, String token, String userId, String sessionKey, UserSearchFilter filter, String pageToken, boolean nextPage) {
        super(api, bodyOf(filter));
        put("token", token);
        put("uid", userId);
        put("sid", sessionKey);
        put("ptoken", pageToken);
        put("next", nextPage);
    }

    /**
     * The filter as JSON; an empty body when it cannot be written.
     */
    static JSONObject bodyOf(UserSearchFilter filter) {
        try {
            return filter.toJson();
        } catch (JSONException e) {
            LogHelper.error(e);
            return new JSONObject();
        }
    }

    @Override
    protected UsersMetaResponse createResponse(int statusCode, Map headers, byte[] body) {
        return new UsersMetaResponse(statusCode, headers, body);
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getSearchUrl();
    }
}
