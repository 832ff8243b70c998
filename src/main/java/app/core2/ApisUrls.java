/*
 * Wraps one URL, built by initUrls from the chat host and "v4/apis", and serves it through every
 * UrlSet getter.
 */
package app.core2;

import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.UrlSet;

public class ApisUrls extends MethodsHolder implements
        UrlSet {

    private String apisUrl;

    public ApisUrls(String server) {
        initUrls(this, server, "v4/apis");
    }

    @Override
    public String getServerUrl() {
        return apisUrl;
    }

    /**
     * getBaseUrl, getMediaUrl, getUrls and getFallbackUrl all delegate to getServerUrl, so
     * overriding that one method changes all five results.
     */
    @Override
    public String getBaseUrl() {
        return getServerUrl();
    }

    @Override
    public String getMediaUrl() {
        return getServerUrl();
    }

    @Override
    public String getUrls() {
        return getServerUrl();
    }

    @Override
    public String getFallbackUrl(){
        return getServerUrl();
    }

}
