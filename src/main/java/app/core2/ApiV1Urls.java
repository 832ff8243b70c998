/*
 * Exposes two URLs, derived by the inherited initUrls from the files host and the "api/v1" path,
 * through the KeyValueSet getters.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.KeyValueSet;

public class ApiV1Urls extends MethodsHolder implements
        KeyValueSet {

    private String apiV1Url;
    private String apiV1PathUrl;

    public ApiV1Urls (String server) {
        initUrls(this, server, "api/v1");
    }

    /**
     * getClientId returns apiV1Url and getClientKey returns apiV1PathUrl.
     */
    @Override
    public String getClientId() {
        return apiV1Url;
    }

    @Override
    public String getClientKey() {
        return apiV1PathUrl;
    }

}
