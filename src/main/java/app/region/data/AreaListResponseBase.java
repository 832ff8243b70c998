/*
 * Parses an area-list reply body into JSON once, at construction, and keeps the session context so
 * subclasses can build entries from the payload's data object. Success is judged by comparing the
 * reply's code field with STATUS_OK.
 */
package app.region.data;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Map;

import org.json.JSONObject;

public
abstract
class AreaListResponseBase extends ResponseJson
{
    private
    JSONObject body;
    private
    JSONObject data;
    private final
    UserSessionContext profile;

    protected UserSessionContext getProfile()
    {
        return profile;
    }

    static final String STATUS_OK = "000000";


    AreaListResponseBase(UserSessionContext profile, int statusCode, Map headers, byte[] body)
    {
        super(statusCode, headers, body);
        this.profile = profile;

        this.body = parseJson(body);
    }

    public
    String getCode()
    {
        return this.body.optString("code");
    }

    public
    JSONObject getData()
    {
        // save to external field to avoid unnecessary reparsing
        if (data == null)
            data = this.body.optJSONObject("data");
        return data;
    }

    public
    boolean isSuccess()
    {
        // optString yields an empty string when code is absent, so a reply without a code reports
        // failure rather than throwing.
        return getCode().compareTo(STATUS_OK) == 0;
    }
}
