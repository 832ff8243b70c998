/*
 * Ping request whose URL, form parameters and both timeouts come from an IPingEndpoint. It sends a
 * GET with no body and adds an AdvancedConnection query flag. The response body reaches
 * ResponsePing only when the endpoint requires auth.
 */
package com.daltador.alive.common.rest.request;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.response.ResponsePing;
import com.daltador.alive.common.tasks.ping.IPingEndpoint;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;
import java.util.Map;

public class RequestPing extends AbstractRequest<ResponsePing> {

    /**
     * Sent as the AdvancedConnection query value: 1 when true and 0 when false.
     */
    private final boolean advancedConnection;
    private final IPingEndpoint endpoint;

    public RequestPing(final IPingEndpoint endpoint, final boolean advancedConnection) {
        this.endpoint = endpoint;
        this.advancedConnection = advancedConnection;
    }

    @Override
    protected ResponsePing readResponse(final int responseCode, final Map responseHeaders, final InputStream inputStream) throws IOException {
        // The stream is always read to the end, even when the bytes are then dropped.
        final byte[] body = AbstractRequest.readBytes(inputStream);
        // Passing null makes ResponsePing use an empty JSON object, so getMaintenance yields null
        // for endpoints without auth.
        return new ResponsePing(responseCode, responseHeaders, !endpoint.isAuthRequired() ? null : body);
    }

    @Override
    protected ResponsePing createErrorResponse(final int responseCode, final String errorMessage) {
        return new ResponsePing(responseCode, errorMessage);
    }

    @Override
    protected String getContentType() {
        return "";
    }

    @Override
    public List getQueryParams() {
        // Relies on the base list being non-null and mutable, since the flag is appended to it in
        // place.
        final List params = super.getQueryParams();
        params.add(new BasicNameValuePair("AdvancedConnection", String.valueOf(advancedConnection ? 1 : 0)));

        return params;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    protected List getFormParams() {
        return endpoint.getParameters();
    }

    @Override
    public String getUrl() {
        return endpoint.getUrl();
    }

    @Override
    protected void writeBody(final HttpURLConnection connection) {

    }

    @Override
    protected int getConnectTimeout() {
        return endpoint.getTimeout();
    }

    @Override
    protected int getReadTimeout() {
        return endpoint.getTimeout();
    }
}
