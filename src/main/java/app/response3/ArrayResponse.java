/*
 * Response whose body is parsed once, in the constructor, as a top-level JSON array kept in a
 * private field.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONArray;

public class ArrayResponse extends ResponseJson {

    private JSONArray array;

    public ArrayResponse(int statusCode, Map headers, byte[] body) {
        super(statusCode, headers, body);
        array = ResponseJson.parseJsonArray(body);
    }

}
