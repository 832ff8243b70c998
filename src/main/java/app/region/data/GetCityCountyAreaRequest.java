/*
 * Lists the city counties under one city using level flag 8 with the city id as the parent.
 * Country, province and city filters can be chained, and replies are parsed as
 * CityCountyAreaListResponse.
 */
package app.region.data;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.util.Map;

public
class GetCityCountyAreaRequest extends GetAreaRequest
{
    public GetCityCountyAreaRequest(UserSessionContext profile, String language, String cityId)
    {
        super(profile, language, 8);
        parentId=cityId;
    }
    @Override
    protected CityCountyAreaListResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return new CityCountyAreaListResponse(getProfile(), statusCode, headers, body);
    }
    /**
     * Sets the city filter, which is sent as city only when non-empty.
     */
    public GetCityCountyAreaRequest setCity(String province)
    {
        this.city = province;
        return this;
    }
    public GetCityCountyAreaRequest setCountry(String country)
    {
        this.country = country;
        return this;
    }
    public GetCityCountyAreaRequest setProvince(String area)
    {
        this.province = area;
        return this;
    }
}
