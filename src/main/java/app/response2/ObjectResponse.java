/*
 * Wraps an HTTP response and keeps its body as a parsed JSON object. The static from method builds
 * the holder through the superclass constructor and then parses the raw bytes into the json field.
 */
package app.response2;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class ObjectResponse extends ResponseJson {

    private JSONObject json;

    protected ObjectResponse(final int code,
                             final Map parameters,
                             final byte[] data) {
        super(code, parameters, data);
    }


    public static ObjectResponse from(final int code,
                                      final Map parameters,
                                      final byte[] data) {
        final ObjectResponse holder = new ObjectResponse(code, parameters, data);
        holder.json = ResponseJson.parseJson(data);
        return holder;
    }
}
