/*
 * Base for GET requests that list areas one level at a time. Subclasses pass a level flag and,
 * except at country level, the parent area's id; optional country, province and city filters are
 * set through package-private fields. The constructor captures the server URL, the AuthToken value
 * and the user id. computeSignature must run before getParameters so that the signature is filled,
 * and getParameters sends the fixed fields plus only the non-empty optional ones.
 */
package app.region.data;

import android.text.TextUtils;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.GetRequest;
import com.daltador.alive.rest.request.RequestParams;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;


public
abstract class GetAreaRequest
        extends GetRequest
{
    private final
    UserSessionContext profile;
    private final
    String url;

    private final
    String language;

    /**
     * The signature is null until computeSignature runs, which is why it is not final.
     */
    private
    String signature;
    private final
    String authToken;
    private final
    String userId;
    // area level to list: 1 country, 2 province, 4 city, 8 city county
    private final
    int flag;
    /**
     * Optional filters written by subclass setters; each is sent only when non-empty.
     */
    String country;
    String province;
    String city;

    protected
    UserSessionContext getProfile()
    {
        return profile;
    }

    /**
     * Id of the area whose children are listed, sent as id. It stays null at country level, so no
     * id is sent there.
     */
    String parentId;

    GetAreaRequest(UserSessionContext profile, String language, int flag)
    {
        super(profile.getApi());
        this.profile = profile;

        url = ((ProfileApi) getHPContext()).getConfig().getServerUrl();
        this.language = language;

        authToken = ((ProfileApi) getHPContext()).getLanguageCode();
        userId = ((ProfileApi) getHPContext()).getUserId();

        this.flag = flag;
    }


    // signature is the hash of url, action name, token and user id
    public
    void computeSignature() throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        Md5Hasher hasher = new Md5Hasher();
        String text = "" +
                url +
                "GetArea" +
                authToken+
                userId
                ;
        signature = hasher.hashString(text);
    }


    @Override
    protected
    List getParameters()
    {
        ArrayList parameters = new ArrayList();

        RequestParams.addStringParam(parameters, "signature", signature);

        RequestParams.addStringParam(parameters, "action", "GetArea");

        RequestParams.addStringParam(parameters, "AuthToken", authToken);
        RequestParams.addStringParam(parameters, "UserId", userId);

        // flag selects the level. For example, GetCityAreaRequest passes 4 together with its
        // province id as parentId.
        RequestParams.addIntegerParam(parameters, "flag", flag);
        RequestParams.addStringParam(parameters, "LocalLanguage", language);

        if(!TextUtils.isEmpty(parentId))
            RequestParams.addStringParam(parameters, "id", parentId);

        if(!TextUtils.isEmpty(country))
            RequestParams.addStringParam(parameters, "country", country);

        if(!TextUtils.isEmpty(province))
            RequestParams.addStringParam(parameters, "province", province);

        if(!TextUtils.isEmpty(city))
            RequestParams.addStringParam(parameters, "city", city);

        return parameters;
    }

    @Override
    public String getUrl()
    {
        return url;
    }




}
