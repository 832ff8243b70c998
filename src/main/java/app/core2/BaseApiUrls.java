/*
 * Holds one URL, built by initUrls from the host given by getHost5 and "/api", and serves it
 * through getIndex.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.SingleValue;

public class BaseApiUrls extends MethodsHolder implements
        SingleValue {

    private String baseApiUrl;
    public BaseApiUrls(String server) {
        initUrls(this, server, "/api");
    }

    @Override
    public String getIndex() {
        return baseApiUrl;
    }
}
