/*
 * Builds a POST that asks the server to clear the user's travel profile. The constructor reads the
 * server URL, the AuthToken value and the user id from the ProfileApi context and hashes them with
 * the action name into a signature. getParameters sends those four values, and replies are wrapped
 * as ClearTravelProfileResponse.
 */
package app.region.data;

import com.daltador.alive.help_classes.Md5Hasher;
import com.daltador.alive.hp_interfaces.ProfileApi;
import com.daltador.alive.rest.request.JsonPostRequest;
import com.daltador.alive.rest.request.RequestParams;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 清空出行资料信息请求
public class ClearTravelProfileRequest extends JsonPostRequest
{
    private final String url;
    private final String authToken;
    private final String userId;
    private final String signature;

    public ClearTravelProfileRequest(ProfileApi client) throws UnsupportedEncodingException, NoSuchAlgorithmException
    {
        super(client);
        // All three values are captured once, so the request reflects the session as it was at
        // construction.
        url=((ProfileApi) getHPContext()).getConfig().getServerUrl();
        authToken = ((ProfileApi) getHPContext()).getLanguageCode();
        userId = ((ProfileApi) getHPContext()).getUserId();

        Md5Hasher hasher = new Md5Hasher();
        // The signed text is the URL, the action name, the AuthToken value and the user id
        // concatenated in that order. The action name here must match the one sent in
        // getParameters.
        String text = "" +
                url +
                "ClearTravelProfileExternal" +
                authToken +
                userId
                ;
        signature = hasher.hashString(text);
    }

    @Override
    protected ClearTravelProfileResponse createResponse(int statusCode, Map headers, byte[] body)
    {
        return ClearTravelProfileResponse.fromResponse(statusCode, headers, body);
    }

    @Override
    protected List getParameters()
    {
        ArrayList params = new ArrayList();

        RequestParams.addStringParam(params, "action", "ClearTravelProfileExternal");
        RequestParams.addStringParam(params, "signature", signature);
        RequestParams.addStringParam(params, "AuthToken", authToken);
        RequestParams.addStringParam(params, "UserId", userId);

        return params;
    }

    @Override
    public String getUrl()
    {
        return url;
    }

}
