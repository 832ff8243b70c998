/*
 * Posts a token to one of two auth endpoints and reads the reply as a PostResponse. The secure
 * flag, fixed at construction, picks the endpoint each time getUrl runs.
 */
package com.daltador.alive.rest.request;

import java.util.List;
import java.util.Map;

import app.response3.PostResponse;
import com.daltador.alive.hp_interfaces.AuthStrings;
import com.daltador.alive.hp_interfaces.ProfileApi;

public class TokenRequest extends JsonPostRequest {

    private final boolean secure;

    public TokenRequest(ProfileApi iHPContext, boolean secure) {
        super(iHPContext);

        this.secure = secure;
    }

    @Override
    protected PostResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return PostResponse.create(statusCode, headers, body);
    }

    public void setToken(String value) {
        put("token", value);
    }

    @Override
    public String getUrl() {
        AuthStrings authStrings = ((ProfileApi) getHPContext()).getAuthStrings();

        // A true flag selects getSecureEndpoint and a false flag selects getEndpoint; both values
        // are read fresh from the auth strings on every call.
        return secure ? authStrings.getSecureEndpoint() : authStrings.getEndpoint();
    }
}
