/*
 * Sends a profile request of type "profiles" to the session's profile URL, stamped with the
 * current time at construction. Response creation is inherited from BaseProfileRequest.
 */
package com.daltador.alive.rest.request;

import app.api.ProfileViewState;
import app.request2.BaseProfileRequest;
import com.daltador.alive.entities.profile.UserSessionContext;

public class ProfilesRequest extends BaseProfileRequest implements ProfileViewState {

    public ProfilesRequest(UserSessionContext session) {
        super(session);

        putCurrentTime();
    }

    @Override
    public String getRequestType() {
        return "profiles";
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getProfileUrl();
    }
}
