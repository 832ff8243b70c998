package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.entities.profile.CurrentSession;

import app.response3.ErrorHandlingResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Asks the server to send the verification mail to the email of the session's user. The reply is
 * read as ErrorHandlingResponse.
 */
public class ImageRequest extends GetRequest {

    private final String email;

    /**
     * The request runs in the context of the session whose key is given.
     */
    public ImageRequest(String sessionKey, String email) {
        super(CurrentSession.getOrCreateUser(sessionKey).getProfileApi());

        this.email = email;
    }

    @Override
    protected ErrorHandlingResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return ErrorHandlingResponse.create(statusCode, headers, body);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        RequestParams.addStringParam(parameters, "email", email);

        return parameters;
    }

    @Override
    public String getUrl() {
        return getHPContext().getSession().getCheckEmailUrl();
    }
}
