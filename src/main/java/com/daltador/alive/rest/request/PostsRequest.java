/*
 * Sends a profile request of type "posts" to the session's feed URL. The constructor stamps the
 * current time through putCurrentTime, and replies become PostResponse objects tagged with that
 * type.
 */
package com.daltador.alive.rest.request;

import java.util.List;
import java.util.Map;

import app.api.LayoutViewState;
import app.request2.BaseProfileRequest;
import app.response.PostResponse;
import com.daltador.alive.entities.profile.UserSessionContext;

public class PostsRequest extends BaseProfileRequest implements LayoutViewState {

    public PostsRequest(UserSessionContext session) {
        super(session);

        putCurrentTime();
    }

    @Override
    public PostResponse createResponse(int statusCode, Map headers, byte[] body) {
        // The headers are not used; the response gets only the status code, the body and the
        // request type string.
        return new PostResponse(statusCode, body, getRequestType());
    }

    @Override
    public String getRequestType() {
        return "posts";
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getFeedUrl();
    }
}
