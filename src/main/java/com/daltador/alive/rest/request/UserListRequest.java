package com.daltador.alive.rest.request;

import app.api.ArrayViewState;
import com.daltador.alive.entities.profile.UserSessionContext;

/**
 * Behaves like PostsRequest but targets the moments feed URL (ResourceStrings.getSummary).
 */
public class UserListRequest
extends PostsRequest
implements ArrayViewState
{
    public UserListRequest(UserSessionContext profile)
    {
        super(profile);
    }

    @Override
    public String getUrl() {
        return this.getHPContext().getResourceStrings().getSummary();
    }
}
