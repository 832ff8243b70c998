/*
 * Wraps the reply to a clear-profile request. fromResponse parses the body into JSON right after
 * construction, and isSuccess compares the code field with STATUS_OK.
 */
package app.region.data;

import com.daltador.alive.common.rest.response.ResponseJson;

import java.util.Map;

import org.json.JSONObject;

public class ClearTravelProfileResponse extends ResponseJson
{
    private JSONObject body;

    protected ClearTravelProfileResponse(int statusCode, Map headers, byte[] body)
    {
        super(statusCode, headers, body);
    }

    public static ClearTravelProfileResponse fromResponse(int statusCode, Map headers, byte[] body)
    {
        // The body is set only here, so instances must come from fromResponse before getCode or
        // isSuccess is used.
        ClearTravelProfileResponse response = new ClearTravelProfileResponse(statusCode, headers, body);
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
