/*
 * Profile request for the follows list. It stamps the current time at construction, reports the
 * type "follows" and targets the session's follow URL, which UnfollowRequest uses as well.
 */
package com.daltador.alive.rest.request;

import app.api.ViewState;
import app.request2.BaseProfileRequest;
import com.daltador.alive.entities.profile.UserSessionContext;

public class FollowsListRequest
extends BaseProfileRequest
implements ViewState
{
    public FollowsListRequest(UserSessionContext profile)
    {
        super(profile);
        this.putCurrentTime();
    }

    @Override
    public String getRequestType() {
        return "follows";
    }

    @Override
    public String getUrl() {
        return this.getHPContext().getSession().getFollowUrl();
    }
}
