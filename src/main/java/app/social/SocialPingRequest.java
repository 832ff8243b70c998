/*
 * Describes an authenticated call to the social ping path under a static endpoint's base URL,
 * sending the app type as "apptype" with a timeout value of 30000. onResponse stores the reply,
 * and getPing then hands the reply's endpoints to JsonHelper.firstResult with a parser that
 * accepts only JSON whose "id" equals this endpoint's id.
 */
package app.social;

import com.daltador.alive.common.help_classes.config.StaticEndpoint;
import com.daltador.alive.common.rest.BasicNameValuePair;
import com.daltador.alive.common.serialization.JsonHelper;

import app.core2.JsonEndpoint;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import probe.Endpoint;

import app.response3.EndpointsResponse;

public class SocialPingRequest implements Endpoint {

    private final int appType;
    private final StaticEndpoint endpoint;
    private final String tag;
    private EndpointsResponse session;

    public SocialPingRequest(StaticEndpoint value, String tag, int appType) {
        this.tag = tag;
        this.appType = appType;
        endpoint = value;
    }

    /**
     * A missing "id" reads as -1, so it matches only if the endpoint id is -1; non-matching
     * objects yield null.
     */
    private JsonEndpoint parseResponse(JSONObject source) {
        if (source.optInt("id", -1) != endpoint.getId()) {
            return null;
        }
        return new JsonEndpoint(source);
    }

    /**
     * Needs onResponse to have run first; unlike getPing, this reads session without a null check.
     */
    public int getFlags() {
        return session.getFlags();
    }

    @Override
    public List getParameters() {
        List list = new ArrayList();
        list.add(new BasicNameValuePair("apptype", String.valueOf(appType)));
        return list;
    }

    public JsonEndpoint getPing() {
        if (session == null) {
            return null;
        }
        return JsonHelper.firstResult(session.getEndpoints(), json -> parseResponse(json));
    }

    public String getMarker() {
        return session.getLinksMarker();
    }

    @Override
    public int getTimeout() {
        return 30000;
    }

    @Override
    public String getUrl() {
        return endpoint.getBaseUrl() + "/account/social/v4/ping";
    }

    @Override
    public boolean isAuthRequired() {
        return true;
    }

    @Override
    public void onResponse(EndpointsResponse value) {
        session = value;
    }
}
