/*
 * Base for requests whose reply is handled as a byte array. The stream-based createResponse is
 * final: it reads the whole stream, then hands the bytes to the abstract byte-array overload that
 * subclasses implement. It defaults to GET with no content type and adds BundleID to the inherited
 * headers.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.SessionSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public abstract class GetRequest
extends MultipartRequest
{
    public GetRequest(SessionSource sessionSource)
    {
        super(sessionSource);
    }

    @Override
    protected final Object createResponse(int resultCode, Map<String, List<String>> headers, InputStream inputStream) throws IOException, JSONException {
        // The entire reply body is held in memory, so a large reply costs its full size.
        byte[] body = GetRequest.readToArray(inputStream);
        return this.createResponse(resultCode, headers, body);
    }

    protected abstract Object createResponse(int resultCode, Map<String, List<String>> headers, byte[] body);

    @Override
    protected String getContentType() {
        return null;
    }

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = super.getHeaders();
        RequestParams.HeaderFactory.addBundleId(headers);
        return headers;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }
}
