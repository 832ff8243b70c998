/*
 * Lists top-level countries with level flag 1 and no parent id, so no id parameter is sent.
 * Replies become CountryAreaListResponse.
 */
package app.region.data;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Map;

public
class GetCountryAreaRequest extends GetAreaRequest
{
    public GetCountryAreaRequest(UserSessionContext profile, String language)
    {
        super(profile, language, 1);
    }
    @Override
    protected CountryAreaListResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return new CountryAreaListResponse(getProfile(), statusCode, headers, body);
    }
}
