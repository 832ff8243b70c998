package app.region.data;

import com.daltador.alive.entities.profile.ProfileSession2;

import java.util.Map;

public
class GetCountryAreaRequest extends GetAreaRequest
{
    public GetCountryAreaRequest(ProfileSession2 profile, String language)
    {
        super(profile, language, 1);
    }
    @Override
    protected CountryAreaListResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return new CountryAreaListResponse(getProfile(), statusCode, headers, body);
    }
}
