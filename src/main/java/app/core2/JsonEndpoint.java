/*
 * Reads an endpoint's values straight from its JSON object on each call, except the host, which is
 * looked up once by id in the constructor. Missing keys fall back to -1 for the id and 0 for
 * compatibilities.
 */
package app.core2;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class JsonEndpoint extends JsonEntry implements Endpoint {
    private final String host5;

    public JsonEndpoint(JSONObject object) {
        super(object);
        // The host is fixed here; a later change to the id does not update it.
        host5 = StaticEndpoints.findById(getId()).getHost();
    }

    @Override
    public String getHost5() {
        return host5;
    }

    @Override
    public boolean isSpecialId() {
        return getId() == 2;
    }

    @Override
    public int getId() {
        return optInt("id", -1);
    }

    @Override
    public String getMirror(boolean cdnSupport) {
        return optString(cdnSupport ? "mirrorCdn" : "mirror");
    }

    /**
     * Unlike EndpointConfig, there is no fallback from the CDN URL to the direct or plain one.
     */
    @Override
    public String getStorage(boolean cdnSupport) {
        return optString(cdnSupport ? "storageCdn" : "storage");
    }

    public int getCompatibilities() {
        return optInt("compatibilities", 0);
    }
}
