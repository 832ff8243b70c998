/*
 * Builds a response whose body is also parsed into a JSON object. create fills the private json
 * field after construction, so objects made only through the constructor have none.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class ObjectResponse extends ResponseJson {
    private JSONObject json;

    protected ObjectResponse(int code, Map headers, byte[] body) {
        super(code, headers, body);
    }

    public static ObjectResponse create(int code, Map headers, byte[] body) {
        ObjectResponse objRes = new ObjectResponse(code, headers, body);
        objRes.json = parseJson(body);
        return objRes;
    }
}
