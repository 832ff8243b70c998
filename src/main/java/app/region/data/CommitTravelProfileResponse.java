/*
 * Wraps the reply to a commit-profile request. fromResponse parses the body into JSON after
 * construction, and isSuccess checks that the code field equals STATUS_OK.
 */
package app.region.data;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class CommitTravelProfileResponse extends ResponseJson
{
    private JSONObject body;

    protected CommitTravelProfileResponse(int statusCode, Map headers, byte[] body)
    {
        super(statusCode, headers, body);
    }

    public static CommitTravelProfileResponse fromResponse(int statusCode, Map headers, byte[] body)
    {
        // Parsing happens only in this factory, so getCode and isSuccess need an instance created
        // here.
        CommitTravelProfileResponse response = new CommitTravelProfileResponse(statusCode, headers, body);
        response.body = parseJson(body);
        return response;
    }

    public
    String getCode()
    {
        return this.body.optString("code");
    }

    public
    boolean isSuccess()
    {
        return getCode().compareTo(STATUS_OK) == 0;
    }

    static final String STATUS_OK = "000000";
}
