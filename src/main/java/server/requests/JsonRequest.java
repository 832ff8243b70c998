/*
 * Sends a JsonEntry as the body of a POST request to a fixed URL with no query parameters, and
 * wraps each reply in a JsonResponse.
 */
package server.requests;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

public class JsonRequest extends RequestJson {
    private final String url;
    private final JsonEntry body;

    public JsonRequest(String url, JsonEntry entry) {
        this.url = url;
        body = entry;
    }

    @Override
    public byte[] getRequestBody() throws UnsupportedEncodingException {
        // The stored entry is serialized again on each call, so changes made to it after
        // construction still reach the body; naming the charset by string is what brings in the
        // checked exception.
        return body.toString().getBytes("utf-8");
    }

    @Override
    protected JsonResponse parseResponse(int statusCode, Map headers, byte[] body) {
        return new JsonResponse(statusCode, headers, body);
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    @Override
    protected List getParameters() {
        return null;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
