/*
 * POST request to a fixed URL whose body is the JsonEntry's toString() encoded as UTF-8. Responses
 * are wrapped as HttpResponseData so that BlockRequests can cast them.
 */
package app.blocklist;

import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.request.RequestJson;
import com.daltador.alive.common.serialization.JsonEntry;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.Map;

class PostJsonRequest extends RequestJson {

    private final String url;
    private final JsonEntry body;

    PostJsonRequest(String url, JsonEntry body) {
        this.url = url;
        this.body = body;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.POST;
    }

    protected List getParts() {
        return null;
    }

    @Override
    protected HttpResponseData parseResponse(int responseCode, Map headers, byte[] responseBody) {
        return new HttpResponseData(responseCode, headers, responseBody);
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public byte[] getRequestBody() throws UnsupportedEncodingException {
        // Serialized when the body is requested, so any change made to the entry before that point
        // is included; the checked encoding exception is declared here.
        return body.toString().getBytes("utf-8");
    }
}
