/*
 * Keeps the parsed JSON answer and exposes its "err" number, its "data" object and the "url"
 * inside that object. The body is parsed into json before clearBody is called, so every getter
 * reads json rather than the body.
 */
package app.response3;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class DataResponse extends ResponseJson {
    private JSONObject data;
    private final JSONObject json;
    private String url;

    private DataResponse(int code, Map map, byte[] body) {
        super(code, map, body);
        this.json = ResponseJson.parseJson(body);
        clearBody();
    }

    public static DataResponse create(int code, Map map, byte[] body) {
        return new DataResponse(code, map, body);
    }

    public JSONObject getData() {
        // When "data" is missing, an empty object is cached instead, so getData never returns
        // null.
        if (this.data == null && (this.data = this.json.optJSONObject("data")) == null) {
            this.data = new JSONObject();
        }
        return this.data;
    }

    public int getErr() {
        return this.json.optInt("err");
    }

    public JSONObject getJson() {
        return this.json;
    }

    public String getUrl() {
        // Built from getData, so a missing "url" gives and caches an empty string.
        if (this.url == null) {
            this.url = getData().optString("url");
        }
        return this.url;
    }
}
