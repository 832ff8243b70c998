/*
 * Profile request that stamps the current time at construction, reports the type "unfollow" and
 * targets the session's follow URL. FollowsListRequest targets the same address; only the request
 * type differs.
 */
package com.daltador.alive.rest.request;

import app.request2.BaseProfileRequest;
import app.api.UnfollowActionSpec;
import com.daltador.alive.entities.profile.UserSessionContext;

public class UnfollowRequest
extends BaseProfileRequest
implements UnfollowActionSpec
{
    public UnfollowRequest(UserSessionContext profile)
    {
        super(profile);
        this.putCurrentTime();
    }

    @Override
    public String getRequestType() {
        return "unfollow";
    }

    @Override
    public String getUrl() {
        return this.getHPContext().getSession().getFollowUrl();
    }
}
