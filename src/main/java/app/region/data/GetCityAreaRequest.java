/*
 * Lists the cities under one province by sending level flag 4 with the province id as the parent.
 * Optional country and province filters chain through setters, and replies parse into
 * CityAreaListResponse.
 */
package app.region.data;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Map;

public
class GetCityAreaRequest extends GetAreaRequest
{
    public GetCityAreaRequest(UserSessionContext profile, String language, String provinceId)
    {
        super(profile, language, 4);
        parentId=provinceId;
    }
    @Override
    protected CityAreaListResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return new CityAreaListResponse(getProfile(), statusCode, headers, body);
    }
    /**
     * Setters return this so that filters can be chained before computeSignature.
     */
    public GetCityAreaRequest setCountry(String country)
    {
        this.country = country;
        return this;
    }
    public GetCityAreaRequest setProvince(String province)
    {
        this.province = province;
        return this;
    }
}
