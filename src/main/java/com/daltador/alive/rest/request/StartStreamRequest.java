/*
 * Posts a startstream call to the profile's server URL and reads the reply as a HomeDataResponse.
 * The constructor fills the fields every start needs: the time, the device UUID, the app type, the
 * package name and the default limit, plus the access token when one is given. The setters then
 * add device, platform, locale and chat-update details before sending. Both timeouts are 180
 * seconds.
 */
package com.daltador.alive.rest.request;

import android.text.TextUtils;

import com.daltador.alive.ProgramController;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.help_classes.UuidHelper;
import com.daltador.alive.hp_interfaces.ProfileApi;

import app.common.AppDateFormatter;
import app.response2.HomeDataResponse;
import chat.message.ChatUpdate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class StartStreamRequest extends JsonPostRequest {

    public StartStreamRequest(ProfileApi iHPContext, String accessToken) {
        super(iHPContext);

        // The timestamp is taken at construction, so it marks when the request was built rather
        // than when it is sent.
        put("dt", AppDateFormatter.nowString());
        put("hpdevid", UuidHelper.getPrimaryUuid());
        // typeApp is always 0 for this request.
        put("typeApp", 0);
        put("bid", My.Application.getPackageName());
        put("nsvc", ProgramController.getDefaultLimit());

        // A null or empty token leaves "t" unset instead of sending an empty string, because
        // TextUtils.isEmpty treats both cases alike.
        if (!TextUtils.isEmpty(accessToken))
            put("t", accessToken);
    }

    @Override
    protected HomeDataResponse createResponse(int statusCode, Map<String, List<String>> headers, byte[] body) {
        return HomeDataResponse.from(statusCode, headers, body);
    }

    public void setApp(int value) {
        put("app", value);
    }

    public void setVersion(String value) {
        put("ver", value);
    }

    /**
     * This value goes under "at", separate from the constructor's "t" key, so both can appear in
     * one body.
     */
    public void setAccessToken(String value) {
        put("at", value);
    }

    /**
     * Each update is converted with toJObject in collection order; an empty collection sends an
     * empty array.
     */
    public void setCrs(Collection<ChatUpdate> value) {
        JSONArray array = new JSONArray();
        for (ChatUpdate e : value) {
            array.put(e.toJObject());
        }

        put("crs", array);
    }

    public void setOs(String value) {
        put("o", value);
    }

    public void setDeviceId(String value) {
        put("did", value);
    }

    public void setDeviceName(String value) {
        put("dn", value);
    }

    public void setDeviceOs(int value) {
        put("dos", value);
    }

    public void setDeviceVersion(String value) {
        put("dver", value);
    }

    public void setDeviceType(int value) {
        put("dtp", value);
    }

    public void setEventId(int value) {
        put("eid", value);
    }

    public void setFt(int value) {
        put("ft", value);
    }

    /**
     * The flags become a JSON array of strings in iteration order.
     */
    public void setOtherFlags(Collection<String> value) {
        put("otfg", new JSONArray(value));
    }

    public void setModel(int value) {
        put("mod", value);
    }

    public void setLanguage(String value) {
        put("lng", value);
    }

    public void setPlatform(String value) {
        put("pt", value);
    }

    public void setDevice(int value) {
        put("dev", value);
    }

    public void setTimeZone(int value) {
        put("tz", value);
    }

    public void setUserId(String value) {
        put("uid", value);
    }

    @Override
    protected List<NameValuePair> getParameters() {
        List<NameValuePair> parameters = new ArrayList<>();

        // The method name is added through MultipartRequest.addParameter rather than
        // RequestParams.addStringParam, which the sibling requests use.
        MultipartRequest.addParameter(parameters, "method", "startstream");

        return parameters;
    }

    @Override
    public String getUrl() {
        return ((ProfileApi) getHPContext()).getUrlSet().getServerUrl();
    }

    @Override
    protected int getConnectTimeout() {
        // 180 * 1000 ms is 180 seconds, matching CreateChatRoomRequest.
        return 180 * 1000;
    }

    @Override
    protected int getReadTimeout() {
        return 180 * 1000;
    }
}
