/*
 * Builds a POST that stores the user's travel profile: the destination and home (host) locations
 * chosen in TravelSettings, plus its service types as CSV. The constructor signs the request the
 * same way as the other calls in this package. It then flattens each selected LocationEntry into a
 * country code, an area id and, as deep as the entry's level goes, English province, city and
 * county names. getParameters always sends country and area id for both places and adds the finer
 * names only when they were filled. Replies become CommitTravelProfileResponse.
 */
package app.region.data;

import android.text.TextUtils;

import app.location.CityCountyEntry;
import app.location.CityEntry;
import app.location.CountryEntry;
import app.location.LocationEntry;
import app.location.ProvinceEntry;
import app.travel.profile.TravelSettings;

import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.JsonPostRequest;
import com.daltador.alive.rest.request.RequestParams;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 提交出行资料信息请求
public class CommitTravelProfileRequest extends JsonPostRequest
{
    private final String url;
    private final String authToken;
    private final String userId;


    private final String signature;
    /**
     * These are the destination fields. Province, city and county stay null when the selected
     * entry is coarser than that level.
     */
    private String countryTravelTo;
    private String areaIdTravelTo;
    private String provinceTravelTo;
    private String cityTravelTo;
    private String countyTravelTo;
    /**
     * These are the home-location fields, filled from settings.getHost() the same way as the
     * destination ones.
     */
    private String hostCountry;
    private String hostAreaId;
    private String hostProvince;
    private String hostCity;
    private String hostCounty;
    /**
     * Comma-separated service types from settings.getTypesCsv(), sent as hostService.
     */
    private final String hostService;

    public CommitTravelProfileRequest(ProfileApi client, TravelSettings settings) throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        super(client);
        url=((ProfileApi) getHPContext()).getConfig().getServerUrl();
        authToken = ((ProfileApi) getHPContext()).getLanguageCode();
        userId = ((ProfileApi) getHPContext()).getUserId();

        Md5Hasher hasher = new Md5Hasher();
        // The signed text is the URL, the action name, the AuthToken value and the user id joined
        // in that order, so the action string here must match the one sent in getParameters.
        String text = "" +
                url +
                "CommitTravelProfileExternal" +
                authToken +
                userId
                ;
        signature = hasher.hashString(text);

        LocationEntry countryTo = settings.getTravel().getSelectedEntry();
        // Each case casts to the concrete entry class for its level and copies progressively more
        // names. For example, a City entry sets the area id, the country code, its province's
        // English name and its own English name, and leaves countyTravelTo null.
        switch (countryTo.getLocationType()) {
            case Country:
            { CountryEntry area = (CountryEntry) countryTo;
                areaIdTravelTo = area.getId();
                countryTravelTo = area.getCode();
            }
            break;
            case Province: {
                ProvinceEntry area = (ProvinceEntry) countryTo;
                areaIdTravelTo = area.getId();
                countryTravelTo = area.getCode();
                provinceTravelTo = area.getNameEn();
            }
            break;
            case City: {
                CityEntry area = (CityEntry) countryTo;
                areaIdTravelTo = area.getId();
                countryTravelTo = area.getCode();
                provinceTravelTo = area.getProvinceNameEn();
                cityTravelTo = area.getNameEn();
            }
            break;
            // The last case needs no break. A location type that matches none of these four cases
            // leaves all destination fields null.
            case CityCounty: {
                CityCountyEntry area = (CityCountyEntry) countryTo;
                areaIdTravelTo = area.getId();
                countryTravelTo = area.getCode();
                provinceTravelTo = area.getProvinceNameEn();
                cityTravelTo = area.getCityNameEn();
                countyTravelTo = area.getNameEn();
            }
        }

        LocationEntry countryFrom = settings.getHost().getSelectedEntry();
        // Mirrors the destination switch for the home location, writing the host fields instead.
        switch (countryFrom.getLocationType()) {
            case Country:
            { CountryEntry area = (CountryEntry) countryFrom;
                hostAreaId = area.getId();
                hostCountry = area.getCode();
            }
            break;
            case Province: {
                ProvinceEntry area = (ProvinceEntry) countryFrom;
                hostAreaId = area.getId();
                hostCountry = area.getCode();
                hostProvince = area.getNameEn();
            }
            break;
            case City: {
                CityEntry area = (CityEntry) countryFrom;
                hostAreaId = area.getId();
                hostCountry = area.getCode();
                hostProvince = area.getProvinceNameEn();
                hostCity = area.getNameEn();
            }
            break;
            case CityCounty: {
                CityCountyEntry area = (CityCountyEntry) countryFrom;
                hostAreaId = area.getId();
                hostCountry = area.getCode();
                hostProvince = area.getProvinceNameEn();
                hostCity = area.getCityNameEn();
                hostCounty = area.getNameEn();
            }
        }

        hostService = settings.getTypesCsv();
    }

    @Override
    protected CommitTravelProfileResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return CommitTravelProfileResponse.fromResponse(statusCode, headers, body);
    }

    @Override
    protected List getParameters()
    {
        ArrayList params = new ArrayList();

        RequestParams.addStringParam(params, "action", "CommitTravelProfileExternal");
        RequestParams.addStringParam(params, "signature", signature);
        RequestParams.addStringParam(params, "AuthToken", authToken);
        RequestParams.addStringParam(params, "UserId", userId);
        RequestParams.addStringParam(params, "countryTravelTo", countryTravelTo);
        RequestParams.addStringParam(params, "AreaIdTravelTo", areaIdTravelTo);
        // TextUtils.isEmpty treats null and empty alike, so names for levels below the selected
        // one are left out of the request instead of being sent blank.
        if(!TextUtils.isEmpty(provinceTravelTo))
            RequestParams.addStringParam(params, "provinceTravelTo", provinceTravelTo);
        if(!TextUtils.isEmpty(cityTravelTo))
            RequestParams.addStringParam(params, "cityTravelTo", cityTravelTo);
        if(!TextUtils.isEmpty(countyTravelTo))
            RequestParams.addStringParam(params, "countyTravelTo", countyTravelTo);
        RequestParams.addStringParam(params, "hostCountry", hostCountry);
        RequestParams.addStringParam(params, "hostAreaId", hostAreaId);
        if(!TextUtils.isEmpty(hostProvince))
            RequestParams.addStringParam(params, "hostProvince", hostProvince);
        if(!TextUtils.isEmpty(hostCity))
            RequestParams.addStringParam(params, "hostCity", hostCity);
        if(!TextUtils.isEmpty(hostCounty))
            RequestParams.addStringParam(params, "hostCounty", hostCounty);
        // hostService is added without the emptiness check that the optional names get.
        RequestParams.addStringParam(params, "hostService", hostService);

        return params;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

}
