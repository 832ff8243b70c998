/*
 * Base for JSON POSTs that identify the signed-in user. It extends the inherited header list with
 * the profile's user id and, as the Authorization value, the profile's language code, then always
 * appends the device id.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

import java.util.List;

import org.json.JSONObject;

public abstract class AuthenticatedRequest
extends JsonPostRequest
{
    public AuthenticatedRequest(ProfileApi hpContext)
    {
        super(hpContext);
    }

    public AuthenticatedRequest(ProfileApi hpContext, JSONObject members) {
        super(hpContext, members);
    }

    @Override
    public List getHeaders() {
        List<NameValuePair> headers = super.getHeaders();
        ProfileApi profileApi = (ProfileApi) this.getHPContext();
        // With no context the two identity headers are skipped, but addDeviceId still runs.
        if (profileApi != null) {
            RequestParams.HeaderFactory.addUserId(headers, profileApi.getUserId());
            RequestParams.HeaderFactory.addAuthorization(headers, profileApi.getLanguageCode());
        }
        RequestParams.HeaderFactory.addDeviceId(headers);
        return headers;
    }
}
