/*
 * Posts profile settings as JSON to the session's profile-settings URL and parses the reply as a
 * ProfileResponse. getPhoneInfo exposes an AuthRequestEntry built over the body object. getHeaders
 * replaces the inherited list, so no DeviceID header is added.
 */
package com.daltador.alive.rest.request;

import app.response3.ProfileResponse;
import app.verify.AuthRequestEntry;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.ProfileApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ProfileSettingsRequest
extends AuthenticatedRequest
{
    private AuthRequestEntry phoneInfo;

    public ProfileSettingsRequest(ProfileApi profile)
    {
        super(profile);
        this.phoneInfo = new AuthRequestEntry(this._members);
    }

    @Override
    protected ProfileResponse createResponse(int resultCode, Map headers, byte[] body) {
        return ProfileResponse.create(resultCode, headers, body);
    }

    public AuthRequestEntry getPhoneInfo() {
        return this.phoneInfo;
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        RequestParams.HeaderFactory.addContentType(headers, this.getContentType());
        // Authorization carries the profile's language code, as in the other profile requests.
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
        return ((ProfileApi) this.getHPContext()).getSession().getProfileSettingsUrl();
    }
}
