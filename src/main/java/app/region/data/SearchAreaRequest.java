/*
 * Builds a GET that searches areas by keywords in a given language, optionally narrowed by
 * country, province and city. The constructor captures the server URL, the AuthToken value and the
 * user id. computeSignature must then be called so that getParameters can send the signature, and
 * the optional filters are chained through setters before the request is sent. Replies become
 * RegionResponse, which also receives the keywords.
 */
package app.region.data;

import android.text.TextUtils;

import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.GetRequest;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//@formatter:off
public
class SearchAreaRequest
        extends GetRequest
{
    private final
    UserSessionContext profile;
    private final
    String url;

    private final
    String language;
    private final
    String keywords;

    /**
     * Filled only by computeSignature; until then it is null.
     */
    private
    String signature;
    private final
    String authToken;
    private final
    String userId;
    /**
     * Optional filters; null or empty values are left out of the query.
     */
    private
    String country;
    private
    String province;
    private
    String city;

    public SearchAreaRequest(UserSessionContext profile, String language, String keywords)
    {
        super(profile.getApi());
        this.profile=profile;
        url = ((ProfileApi) getHPContext()).getConfig().getServerUrl();

        this.keywords = keywords;
        this.language = language;

        authToken = ((ProfileApi) getHPContext()).getLanguageCode();
        userId = ((ProfileApi) getHPContext()).getUserId();

    }

    @Override
    protected
    RegionResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        // The response receives the keywords and the session context alongside the raw reply.
        return new RegionResponse(profile, keywords, statusCode, headers, body);
    }

    // signature is the hash of url, action name, token and user id
    public
    void computeSignature() throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        Md5Hasher hasher = new Md5Hasher();
        // The signed text is the URL, the SearchArea action name, the AuthToken value and the user
        // id in that order. The action string must match the one sent as action.
        String text = "" +
                url +
                "SearchArea" +
                authToken+
                userId
                ;
        signature = hasher.hashString(text);
    }

    public SearchAreaRequest setCity(String city)
    {
        this.city=city;
        return this;
    }
    public SearchAreaRequest setCountry(String country)
    {
        this.country=country;
        return this;
    }
    public SearchAreaRequest setProvince(String province)
    {
        this.province=province;
        return this;
    }

    @Override
    protected
    List getParameters()
    {
        // Unlike GetAreaRequest, this builds BasicNameValuePair entries directly rather than
        // through RequestParams. Keywords and LocalLanguage are always added, even when empty.
        List parameters = new ArrayList();
        parameters.add(new BasicNameValuePair("signature", signature));

        parameters.add(new BasicNameValuePair("action", "SearchArea"));
        parameters.add(new BasicNameValuePair("AuthToken", authToken));
        parameters.add(new BasicNameValuePair("UserId", userId));

        parameters.add(new BasicNameValuePair("LocalLanguage", language));


        parameters.add(new BasicNameValuePair("keywords", keywords));


        // The filters use TextUtils.isEmpty, so both null and empty strings are skipped.
        if(!TextUtils.isEmpty(country))
            parameters.add(new BasicNameValuePair("country", country));
        if(!TextUtils.isEmpty(province))
            parameters.add(new BasicNameValuePair("province", province));
        if(!TextUtils.isEmpty(city))
            parameters.add(new BasicNameValuePair("city", city));

        return parameters;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

}
