/*
 * Fixed-URL endpoint used for plain connectivity checks. It needs no auth, sends no parameters,
 * reports a timeout value of 8000 and ignores the reply, so winning a race only means the site
 * responded.
 */
package probe;

import app.response3.EndpointsResponse;

import java.util.ArrayList;
import java.util.List;

public class ProbeEndpoint implements Endpoint {

    private final String url;

    /**
     * Shared instances that ServiceSelector.probeBuiltin races against each other.
     */
    public static final ProbeEndpoint GOOGLE =
            new ProbeEndpoint("https://www.google.com");
    public static final ProbeEndpoint BAIDU =
            new ProbeEndpoint("https://www.baidu.com");

    public ProbeEndpoint(String url) {
        this.url = url;
    }

    @Override
    public boolean isAuthRequired() {
        return false;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public int getTimeout() {
        return 8000;
    }

    @Override
    public void onResponse(EndpointsResponse response) {

    }

    @Override
    public List getParameters() {
        // Returns a new empty list on each call.
        return new ArrayList<>();
    }
}
