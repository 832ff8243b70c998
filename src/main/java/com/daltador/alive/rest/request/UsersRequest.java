package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.ProfileApi;

import app.response3.UsersResponse;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/**
 * Fetches the profiles of a list of users from the profile URL. The parts asked for are sent as
 * one bit mask: 1 the summary, 2 the details, 4 everything else.
 */
public class UsersRequest extends JsonPostRequest {

    private int parts;

    public UsersRequest(ProfileApi api) {
        super(api);
    }

    public UsersRequest withIds(Collection ids) {
        put("uids", new JSONArray(ids));
        return this;
    }

    public UsersRequest setUserIds(List ids) {
        return withIds(ids);
    }

    public UsersRequest withSummary() {
        return withPart(1);
    }

    public UsersRequest withDetails() {
        return withPart(2);
    }

    public UsersRequest withAll() {
        return withPart(4);
    }

    private UsersRequest withPart(int part) {
        parts |= part;
        put("parts", parts);
        return this;
    }

    /**
     * Adds the id of the user who asks; the request is then ready to send.
     */
    public UsersRequest build() {
        put("uid", ((ProfileApi) getHPContext()).getUserId());
        return this;
    }

    @Override
    protected UsersResponse createResponse(int statusCode, Map headers, byte[] body) {
        return new UsersResponse(statusCode, headers, body);
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getProfileUrl();
    }
}
