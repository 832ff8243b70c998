package app.response;

import com.daltador.alive.common.rest.response.ResponseJson;

import org.json.JSONObject;

import app.feed2.SummaryEntry;
import response.ApiResponse;

/**
 * Response of a profile request. It keeps the request type it answers, and its "data" object is
 * the summary that the moment tasks parse.
 */
public class PostResponse extends ResponseJson implements ApiResponse {

    private final String requestType;
    private final JSONObject json;

    public PostResponse(int code, byte[] body, String requestType) {
        super(code, body);
        this.requestType = requestType;
        // An unparsable body leaves an empty object, so getData gives an empty summary.
        JSONObject parsed = parseJson(body);
        this.json = parsed != null ? parsed : new JSONObject();
    }

    public String getRequestType() {
        return requestType;
    }

    public SummaryEntry getData() {
        JSONObject data = json.optJSONObject("data");
        return data != null ? new SummaryEntry(data) : new SummaryEntry();
    }
}
