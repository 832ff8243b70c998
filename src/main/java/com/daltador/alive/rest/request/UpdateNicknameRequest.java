/*
 * Sends the nickname given to the constructor as a JSON POST to the session's nickname URL and
 * wraps the reply bytes in a UserIdResponse. Headers carry the user's id, and the profile's
 * language code as the Authorization value.
 */
package com.daltador.alive.rest.request;

import app.response3.UserIdResponse;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UpdateNicknameRequest
extends JsonPostRequest
{
    public UpdateNicknameRequest(ProfileApi profile, String nickname)
    {
        super(profile);
        // Set at construction, so the body is complete before the request is sent. Under org.json,
        // a null nickname leaves the key out.
        this.put("nickname", nickname);
    }

    @Override
    protected UserIdResponse createResponse(int resultCode, Map headers, byte[] body) {
        // Built directly with the constructor, while the other requests call a create factory.
        return new UserIdResponse(resultCode, headers, body);
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        RequestParams.HeaderFactory.addContentType(headers, this.getContentType());
        RequestParams.HeaderFactory.addAuthorization(headers, ((ProfileApi) this.getHPContext()).getLanguageCode());
        RequestParams.HeaderFactory.addUserId(headers, ((ProfileApi) this.getHPContext()).getUserId());
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        return headers;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) this.getHPContext()).getSession().getNicknameUrl();
    }
}
