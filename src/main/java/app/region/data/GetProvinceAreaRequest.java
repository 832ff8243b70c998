/*
 * Lists the provinces of one country using level flag 2 with the country id as the parent. It can
 * be filtered by a country value set through the chainable setCountry, and replies are parsed as
 * ProvinceAreaListResponse.
 */
package app.region.data;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Map;

public
class GetProvinceAreaRequest extends GetAreaRequest
{
    public GetProvinceAreaRequest(UserSessionContext profile, String language, String countryId)
    {
        super(profile, language, 2);
        parentId = countryId;
    }
    @Override
    protected ProvinceAreaListResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return new ProvinceAreaListResponse(getProfile(), statusCode, headers, body);
    }
    public GetProvinceAreaRequest setCountry(String country)
    {
        this.country = country;
        return this;
    }
}
