/*
 * Contract for a target that EndpointRace probes. It supplies the request settings and a callback
 * that receives each successful or redirect reply.
 */
package probe;

import app.response3.EndpointsResponse;

import java.util.List;

public interface Endpoint {

    boolean isAuthRequired();

    String getUrl();

    int getTimeout();

    void onResponse(EndpointsResponse jsonObjectResponse);

    List getParameters();
}
