/*
 * Issues a GET described entirely by an Endpoint, which supplies the URL, the query parameters and
 * both timeouts, while a new DefaultEndpointProvider is passed as the session source. Headers
 * carry app identity plus an AdvancedConnection flag of 1 or 0, taken from the constructor. The
 * reply stream is always read in full. Its bytes are kept in the EndpointsResponse only when the
 * endpoint reports isAuthRequired; otherwise the response holds just the code and headers.
 */
package com.daltador.alive.rest.request;

import app.response3.EndpointsResponse;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.DefaultEndpointProvider;
import probe.Endpoint;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DelegatingGetRequest
extends MultipartRequest
{
    private final Endpoint source;
    private final boolean advancedConnection;

    public DelegatingGetRequest(Endpoint source, boolean advancedConnection)
    {
        super(new DefaultEndpointProvider());
        this.source = source;
        this.advancedConnection = advancedConnection;
    }

    @Override
    protected EndpointsResponse createResponse(int resultCode, Map headers, InputStream inputStream) {
        try {
            // The stream is drained even when the bytes are then discarded.
            byte[] rawData = DelegatingGetRequest.readToArray(inputStream);
            return new EndpointsResponse(resultCode, headers, this.source.isAuthRequired() ? rawData : null);
        }
        catch (Throwable throwable) {
            // Checked exceptions from reading propagate unchanged, without being wrapped.
            throw DelegatingGetRequest.sneakyThrow(throwable);
        }
    }

    @Override
    protected EndpointsResponse createWithError(int resultCode, String errorMessage) {
        return new EndpointsResponse(resultCode, errorMessage);
    }

    @Override
    protected int getConnectTimeout() {
        return this.source.getTimeout();
    }

    @Override
    protected String getContentType() {
        // Empty instead of null, unlike GetRequest. getHeaders here adds no Content-Type header
        // either way.
        return "";
    }

    @Override
    public List getHeaders() {
        ArrayList<NameValuePair> headers = new ArrayList<NameValuePair>();
        RequestParams.HeaderFactory.addBundleId(headers);
        RequestParams.HeaderFactory.addAppVersion(headers);
        // true maps to 1 and false to 0. The Integer is never null, so this header is always sent.
        RequestParams.HeaderFactory.addAdvancedConnection(headers, this.advancedConnection ? 1 : 0);
        RequestParams.HeaderFactory.addDevice(headers);
        RequestParams.HeaderFactory.addHpDeviceId(headers);
        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    @Override
    protected List getParameters() {
        return this.source.getParameters();
    }

    @Override
    protected int getReadTimeout() {
        return this.source.getTimeout();
    }

    @Override
    public String getUrl() {
        return this.source.getUrl();
    }

    /**
     * A GET sends no body, so nothing is written to the connection.
     */
    @Override
    protected void writeBody(HttpURLConnection connection) {
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
